/*
 * Binds HeaderInvoice rows to a view showing the invoice number, the sale date and the formatted
 * amount to pay. The activity passes a list to setReceipts and then calls notifyDataSetChanged
 * itself. isHeader marks position 0, which the activity's span lookup uses to give it the full row
 * width. getItemCount is 0 until a list has been set.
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
import pl.aldelin.bill.data.HeaderInvoice;
import pl.aldelin.bill.utils.ActivityUtils;

public class InvoicesHeaderListAdapter extends RecyclerView.Adapter<InvoicesHeaderListAdapter.ReceiptsListAdapterHolder> {

    private List<HeaderInvoice> mReceipts;
    private Context mContext;
    int itemCounter = 1;
    View itemView;

    private static final int ITEM_VIEW_TYPE_HEADER = 0;
    private static final int ITEM_VIEW_TYPE_ITEM = 1;

    InvoicesHeaderListAdapter(Context context) {
        mContext = context;
    }

    /**
     * Only position 0 counts as the header; the grid span lookup in InvoiceListActivity relies on
     * this.
     */
    public boolean isHeader(int position) {
        if (position == 0)
            return true;
        else
            return false;
    }

    /**
     * Both branches inflate the same layout, so a row looks the same whichever view type arrives.
     */
    @Override
    public InvoicesHeaderListAdapter.ReceiptsListAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == ITEM_VIEW_TYPE_HEADER) {
            itemView = inflater.inflate(R.layout.recycler_view_invoices_header_item, parent, false);
            ReceiptsListAdapterHolder holder = new ReceiptsListAdapterHolder(itemView);
            return holder;
        }else{
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_invoices_header_item, parent, false);
            ReceiptsListAdapterHolder holder = new ReceiptsListAdapterHolder(itemView);
            return holder;
        }
    }

    @Override
    public void onBindViewHolder(final ReceiptsListAdapterHolder holder, int position) {
        // With no list set nothing is bound, which matches getItemCount returning 0 in that case.
        if (mReceipts != null) {
            HeaderInvoice current = mReceipts.get(position);
            holder.textViewNo.setText(current.getInvoice_no());
            holder.textViewDate.setText(current.getSale_date());
            holder.textViewVal.setText(ActivityUtils.FormatPrice2(current.getSum_to_pay()));
        }
        holder.itemView.setOnClickListener(v -> {

        });
    }

    @Override
    public int getItemCount() {
        if (mReceipts != null)
            return mReceipts.size();
        else
            return 0;
    }

    /**
     * Swapping the list does not notify the RecyclerView; callers must call notifyDataSetChanged
     * afterwards. Passing null makes the count 0.
     */
    public void setReceipts(List<HeaderInvoice> headerReceipts) {
        itemCounter = 1;
        mReceipts = headerReceipts;
    }

    /**
     * Caches the row's text views so onBindViewHolder does not repeat findViewById for every bind.
     */
    public static class ReceiptsListAdapterHolder extends RecyclerView.ViewHolder {
        private final TextView textViewNo;
        private final TextView textViewPoz;
        private final TextView textViewDate;
        private final TextView textViewVal;
        public boolean state;

        public ReceiptsListAdapterHolder(View itemView) {
            super(itemView);
            textViewNo = itemView.findViewById(R.id.textViewNo);
            textViewPoz = itemView.findViewById(R.id.textViewPoz);
            textViewDate = itemView.findViewById(R.id.textViewDate);
            textViewVal = itemView.findViewById(R.id.textViewVal);
        }
    }
}
