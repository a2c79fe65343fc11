/*
 * Callback that reports a click on a list item's view and its position.
 */
package pl.aldelin.bill.ui;

import android.view.View;

public interface RecyclerViewClickListener {
    void recyclerViewListClicked(View v, int position);
}
