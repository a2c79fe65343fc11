package pl.aldelin.bill.ui.sale;

import pl.aldelin.bill.data.SaleDetailsItem;

/**
 * Long press on a receipt line, as SaleDetailsFragment hands it to SaleDetailsAdapter.
 */
public interface RecyclerViewItemClickListenerLongPress extends OnItemSaleDetailsClickLongListener {

    void onItemLongClick(SaleDetailsItem item);

    @Override
    default void onItemDetailsClickLong(SaleDetailsItem saleDetailsItem) {
        onItemLongClick(saleDetailsItem);
    }
}
