/*
 * Callbacks for opening a sale details item, with a long-sale flag, or deleting it.
 */
package pl.aldelin.bill.ui.sale;

import pl.aldelin.bill.data.SaleDetailsItem;

public interface OnItemSaleDetailsClickListener {
    void onItemDetailsClick(SaleDetailsItem clickedItem, boolean longSale);

    void onItemDelete(SaleDetailsItem clickedItem);
}
