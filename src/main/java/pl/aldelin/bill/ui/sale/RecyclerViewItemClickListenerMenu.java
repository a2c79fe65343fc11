package pl.aldelin.bill.ui.sale;

/**
 * Context-menu action on a receipt line, as SaleDetailsFragment hands it to SaleDetailsAdapter.
 */
public interface RecyclerViewItemClickListenerMenu extends OnItemMenuClickListener {
}
