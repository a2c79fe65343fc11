/*
 * Callback for a long click on one sale details item.
 */
package pl.aldelin.bill.ui.sale;

import pl.aldelin.bill.data.SaleDetailsItem;

public interface OnItemSaleDetailsClickLongListener {
    void onItemDetailsClickLong(SaleDetailsItem saleDetailsItem);
}
