/*
 * Callback that receives an int dialog result and returns an int.
 */
package pl.aldelin.bill.utils;

public interface InterfaceDialogResult {
    public int res(int res);
}
