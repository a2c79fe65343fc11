package pl.aldelin.bill.ui;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * Line between the rows of a vertical list.
 */
public class RecyclerViewDivider extends DividerItemDecoration {

    public RecyclerViewDivider(Context context) {
        super(context, VERTICAL);
    }
}
