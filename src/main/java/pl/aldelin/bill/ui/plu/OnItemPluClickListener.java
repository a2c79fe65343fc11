/*
 * Callback that receives the product a user clicked in a list.
 */
package pl.aldelin.bill.ui.plu;

import pl.aldelin.bill.data.Plu;

public interface OnItemPluClickListener {
    void onItemPluClick(Plu pluItem);
}
