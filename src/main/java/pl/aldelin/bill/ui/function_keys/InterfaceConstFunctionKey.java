/*
 * Function ids shared by the function list rows and saved FunctionKey objects.
 */
package pl.aldelin.bill.ui.function_keys;

public interface InterfaceConstFunctionKey {
    int ADD_ARTICLE = 1;
    int DELETE_ARTICLE = 2;
    int ADD_COLOR_KEY = 3;
}
