package com.vbnc.entothai;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.entohi.cview.Util;
import com.tech.lang.keyboard.hindikeyboard.R;

/** The word of the day from a push notification: the English word and its Hindi. */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_of_day);
        if (Util.ebool) {
            ((TextView) findViewById(R.id.english_word)).setText(Util.eword);
            ((TextView) findViewById(R.id.hindi_word)).setText(Util.nwordHindi);
        }
    }
}
