/*
 * Integer codes for discount option positions and payment types. Both discount groups use the
 * value 1, so a value is only meaningful within its own group.
 */
package pl.aldelin.bill.ui.sale;

public class Constans {

    public static int DISCOUN_AMOUNT_POSITION = 1;
    public static int DISCOUN_PERCENT_POSITION = 2;

    public static int DISCOUN_PERCENT_ALL_POSITION = 1;
    public static int DISCOUN_AMOUNT_ALL_POSITION = 3;

    public static int TYPE_PAYMENT_CASH = 0;
    public static int TYPE_PAYMENT_CARD = 1;
    public static int TYPE_PAYMENT_TRANSFER = 8;
}
