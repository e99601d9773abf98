/*
 * Shows the general keyboard options as check boxes and keeps each in step with SharedPreferences
 * and a static flag in HindiUtils. The language box reads and writes "chnagelangu" through this
 * fragment's own default-preferences editor. The caps, preview, vibration and suggestion boxes
 * start from the HindiUtils flags in FindViews and save through KeyboardSettingActivityGreen.edit.
 * Each box gets its state before its listener is attached, so the first setChecked calls write
 * nothing. Each listener stores the value, flushes the editor, then updates the matching static
 * flag.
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
import com.tech.lang.keyboard.hindikeyboard.KeyboardSettingActivityGreen;
import com.tech.lang.keyboard.hindikeyboard.R;

public class GeneralTab extends Fragment {
	CheckBox capsOnOffchk, previewOnOffchk, vibrateOnOffchk, suggestionOnOffchk;
	CheckBox checkBox5s;
	SharedPreferences prefs;
	/**
	 * edit and prefs both reach the default preferences of the application context; this one
	 * editor is reused for every change to the language box.
	 */
	SharedPreferences.Editor edit;
	boolean check;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.general_tab, container,
				false);
		edit = PreferenceManager.getDefaultSharedPreferences(
				getActivity().getApplicationContext()).edit();
		prefs = PreferenceManager.getDefaultSharedPreferences(getActivity()
				.getApplicationContext());
		// A missing "chnagelangu" entry reads as true, so the box starts ticked when nothing has
		// been saved yet.
		check = prefs.getBoolean("chnagelangu", true);

		checkBox5s = rootView.findViewById(R.id.checkBox5s);
		// The state is restored before the listener is attached, so this call does not write the
		// value back.
		checkBox5s.setChecked(check);
		checkBox5s
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton button,
							boolean checkLanguage) {
						edit.putBoolean("chnagelangu", checkLanguage);
						// apply() writes in the background, commit() writes before returning;
						// either way the new value is already in the editor.
						if (HindiUtils.isUpHoneycomb)
							edit.apply();
						else
							edit.commit();
						// The static flag mirrors the stored choice in memory.
						HindiUtils.checkLanguage = checkLanguage;
					}
				});

		// FindViews fills capsOnOffchk and the other box fields; attaching listeners before this
		// call would dereference null fields.
		FindViews(rootView);
		capsOnOffchk
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton button,
							boolean isCapsOn) {
						KeyboardSettingActivityGreen.edit
								.putBoolean("capsEnable", isCapsOn);
						if (HindiUtils.isUpHoneycomb)
							KeyboardSettingActivityGreen.edit.apply();
						else
							KeyboardSettingActivityGreen.edit.commit();
						HindiUtils.isCapsOn = isCapsOn;
					}
				});
		vibrateOnOffchk
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton button,
							boolean isVibrateOn) {
						KeyboardSettingActivityGreen.edit.putBoolean(
								"vibEnable", isVibrateOn);
						if (HindiUtils.isUpHoneycomb)
							KeyboardSettingActivityGreen.edit.apply();
						else
							KeyboardSettingActivityGreen.edit.commit();
						HindiUtils.isVibrateOn = isVibrateOn;
					}
				});
		previewOnOffchk
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton button,
							boolean isPreviewEnabled) {
						KeyboardSettingActivityGreen.edit.putBoolean(
								"prevEnable", isPreviewEnabled);
						if (HindiUtils.isUpHoneycomb)
							KeyboardSettingActivityGreen.edit.apply();
						else
							KeyboardSettingActivityGreen.edit.commit();
						HindiUtils.isPreviewEnabled = isPreviewEnabled;
					}
				});
		// A CheckBox holds one change listener, so this replaces the caps listener set above; both
		// write "capsEnable" and HindiUtils.isCapsOn.
		capsOnOffchk
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton button,	boolean isCapsOn) {
						KeyboardSettingActivityGreen.edit.putBoolean("capsEnable", isCapsOn);
						if (HindiUtils.isUpHoneycomb)
							KeyboardSettingActivityGreen.edit.apply();
						else
							KeyboardSettingActivityGreen.edit.commit();
						HindiUtils.isCapsOn = isCapsOn;
					}
				});
		suggestionOnOffchk
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton button,
							boolean isSuggestionView) {
						KeyboardSettingActivityGreen.edit.putBoolean(
								"suggestionEnable", isSuggestionView);
						if (HindiUtils.isUpHoneycomb)
							KeyboardSettingActivityGreen.edit.apply();
						else
							KeyboardSettingActivityGreen.edit.commit();
						HindiUtils.isSuggestionView = isSuggestionView;
					}
				});

		ApplyFonts(rootView);
		return rootView;
	}

	/**
	 * Only the book face is applied, to the six labels below.
	 */
	private void ApplyFonts(View rootView) {
		Typeface heavy = Typeface.createFromAsset(getActivity().getAssets(),
				"heavy.otf");
		Typeface book = Typeface.createFromAsset(getActivity().getAssets(),
				"book.otf");
		TextView textView = rootView
				.findViewById(R.id.simpletext3);
		textView.setTypeface(book);
		textView = rootView.findViewById(R.id.simpletext4);
		textView.setTypeface(book);
		textView = rootView.findViewById(R.id.simpletext5);
		textView.setTypeface(book);
		textView = rootView.findViewById(R.id.simpletext6);
		textView.setTypeface(book);
		textView = rootView.findViewById(R.id.simpletext7);
		textView.setTypeface(book);
		textView = rootView.findViewById(R.id.simpletext72);
		textView.setTypeface(book);
	}

	/**
	 * Box ids map to flags as checkBox1 caps, checkBox2 preview, checkBox3 vibration and checkBox5
	 * suggestions, each starting from its HindiUtils flag.
	 */
	private void FindViews(View rootView) {
		capsOnOffchk = rootView.findViewById(R.id.checkBox1);
		previewOnOffchk = rootView.findViewById(R.id.checkBox2);
		vibrateOnOffchk = rootView.findViewById(R.id.checkBox3);
		suggestionOnOffchk = rootView.findViewById(R.id.checkBox5);
		if (HindiUtils.isVibrateOn)
			vibrateOnOffchk.setChecked(true);
		else
			vibrateOnOffchk.setChecked(false);

		if (HindiUtils.isPreviewEnabled)
			previewOnOffchk.setChecked(true);
		else
			previewOnOffchk.setChecked(false);

		if (HindiUtils.isCapsOn)
			capsOnOffchk.setChecked(true);
		else
			capsOnOffchk.setChecked(false);

		if (HindiUtils.isSuggestionView)
			suggestionOnOffchk.setChecked(true);
		else
			suggestionOnOffchk.setChecked(false);

	}
}
