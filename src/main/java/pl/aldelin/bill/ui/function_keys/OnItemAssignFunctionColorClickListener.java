/*
 * Receives the FunctionColor of a tapped swatch in AssignColorAdapter.
 */
package pl.aldelin.bill.ui.function_keys;

public interface OnItemAssignFunctionColorClickListener {
    void onItemFunctionColorClick(FunctionColor color);
}
