/*
 * One selectable swatch: its color string, whether it is checked, and the checkbox bound to it.
 */
package pl.aldelin.bill.ui.function_keys;

import android.widget.CheckBox;

public class FunctionColor {
    public Boolean Selected = false;
    public CheckBox CheckBox = null;
    public String Color;

    public FunctionColor(String color) {
        Color = color;
    }
}
