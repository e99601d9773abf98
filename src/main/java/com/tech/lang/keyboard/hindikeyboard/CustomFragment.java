/*
 * Maps a pager position to a new tab fragment on each call; only position decides which one.
 */
package com.tech.lang.keyboard.hindikeyboard;

import androidx.fragment.app.Fragment;

import com.taltarex.tabs.FontTab;
import com.taltarex.tabs.GeneralTab;
import com.taltarex.tabs.SoundTab;
import com.taltarex.tabs.TranslateTab;

/** The settings tab for each pager position, in the order of HindiUtils.TabName. */
public class CustomFragment {

    public static Fragment newInstance(String title, int position) {
        switch (position) {
            case 0:
                return new GeneralTab();
            case 1:
                return new SoundTab();
            case 2:
                return new FontTab();
            // Any position other than 0 to 2, negative or past the last tab, falls through to the
            // Translate tab.
            default:
                return new TranslateTab();
        }
    }
}
