/*
 * Numeric action codes 1 to 11, each distinct. DiscountTypeDialog passes 6 or 7 to
 * ReceiptInputNumericalFragment to choose percentage or amount discount input.
 */
package pl.aldelin.bill.ui.sale;

public interface InterfaceConstActionSale {
    int ACTION_MENU_PRICE = 1;
    int ACTION_MENU_COUNT = 2;
    int ACTION_MENU_DISCOUNT = 3;
    int ACTION_MENU_AMOUNT = 4;
    int ACTION_MENU_DELETE = 5;
    int ACTION_RABAT_PROCENTOWY = 6;
    int ACTION_RABAT_KWOTOWY = 7;
    int ACTION_NIP = 8;
    int ACTION_NAME_COUNT = 9;
    int ACTION_NAME_PRICE = 10;
    int ACTION_NAME_CODE = 11;
}
