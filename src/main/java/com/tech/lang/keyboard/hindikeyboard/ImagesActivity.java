package com.tech.lang.keyboard.hindikeyboard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Opened by the photo notification (extra NotificationFlg=true): invites the user to the keyboard
 * settings. Back from there goes to the home screen.
 */
public class ImagesActivity extends Activity {

    boolean fromNotification;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_images);
        fromNotification = getIntent().getBooleanExtra("NotificationFlg", false);
        findViewById(R.id.btn_keyboard_settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ImagesActivity.this, KeyboardSettingActivityGreen.class));
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (fromNotification) {
            startActivity(new Intent(this, StartingActivity.class));
        }
        super.onBackPressed();
    }
}
