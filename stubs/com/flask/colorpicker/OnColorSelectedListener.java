// Stand-in for the flask colour picker library (not served here): callback for a picked colour.
package com.flask.colorpicker;

/** Called when a colour is selected in the picker (here: whenever the hex field parses). */
public interface OnColorSelectedListener {

    /** A colour was selected (ARGB). */
    void onColorSelected(int selectedColor);
}
