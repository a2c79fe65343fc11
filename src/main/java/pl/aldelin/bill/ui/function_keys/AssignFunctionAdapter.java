/*
 * Shows the assignable functions as rows, each with a name, an icon and a checkbox mirroring
 * FunctionDescription.selected. The list comes in through setFunctions, which stores the reference
 * without notifying, so it is set before the RecyclerView gets the adapter. A row tap passes the
 * FunctionDescription to the OnItemAssignFunctionClickListener. Unlike the color adapter, it shows
 * no toast and does not finish the activity; it leaves both to the listener.
 */
package pl.aldelin.bill.ui.function_keys;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pl.aldelin.bill.R;
import pl.aldelin.bill.ui.RecyclerViewClickListener;

public class AssignFunctionAdapter extends RecyclerView.Adapter<AssignFunctionAdapter.AssignFunctionHolder> {
    private final Context mContext;
    private List<FunctionDescription> mFunctions;
    /**
     * Held per instance. The last constructor or setOnClickListener call on this adapter
     * wins.
     */
    private RecyclerViewClickListener mItemListener;
    /**
     * While null, row taps are ignored.
     */
    private OnItemAssignFunctionClickListener listener;

    @NonNull
    @Override
    public AssignFunctionAdapter.AssignFunctionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater
                .from(mContext)
                .inflate(R.layout.recycle_view_function_assign_item,
                        parent,
                        false);
        return new AssignFunctionHolder(itemView);
    }

    public void setOnItemClickListener(OnItemAssignFunctionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(AssignFunctionAdapter.AssignFunctionHolder holder, final int position) {
        if (mFunctions != null) {
            FunctionDescription current = mFunctions.get(position);
            // The row shows only the name and icon; functionDescription is not bound.
            holder.functionName.setText(current.functionName);
            holder.functionImage.setImageResource(current.functionImageResId);
            holder.functionSelected.setChecked(current.selected);
            // Links the model to this holder's checkbox; a recycled holder re-links it to the next
            // item it shows.
            current.checkBox = holder.functionSelected;
        } else {
            holder.functionName.setText(R.string.brak_danych);
        }
    }

    @Override
    public int getItemCount() {
        if (mFunctions != null)
            return mFunctions.size();
        return 0;
    }

    public void setFunctions(List<FunctionDescription> functions) {
        mFunctions = functions;
    }

    public class AssignFunctionHolder extends RecyclerView.ViewHolder {
        private final TextView functionName;
        private final ImageView functionImage;
        private final CheckBox functionSelected;

        public AssignFunctionHolder(View itemView) {
            super(itemView);
            functionName = itemView.findViewById(R.id.tvFunctionName);
            functionImage = itemView.findViewById(R.id.ivFunctionImage);
            functionSelected = itemView.findViewById(R.id.cbFunctionSelected);
            itemView.setOnClickListener(view -> {
                int position = getAdapterPosition();
                // Skips taps while the position is NO_POSITION, as during removal or before
                // layout, since mFunctions.get would fail.
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onItemFunctionClick(mFunctions.get(position));
                }
            });
        }
    }

    AssignFunctionAdapter(Context context, RecyclerViewClickListener itemListener) {
        mContext = context;
        mItemListener = itemListener;
    }

    public void setOnClickListener(RecyclerViewClickListener itemListener) {
        mItemListener = itemListener;
    }
}
