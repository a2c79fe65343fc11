/*
 * Shows a vertical list of color swatches for a function key, each row painted with its hex color
 * and a checkbox mirroring FunctionColor.Selected. The fragment supplies the list through
 * setColors before attaching the adapter, because setColors stores the reference without
 * notifying. A row tap hands that FunctionColor to the OnItemAssignFunctionColorClickListener,
 * then shows a confirmation toast and finishes the hosting activity, so the listener must complete
 * its save work synchronously.
 */
package pl.aldelin.bill.ui.function_keys;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pl.aldelin.bill.R;
import pl.aldelin.bill.ui.RecyclerViewClickListener;

public class AssignColorAdapter extends RecyclerView.Adapter<AssignColorAdapter.AssignColorHolder> {
    private final Context mContext;
    private List<FunctionColor> mColors;
    /**
     * Held per adapter instance. The last constructor or setOnClickListener call wins.
     */
    private RecyclerViewClickListener mItemListener;
    /**
     * Receives the tapped FunctionColor; while it is null, taps do nothing at all, with no toast
     * and no finish.
     */
    private OnItemAssignFunctionColorClickListener listener;

    @NonNull
    @Override
    public AssignColorAdapter.AssignColorHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater
                .from(mContext)
                .inflate(R.layout.recycle_view_color_assign_item,
                        parent,
                        false);
        return new AssignColorHolder(itemView);
    }

    public void setOnItemClickListener(OnItemAssignFunctionColorClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final AssignColorAdapter.AssignColorHolder holder, final int position) {
        if (mColors != null) {
            FunctionColor current = mColors.get(position);
            // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException
            // for a string it cannot parse, so every FunctionColor.Color must be in such a form.
            holder.text.setBackgroundColor(Color.parseColor(current.Color));
            holder.selected.setChecked(current.Selected);
            // Links the model to the checkbox this holder owns; when the holder is recycled, the
            // same checkbox is re-linked to whichever item it shows next.
            current.CheckBox = holder.selected;
        } else {
            holder.text.setText(R.string.brak_danych);
        }
    }

    @Override
    public int getItemCount() {
        if (mColors != null)
            return mColors.size();
        return 0;
    }

    public void setColors(List<FunctionColor> colors) {
        mColors = colors;
    }

    public class AssignColorHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView text;
        private final CheckBox selected;

        public AssignColorHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.tvColor);
            selected = itemView.findViewById(R.id.cbColor);
            itemView.setOnClickListener(view -> {
                // NO_POSITION comes back while the item is being removed or a layout is pending,
                // and get(position) would then fail.
                int position = getAdapterPosition();
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onItemFunctionColorClick(mColors.get(position));
                    Toast.makeText(view.getContext(), view.getContext().getString(R.string.zmieniono_kolor_przycisku), Toast.LENGTH_SHORT).show();
                    ((Activity) mContext).finish();
                }
            });
        }

        @Override
        public void onClick(View view) {
            // Forwards the view and the holder's current adapter position to the
            // RecyclerViewClickListener when one is set.
            if (mItemListener != null) {
                mItemListener.recyclerViewListClicked(view, this.getAdapterPosition());
            }
        }
    }

    AssignColorAdapter(Context context, RecyclerViewClickListener itemListener) {
        mContext = context;
        mItemListener = itemListener;
    }

    public void setOnClickListener(RecyclerViewClickListener itemListener) {
        mItemListener = itemListener;
    }
}
