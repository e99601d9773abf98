// Stand-in for the flask colour picker library (not served here): a working dialog with a hex edit field and a swatch.
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;

import java.util.Locale;

/**
 * Builds a colour picker dialog. Instead of a wheel, the dialog shows a swatch and an
 * "#AARRGGBB" hex field; the swatch follows the text as typed.
 */
public class ColorPickerDialogBuilder {

    private final Context context;
    private CharSequence title;
    private int initialColor = 0xffffffff;
    private ColorPickerView.WHEEL_TYPE wheelType = ColorPickerView.WHEEL_TYPE.FLOWER;
    private int density = 10;
    private OnColorSelectedListener colorSelectedListener;
    private CharSequence positiveText;
    private ColorPickerClickListener positiveListener;
    private CharSequence negativeText;
    private DialogInterface.OnClickListener negativeListener;
    private boolean showColorEdit;
    private Integer colorEditTextColor;

    private ColorPickerDialogBuilder(Context context) {
        this.context = context;
    }

    /** Starts a builder for a dialog shown in the given context (an Activity). */
    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    /** Sets the dialog title. */
    public ColorPickerDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    /** Sets the colour shown first (ARGB). */
    public ColorPickerDialogBuilder initialColor(int initialColor) {
        this.initialColor = initialColor;
        return this;
    }

    /** Sets the wheel type (kept, but no wheel is drawn). */
    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE wheelType) {
        this.wheelType = wheelType;
        return this;
    }

    /** Sets the wheel density (kept, but no wheel is drawn). */
    public ColorPickerDialogBuilder density(int density) {
        this.density = density;
        return this;
    }

    /** Sets the listener called whenever the typed colour parses. */
    public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.colorSelectedListener = listener;
        return this;
    }

    /** Sets the positive button; it reports the chosen colour. */
    public ColorPickerDialogBuilder setPositiveButton(CharSequence text, ColorPickerClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }

    /** Sets the negative button. */
    public ColorPickerDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }

    /** Shows or hides the hex edit field. */
    public ColorPickerDialogBuilder showColorEdit(boolean showColorEdit) {
        this.showColorEdit = showColorEdit;
        return this;
    }

    /** Sets the text colour of the hex edit field. */
    public ColorPickerDialogBuilder setColorEditTextColor(int color) {
        this.colorEditTextColor = color;
        return this;
    }

    /** Builds the dialog (not yet shown). */
    public AlertDialog build() {
        float scale = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * scale);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);

        final View swatch = new View(context);
        swatch.setBackgroundColor(initialColor);
        layout.addView(swatch, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, (int) (48 * scale)));

        final EditText edit = new EditText(context);
        edit.setSingleLine(true);
        edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        edit.setHint("#AARRGGBB");
        edit.setText(toHex(initialColor));
        if (colorEditTextColor != null) {
            edit.setTextColor(colorEditTextColor.intValue());
        }
        edit.setVisibility(showColorEdit ? View.VISIBLE : View.GONE);
        LinearLayout.LayoutParams editParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        editParams.topMargin = padding / 2;
        layout.addView(edit, editParams);

        final int[] lastValidColor = {initialColor};
        final OnColorSelectedListener selectedListener = colorSelectedListener;
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Integer color = parse(s.toString());
                if (color == null) {
                    return;
                }
                lastValidColor[0] = color.intValue();
                swatch.setBackgroundColor(lastValidColor[0]);
                if (selectedListener != null) {
                    selectedListener.onColorSelected(lastValidColor[0]);
                }
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (title != null) {
            builder.setTitle(title);
        }
        builder.setView(layout);
        if (positiveText != null) {
            final ColorPickerClickListener okListener = positiveListener;
            builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Integer parsed = parse(edit.getText().toString());
                    int color = parsed != null ? parsed.intValue() : lastValidColor[0];
                    if (okListener != null) {
                        okListener.onClick(dialog, color, new Integer[]{color});
                    }
                }
            });
        }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, negativeListener);
        }
        return builder.create();
    }

    private static String toHex(int color) {
        return String.format(Locale.US, "#%08X", color);
    }

    /** Parses a colour with {@link Color#parseColor}; null if the text does not parse. */
    private static Integer parse(String text) {
        String trimmed = text.trim();
        if (trimmed.isEmpty()) {
            return null;
        }
        try {
            return Integer.valueOf(Color.parseColor(trimmed));
        } catch (IllegalArgumentException e) {
            return null;
        } catch (StringIndexOutOfBoundsException e) {
            return null;
        }
    }
}
