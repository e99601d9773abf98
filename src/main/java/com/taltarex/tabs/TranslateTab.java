/*
 * Shows one check box for "isCopyService_On" in the default SharedPreferences, defaulting to on,
 * and mirrors the choice in HindiUtils.isCopyServiceOn. The listener flips the stored preference
 * using the checkservice field rather than the box state, while the static flag takes the box
 * state. FindViews runs after the listener is attached, so if HindiUtils.isCopyServiceOn differs
 * from the stored preference, its setChecked fires the listener.
 */
package com.taltarex.tabs;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tech.lang.keyboard.hindikeyboard.HindiUtils;
import com.tech.lang.keyboard.hindikeyboard.R;

public class TranslateTab extends Fragment {
	CheckBox checkBox5s;
	/**
	 * Tracks the last stored value of "isCopyService_On"; each change flips it rather than reading
	 * the box.
	 */
	boolean checkservice;
	SharedPreferences prefs;
	SharedPreferences.Editor edit;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.translate_tab, container,
				false);
		edit = PreferenceManager.getDefaultSharedPreferences(
				getActivity().getApplicationContext()).edit();
		prefs = PreferenceManager.getDefaultSharedPreferences(getActivity()
				.getApplicationContext());

		checkservice = prefs.getBoolean("isCopyService_On", true);
		checkBox5s = rootView.findViewById(R.id.checkBox5s);
		checkBox5s.setChecked(checkservice);
		checkBox5s
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton button,	boolean isCopyServiceOn) {
						// Toggle the stored flag on every change
						if (checkservice == true) {
							// For example, with checkservice true any change stores false and sets
							// checkservice false, whatever isCopyServiceOn is.
							edit.putBoolean("isCopyService_On", false);
							checkservice = false;
						} else {
							edit.putBoolean("isCopyService_On", true);
							checkservice = true;
						}
						if (HindiUtils.isUpHoneycomb)
							edit.apply();
						else
							edit.commit();
						// Unlike the preference above, the static flag takes the box's new state
						// directly.
						HindiUtils.isCopyServiceOn = isCopyServiceOn;
					}
				});

		FindViews(rootView);
		ApplyFonts(rootView);
		return rootView;
	}

	/**
	 * Only the book face is applied, to the single label.
	 */
	private void ApplyFonts(View rootView) {
		Typeface heavy = Typeface.createFromAsset(getActivity().getAssets(),	"heavy.otf");
		Typeface book = Typeface.createFromAsset(getActivity().getAssets(),	"book.otf");
		TextView textView = rootView.findViewById(R.id.simpletex72);
		textView.setTypeface(book);
	}

	private void FindViews(View rootView) {
		// The same view is looked up again, and with the listener already attached, a changed
		// check state here triggers it.
		checkBox5s = rootView.findViewById(R.id.checkBox5s);
		if (HindiUtils.isCopyServiceOn)
			checkBox5s.setChecked(true);
		else
			checkBox5s.setChecked(false);
	}
}
