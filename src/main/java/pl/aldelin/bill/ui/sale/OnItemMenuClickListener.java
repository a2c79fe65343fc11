/*
 * Callback for a menu click on a single sale details item.
 */
package pl.aldelin.bill.ui.sale;

import pl.aldelin.bill.data.SaleDetailsItem;

public interface OnItemMenuClickListener {
    void onItemMenuClick(SaleDetailsItem saleDetailsItem);
}
