/*
 * Lets the user choose the keyboard's key text colour and preview text colour in a colour-picker
 * dialog, and shows each choice as a filled rounded swatch. FindViews paints both swatches from
 * the HindiUtils colour arrays and wires two buttons. Each button sets the shared colors field and
 * opens openDialog. On "ok" the picked colour goes into colors, and displayColor writes it into
 * the matching array slot, saves it through KeyboardSettingActivityGreen.edit and repaints the
 * swatch. Theme numbers above 9 read and write slot 0 of each array instead of their own index,
 * and the dialog is built on the activity held in KeyboardSettingActivityGreen.act.
 */
package com.taltarex.tabs;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.tech.lang.keyboard.hindikeyboard.HindiUtils;
import com.tech.lang.keyboard.hindikeyboard.KeyboardSettingActivityGreen;
import com.tech.lang.keyboard.hindikeyboard.R;

public class FontTab extends Fragment {
	View textColorview;
	View previewTextColorview;
	/**
	 * Opaque white in ARGB, used only as the picker's starting colour and not reassigned here, so
	 * every dialog opens on white.
	 */
	private int currentBackgroundColor = 0xffffffff;
	/**
	 * The ARGB colour being edited: a button sets it to the stored code, then "ok" overwrites it
	 * with the picked colour before displayColor reads it.
	 */
	int colors;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.font_tab, container, false);
		FindViews(rootView);
		ApplyFonts(rootView);
		return rootView;
	}

	private void FindViews(final View rootView) {

		textColorview = rootView.findViewById(R.id.textColorview);
		previewTextColorview = rootView.findViewById(R.id.previewColorview);

		// Setting the roundrect background first lets getBackground be cast to GradientDrawable so
		// setColor can fill it; the cast throws ClassCastException if that drawable is not a
		// shape.
		this.textColorview.setBackgroundResource(R.drawable.roundrect);
		GradientDrawable bgText = (GradientDrawable) this.textColorview
				.getBackground();
		// Theme numbers above 9 share slot 0, so theme 12 reads tmpthemeTextColor[0] while theme 4
		// reads tmpthemeTextColor[4]; Color.parseColor throws IllegalArgumentException on a string
		// it cannot parse.
		if (HindiUtils.selectThemeNo > 9) {
			bgText.setColor(Color
					.parseColor(HindiUtils.tmpthemeTextColor[0]));
		} else {
			bgText.setColor(Color
					.parseColor(HindiUtils.tmpthemeTextColor[HindiUtils.selectThemeNo]));

		}

		this.previewTextColorview.setBackgroundResource(R.drawable.roundrect);
		GradientDrawable shape = (GradientDrawable) this.previewTextColorview
				.getBackground();
		if (HindiUtils.selectThemeNo > 9) {
			shape.setColor(Color.parseColor(HindiUtils.tmppreviewTextColor[0]));
		} else {
			shape.setColor(Color
					.parseColor(HindiUtils.tmppreviewTextColor[HindiUtils.selectThemeNo]));

		}

		ImageButton textColorBtn = rootView
				.findViewById(R.id.textColorBtn);
		textColorBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The stored code is copied into colors, but the picker opens on
				// currentBackgroundColor, not on this value.
				colors = HindiUtils.textColorCode;
				openDialog(false, true);

			}
		});

		ImageButton previewColorBtn = rootView
				.findViewById(R.id.ChngePreviewColorBtn);
		previewColorBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				colors = HindiUtils.hintColorCode;
				// false sends the result to the preview branch of displayColor.
				openDialog(false, false);

			}
		});
	}

	private void ApplyFonts(final View rootView) {
		Typeface font = Typeface.createFromAsset(getActivity().getAssets(),
				"heavy.otf");
		Typeface book = Typeface.createFromAsset(getActivity()
				.getAssets(), "book.otf");
		TextView textView = rootView.findViewById(R.id.simpletext11);
		textView.setTypeface(book);
		textView = rootView.findViewById(R.id.simpletext12);
		textView.setTypeface(book);

	}

	/**
	 * Shows the colour picker. On "ok", isTextColor decides which colour displayColor updates, and
	 * "cancel" leaves everything unchanged.
	 */
	void openDialog(boolean checkflag, final boolean isTextColor) {

		// The picker is built and shown in one chain, with the fragment's resources supplying the
		// colour of the hex edit field.
		ColorPickerDialogBuilder
				.with(KeyboardSettingActivityGreen.act)
				.setTitle("Choose color")
				.initialColor(currentBackgroundColor)
				.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
				.density(12)
				.setOnColorSelectedListener(new OnColorSelectedListener() {

					@Override
					public void onColorSelected(int selectedColor) {

					}
				})
				.setPositiveButton("ok", new ColorPickerClickListener() {
					@Override
					public void onClick(DialogInterface dialog,
							int selectedColor, Integer[] allColors) {
						// The picked colour must replace colors before displayColor runs, because
						// displayColor formats colors, not its argument.
						colors = selectedColor;
						if (isTextColor == true) {
							displayColor(true);
						} else {
							displayColor(false);
						}

						if (allColors != null) {
							StringBuilder sb = null;
							for (Integer color : allColors) {
								if (color == null)
									continue;
								if (sb == null)
									sb = new StringBuilder("Color List:");
								sb.append("\r\n#"
										+ Integer.toHexString(color)
												.toUpperCase());
							}
						}
					}
				}).setNegativeButton("cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				}).showColorEdit(true)
				.setColorEditTextColor(getResources().getColor(android.R.color.holo_blue_bright))
				.build().show();
	}

	/**
	 * Turns colors into a "#rrggbb" string, stores it in the theme's slot of the text or preview
	 * array, saves the whole array as one comma-joined string, and repaints the matching swatch
	 * from that slot.
	 */
	void displayColor(boolean isTextColor) {
		String str;
		if (isTextColor == true) {
			// %08x prints all eight hex digits of the ARGB int, and the last six are kept, which
			// drops alpha; for example 0xFF3366CC formats as "...ff3366cc" and the slot gets
			// "#3366cc".
			str = String.format("Current color: %08x", colors);
			if (HindiUtils.selectThemeNo > 9) {
				HindiUtils.tmpthemeTextColor[0] = "#"
						+ str.substring(str.length() - 6, str.length());
			} else {
				HindiUtils.tmpthemeTextColor[HindiUtils.selectThemeNo] = "#"
						+ str.substring(str.length() - 6, str.length());
			}
			// Comma-separated list of all theme text colors
			StringBuilder str2 = new StringBuilder();
			// Each slot is followed by a comma, so slots "#111111", "#222222" and "#333333" are
			// saved as "#111111,#222222,#333333," with a trailing comma.
			for (int i = 0; i < HindiUtils.tmpthemeTextColor.length; i++) {
				str2.append(HindiUtils.tmpthemeTextColor[i]);
				str2.append(",");
			}
			// For Store information
			KeyboardSettingActivityGreen.edit.putBoolean("isTextColorSet", true);
			HindiUtils.isTextColorSet = true;
			KeyboardSettingActivityGreen.edit.putString("textcolor",
					str2.toString());
			HindiUtils.textColorCode = colors;
			HindiUtils.isColorCodeChange = true;
			KeyboardSettingActivityGreen.edit.putBoolean("isColorCodeChange",
					true);
			KeyboardSettingActivityGreen.edit.putInt("textColorCode",
					HindiUtils.textColorCode);
			// apply() returns at once and writes to disk in the background; commit() writes
			// synchronously before returning.
			if (HindiUtils.isUpHoneycomb)
				KeyboardSettingActivityGreen.edit.apply();
			else
				KeyboardSettingActivityGreen.edit.commit();
			// The swatch is repainted from the string just stored, so it shows the colour without
			// its alpha.
			GradientDrawable bgText = (GradientDrawable) this.textColorview
					.getBackground();
			if (HindiUtils.selectThemeNo > 9) {
				bgText.setColor(Color
						.parseColor(HindiUtils.tmpthemeTextColor[0]));
			} else {
				bgText.setColor(Color
						.parseColor(HindiUtils.tmpthemeTextColor[HindiUtils.selectThemeNo]));

			}
		} else {
			str = String.format("Current color: %08x", colors);
			// The preview branch stores only the joined "previewtextcolor" list. No code and no
			// change flag are written. Theme numbers above 9 share slot 0, as in the text branch.
			int slot = HindiUtils.selectThemeNo > 9 ? 0 : HindiUtils.selectThemeNo;
			HindiUtils.tmppreviewTextColor[slot] = "#"
					+ str.substring(str.length() - 6, str.length());
			// Comma-separated list of all preview text colors
			StringBuilder str2 = new StringBuilder();
			for (int i = 0; i < HindiUtils.tmppreviewTextColor.length; i++) {
				str2.append(HindiUtils.tmppreviewTextColor[i]);
				str2.append(",");
			}

			// For Store information
			KeyboardSettingActivityGreen.edit.putString("previewtextcolor",
					str2.toString());
			if (HindiUtils.isUpHoneycomb)
				KeyboardSettingActivityGreen.edit.apply();
			else
				KeyboardSettingActivityGreen.edit.commit();
			// Reuses slot, so theme numbers above 9 repaint from slot 0 just as they were stored.
			GradientDrawable bgText = (GradientDrawable) this.previewTextColorview
					.getBackground();
			bgText.setColor(Color
					.parseColor(HindiUtils.tmppreviewTextColor[slot]));

		}

	}
}
