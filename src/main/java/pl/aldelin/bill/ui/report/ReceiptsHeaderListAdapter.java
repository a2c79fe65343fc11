/*
 * Shows receipt headers in a RecyclerView, one row per HeaderReceipts with its ordinal number,
 * sale date, item count and amount to pay. The owner hands a list to setReceipts and then notifies
 * the adapter; getItemCount and onBindViewHolder both read that stored list, and the adapter
 * reports zero rows while it is null. Every row, whichever view type is asked for, is inflated
 * from the same header-item layout and bound through the same holder.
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
import pl.aldelin.bill.data.HeaderReceipts;
import pl.aldelin.bill.utils.ActivityUtils;

public class ReceiptsHeaderListAdapter extends RecyclerView.Adapter<ReceiptsHeaderListAdapter.ReceiptsListAdapterHolder> {

    private final static int ITEM_VIEW_TYPE_HEADER = 0;
    private final static int ITEM_VIEW_TYPE_ITEM = 1;
    View itemView;
    int i=1;
    private List<HeaderReceipts> mReceipts;
    private Context mContext;

    ReceiptsHeaderListAdapter(Context context) {

        this.mContext = context;
    }

    /**
     * Returns true if the item at the specified position is a header item.
     */
    public boolean isHeader( int position ){

        // Only position 0 counts as a header; any other position, negative ones included, returns
        // false.
        if (position==0){
            return true;
        }
        return false;
    }

    @Override
    public ReceiptsListAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Both branches inflate recycler_view_receipts_header_item, so header and item rows share
        // one layout and one holder type; this adapter does not override getItemViewType, so
        // RecyclerView's default type 0 selects the first branch.
        if(viewType == ITEM_VIEW_TYPE_HEADER){
            // Create a new view.
            itemView = inflater.inflate( R.layout.recycler_view_receipts_header_item, parent, false );
            return new ReceiptsListAdapterHolder( itemView );
        }else{
            // Create a new view.
             itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_receipts_header_item, parent, false);
            return new ReceiptsListAdapterHolder(itemView);
        }

    }

    @Override
    public void onBindViewHolder(final ReceiptsListAdapterHolder holder, final int position) {

        if (mReceipts != null) {

            HeaderReceipts current = mReceipts.get(position);
            // The number shown is the row position plus one, not a stored id, so rows renumber
            // after any reorder; position 0 shows 1.
            holder.textViewNo.setText(""+(position+1));
            holder.textViewDate.setText(current.getSale_date());
            // The quantity is cast to int, which drops any fraction: 3.7 shows as 3.
            holder.textViewPoz.setText(""+(int)current.getQuantity());
            holder.textViewVal.setText(ActivityUtils.FormatPrice2(current.getSum_to_pay()));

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
     * Stores the list by reference without copying and does not notify the adapter, so the caller
     * must call notifyDataSetChanged afterwards.
     */
    public void setReceipts(List<HeaderReceipts> receipts) {
        mReceipts = receipts;
        i=1;
    }

    public static class ReceiptsListAdapterHolder extends RecyclerView.ViewHolder {

        public boolean state;
        private final TextView textViewNo;
        private final TextView textViewDate;
        private final TextView textViewPoz;
        private final TextView textViewVal;


        public ReceiptsListAdapterHolder(View itemView) {
            super(itemView);

            this.textViewNo =  itemView.findViewById(R.id.textViewNo);
            this.textViewDate =  itemView.findViewById(R.id.textViewDate);
            this.textViewPoz =  itemView.findViewById(R.id.textViewPoz);
            this.textViewVal =  itemView.findViewById(R.id.textViewVal);


        }
    }
}
