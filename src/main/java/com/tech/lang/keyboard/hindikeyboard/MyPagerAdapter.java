/*
 * Creates one CustomFragment per page from the given strings, but takes the page count from
 * HindiUtils.TabName. The strings list must hold at least as many entries as TabName, or getItem
 * throws for the higher positions.
 */
package com.tech.lang.keyboard.hindikeyboard;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MyPagerAdapter extends FragmentPagerAdapter {
    private List<String> strings;

    public MyPagerAdapter(FragmentManager fm, List<String> s) {
        super(fm);
        this.strings = s;
    }

    @Override
    public Fragment getItem(int position) {
        return CustomFragment.newInstance(strings.get(position), position);
    }

    @Override
    public int getCount() {
        return HindiUtils.TabName.size();
    }
}
