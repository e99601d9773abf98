/*
 * Shows the key-sound switch and a volume slider, sets both from HindiUtils and saves changes
 * through KeyboardSettingActivityGreen.edit. The check box writes "soundEnable" and
 * HindiUtils.isSoundOn on each toggle. The slider saves only when a drag ends, storing the 0–100
 * position as "progress" and the same value scaled to 0.0–1.0 as "soundLevel".
 */
package com.taltarex.tabs;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tech.lang.keyboard.hindikeyboard.HindiUtils;
import com.tech.lang.keyboard.hindikeyboard.KeyboardSettingActivityGreen;
import com.tech.lang.keyboard.hindikeyboard.R;

public class SoundTab extends Fragment {
	CheckBox soundOnOffchk;
	SeekBar soundVolume;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.sound_tab_green, container,
				false);
		findViews(rootView);
		ApplyFonts(rootView);
		return rootView;
	}

	private void ApplyFonts(View rootView) {
		Typeface heavy = Typeface.createFromAsset(getActivity().getAssets(),
				"heavy.otf");
		Typeface book = Typeface.createFromAsset(getActivity().getAssets(),
				"book.otf");
		TextView textView = rootView
				.findViewById(R.id.simpletext13);
		textView.setTypeface(book);

	}

	private void findViews(View rootView) {
		soundOnOffchk = rootView.findViewById(R.id.checkBox4);
		// The check state is restored before the listener is attached, so restoring writes
		// nothing.
		if (HindiUtils.isSoundOn)
			soundOnOffchk.setChecked(true);
		else
			soundOnOffchk.setChecked(false);
		soundOnOffchk
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(
							CompoundButton compoundButton, boolean isSoundOn) {
						KeyboardSettingActivityGreen.edit.putBoolean(
								"soundEnable", isSoundOn);
						// This listener always commits synchronously, without the isUpHoneycomb
						// choice the slider makes.
						KeyboardSettingActivityGreen.edit.commit();
						HindiUtils.isSoundOn = isSoundOn;
					}
				});

		soundVolume = rootView.findViewById(R.id.seekBar1);
		// The range 0 to 100 lets progress read as a percent; setProgress clamps a stored value
		// outside that range.
		soundVolume.setMax(100);
		soundVolume.setProgress(HindiUtils.progress);
		soundVolume
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
						// Values are read and saved only when the finger lifts, so a drag does not
						// write preferences at every step.
						HindiUtils.progress = soundVolume.getProgress();
						// Dividing by a float avoids integer division. For example, 35 gives 0.35f,
						// where 35 / 100 would give 0.
						HindiUtils.mFxVolume = HindiUtils.progress / 100f;
						// The position and the scaled volume go into the same editor batch and are
						// flushed together below.
						KeyboardSettingActivityGreen.edit.putInt("progress",
								HindiUtils.progress);
						KeyboardSettingActivityGreen.edit.putFloat(
								"soundLevel", HindiUtils.mFxVolume);
						if (HindiUtils.isUpHoneycomb)
							KeyboardSettingActivityGreen.edit.apply();
						else
							KeyboardSettingActivityGreen.edit.commit();
					}

					// No work is needed when a drag starts or moves; only the final position
					// matters.
					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {
					}

					@Override
					public void onProgressChanged(SeekBar seekBar, int progress,
							boolean fromUser) {
					}
				});

	}
}
