/*
 * Receives the FunctionDescription of a tapped row in AssignFunctionAdapter.
 */
package pl.aldelin.bill.ui.function_keys;

public interface OnItemAssignFunctionClickListener {
    void onItemFunctionClick(FunctionDescription functionDescription);
}
