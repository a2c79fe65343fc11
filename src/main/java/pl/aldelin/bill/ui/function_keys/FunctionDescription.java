/*
 * One assignable function row: its InterfaceConstFunctionKey id, display name, a description
 * string, an icon resource, a selected flag that starts false, and the checkbox the adapter links
 * to it on binding.
 */
package pl.aldelin.bill.ui.function_keys;

import android.widget.CheckBox;

class FunctionDescription {
    public Integer functionId;
    public String functionName;
    public String functionDescription;
    public int functionImageResId;
    public boolean selected;
    public CheckBox checkBox;

    public FunctionDescription(Integer functionId, String functionName, String functionDescription, int functionImageResId) {
        this.functionId = functionId;
        this.functionName = functionName;
        this.functionDescription = functionDescription;
        this.functionImageResId = functionImageResId;
        this.selected = false;
        this.checkBox = null;
    }
}
