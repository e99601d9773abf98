package com.tech.lang.keyboard.hindikeyboard;

import android.app.Activity;
import android.os.Bundle;

/** Shows the app's privacy policy (R.string.privacy_policy, set in the layout). */
public class Privacy_Policy extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
    }
}
