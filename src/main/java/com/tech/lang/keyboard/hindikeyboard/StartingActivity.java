/*
 * Each button opens its screen on top of the home screen without finishing it, so back returns
 * here.
 */
package com.tech.lang.keyboard.hindikeyboard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Home screen: one button each to the keyboard setup, the settings, the editor and the more
 * screen.
 */
public class StartingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_starting);
        open(R.id.btn_setup, SetKeypadKeyBoardActivityGreen.class);
        open(R.id.btn_settings, KeyboardSettingActivityGreen.class);
        open(R.id.btn_editor, EditorActivity.class);
        open(R.id.btn_more, MoreActivity.class);
    }

    /**
     * screen is final so the click listener can capture it; each call adds one listener to one
     * button.
     */
    private void open(int buttonId, final Class<? extends Activity> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(StartingActivity.this, screen));
            }
        });
    }
}
