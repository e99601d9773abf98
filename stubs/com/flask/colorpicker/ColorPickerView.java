// Stand-in for the flask colour picker library (not served here): only holds the wheel types.
package com.flask.colorpicker;

/** Holds the wheel types; the stand-in draws no wheel. */
public class ColorPickerView {

    /** Shape of the colour wheel. */
    public enum WHEEL_TYPE {
        FLOWER,
        CIRCLE
    }
}
