/*
 * Records one keypress: the button text or a marker such as CLEAR.
 */
package pl.aldelin.bill.ui.keyboard;

public class KeyItem {

    public String value;
}
