/*
 * Lists sold items for the sales report, one row per Receipts with name, quantity and price. The
 * activity passes a list to setReceipts or appends with addReceipts and then notifies the adapter;
 * rows are bound from that stored list, and the count is zero while it is null. The quantity is
 * formatted by the same rules the printed report uses.
 */
package pl.aldelin.bill.ui.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pl.aldelin.bill.R;
import pl.aldelin.bill.data.Receipts;
import pl.aldelin.bill.utils.ActivityUtils;

public class ReceiptsListSaleItemAdapter extends RecyclerView.Adapter<ReceiptsListSaleItemAdapter.ReceiptsListAdapterHolder> {

    public MyAdapterListener onClickListener;
    View itemView;
    private List<Receipts> mReceipts;
    private Context mContext;

    ReceiptsListSaleItemAdapter(Context context) {

        this.mContext = context;
    }

    @Override
    public ReceiptsListAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();

        // Create a new view.
         itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_receipts_item, parent, false);
        return new ReceiptsListAdapterHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ReceiptsListAdapterHolder holder, final int position) {

        if (mReceipts != null) {

            Receipts current = mReceipts.get(position);

            // 'szt' items show the quantity as a whole number, e.g. 2.0 as 2; others show the Java
            // text as is when it has up to two decimals, e.g. 1.5, and go through FormatPrice3
            // when it has more, e.g. 0.125.
            if (current.getQuantity_precission() != null && current.getQuantity_precission().equals("szt"))
                holder.textViewCount.setText("" + (int) current.getQuantity());
            else {
                String[] tab = ("" + current.getQuantity()).split("\\.");
                if (tab.length > 1) {
                    if (tab[1].length() > 2)
                        holder.textViewCount.setText(ActivityUtils.FormatPrice3(current.getQuantity()));
                    else
                        holder.textViewCount.setText("" + current.getQuantity());
                }
            }

            holder.textViewName.setText(current.getItem_name());
            holder.textViewPrice.setText(ActivityUtils.FormatPrice2(current.getPrice()));

        }
        holder.itemView.setOnClickListener(view -> {

        });
    }

    @Override
    public int getItemCount() {
        if (mReceipts != null)
            return mReceipts.size();
        else return 0;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list, including those
     * made by addReceipts, show up in both places.
     */
    public void setReceipts(List<Receipts> receipts) {
        mReceipts = receipts;
    }

    /**
     * Appends to the stored list, so setReceipts must first have been given a non-null list that
     * allows adding; it does not notify, so the caller must.
     */
    public void addReceipts(List<Receipts> receipts) {
        mReceipts.addAll(receipts);
    }

    public interface MyAdapterListener {
        void iconImageViewOnClick(View v, int position);

        void iconTextViewOnClick(View v, int position);
    }

    public static class ReceiptsListAdapterHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public boolean state;
        private final TextView textViewName;
        private final TextView textViewCount;
        private final TextView textViewPrice;

        public ReceiptsListAdapterHolder(View itemView) {
            super(itemView);

            this.textViewName =  itemView.findViewById(R.id.textViewName);
            this.textViewCount =  itemView.findViewById(R.id.textViewCount);
            this.textViewPrice =  itemView.findViewById(R.id.textViewPrice);

        }

        @Override
        public void onClick(View v) {

        }
    }
}
