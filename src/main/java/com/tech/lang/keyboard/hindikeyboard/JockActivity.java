package com.tech.lang.keyboard.hindikeyboard;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** Shows the joke of the day that a push notification brought (HindiUtils.dailyJock). */
public class JockActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jock);
        ((TextView) findViewById(R.id.jock_text)).setText(HindiUtils.dailyJock);
    }
}
