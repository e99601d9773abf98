/*
 * The guide's text and button label both come from HindiUtils.enableActivate. The button opens the
 * matching system screen, and the dialog then closes itself.
 */
package com.tech.lang.keyboard.hindikeyboard;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

/**
 * The guide shown on the first tap of a setup step. HindiUtils.enableActivate names the step:
 * "Enable" leads to the input method settings, "Activate" to the input method picker.
 */
public class DemoGif extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.demo_gif, container, false);
        // Only the exact string "Enable" counts as the enable step; any other value, null
        // included, takes the activate path.
        final boolean enable = "Enable".equals(HindiUtils.enableActivate);
        ((TextView) rootView.findViewById(R.id.demo_text)).setText(enable
                ? R.string.demo_enable_text : R.string.demo_activate_text);
        Button button = rootView.findViewById(R.id.demo_button);
        button.setText(HindiUtils.enableActivate);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // enable is captured when the view is created, so a later change of
                // HindiUtils.enableActivate does not change what this button does.
                if (enable) {
                    startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS));
                } else {
                    ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .showInputMethodPicker();
                }
                // The guide closes after either system screen is launched.
                dismiss();
            }
        });
        return rootView;
    }
}
