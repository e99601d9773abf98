package com.tech.lang.keyboard.hindikeyboard;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

/**
 * Keyboard settings: the tabs of HindiUtils.TabName in a pager. Pages change only through the row
 * of titles, since the Sound tab's seek bar drags sideways.
 */
public class KeyboardSettingActivityGreen extends FragmentActivity {

    // The colour dialog of FontTab opens on act; the tabs store their settings through edit.
    public static Activity act;
    public static SharedPreferences.Editor edit;
    MyViewPagerGreen pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_keyboard_setting);
        act = this;
        edit = getSharedPreferences(HindiUtils.THEME_PREFS, MODE_PRIVATE).edit();

        pager = findViewById(R.id.pager);
        pager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), HindiUtils.TabName));
        pager.setBlockSwipe(true);

        LinearLayout tabs = findViewById(R.id.tabs);
        for (int i = 0; i < HindiUtils.TabName.size(); i++) {
            final int position = i;
            TextView title = new TextView(this);
            title.setText(HindiUtils.TabName.get(i));
            title.setTextColor(Color.WHITE);
            title.setGravity(Gravity.CENTER);
            title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            tabs.addView(title, new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
    }
}
