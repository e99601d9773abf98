// Stand-in for the flask colour picker library (not served here): callback for the dialog's positive button.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

/** Called when the positive button of the picker dialog is pressed. */
public interface ColorPickerClickListener {

    /** The user confirmed selectedColor (ARGB); allColors holds the picked colours. */
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
