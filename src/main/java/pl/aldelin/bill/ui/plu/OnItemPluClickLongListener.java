/*
 * Callback that receives the product a user long-pressed in a list.
 */
package pl.aldelin.bill.ui.plu;

import pl.aldelin.bill.data.Plu;

public interface OnItemPluClickLongListener {
    void onItemPluClickLong(Plu pluItem);
}
