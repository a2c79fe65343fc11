/*
 * RecyclerView adapter that shows each product's name and formatted price and highlights one
 * selected row. A click forwards the row's product to the click listener, records the row as
 * selected and asks the old and new rows to rebind. onBindViewHolder then paints the colours from
 * that recorded position. setPlu replaces the list and clears the selection, and in demo mode only
 * the first product is kept.
 */
package pl.aldelin.bill.ui.plu;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import pl.aldelin.bill.R;
import pl.aldelin.bill.data.Globals;
import pl.aldelin.bill.data.Plu;
import pl.aldelin.bill.databinding.RecycleViewPluListItemBinding;
import pl.aldelin.bill.ui.RecyclerViewClickListener;
import pl.aldelin.bill.utils.ActivityUtils;

public class PluAdapter extends RecyclerView.Adapter<PluAdapter.PluAdapterHolder> {
	private List<Plu> mPlu;
	private Context mContext;
	private OnItemPluClickListener listener;
	private OnItemPluClickLongListener listenerLongClick;
	View itemView;
	/**
	 * Adapter position of the highlighted row, or NO_POSITION when none; setPlu clears it.
	 */
	private int selectedPosition = RecyclerView.NO_POSITION;

	/**
	 * Static, so each new adapter overwrites the one listener shared by all instances.
	 */
	private static RecyclerViewClickListener mItemListener;

	PluAdapter(Context context, RecyclerViewClickListener itemListener) {
		mContext = context;
		this.mItemListener = itemListener;
	}

	@Override
	public PluAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Replaces the constructor's context with the parent's. itemView holds the most recently
		// inflated row.
		mContext = parent.getContext();
		itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_view_plu_list_item, parent, false);

		return new PluAdapterHolder(itemView);
	}

	@Override
	public void onBindViewHolder(final PluAdapterHolder holder, int position) {
		// With no list set nothing is drawn; getItemCount reports 0 in that case anyway.
		if (mPlu != null) {
			final Plu current = mPlu.get(position);
			holder.textViewPluName.setText(current.getName());
			holder.textViewPluPrice.setText(ActivityUtils.FormatPrice2(current.getPrice()));
			// Holders are recycled, so every bind sets both cells, darkening only the last clicked
			// row and resetting the others to the default grey.
			String background = position == selectedPosition ? "#b7b7b7" : "#EEEEEE";
			holder.textViewPluName.setBackgroundColor(Color.parseColor(background));
			holder.textViewPluPrice.setBackgroundColor(Color.parseColor(background));
		}
	}

	@Override
	public int getItemCount() {
		if (mPlu != null)
			return mPlu.size();
		else return 0;
	}

	public class PluAdapterHolder extends RecyclerView.ViewHolder{
		private final TextView textViewPluName;
		private final TextView textViewPluPrice;

		public RecycleViewPluListItemBinding itemRowBinding;

		public boolean state;

		public PluAdapterHolder(View itemView) {
			super(itemView);
			textViewPluName =  itemView.findViewById(R.id.textViewPluName);
			textViewPluPrice =  itemView.findViewById(R.id.textViewPluPrice);

			itemView.setOnClickListener(view -> {
				// getAdapterPosition is NO_POSITION while the row is being laid out or removed. In
				// that case, or when no listener is set, the forward and the selection change
				// below are skipped.
				int position = getAdapterPosition();
				notifyItemChanged(position);

				if (listener != null && position != RecyclerView.NO_POSITION) {
					listener.onItemPluClick(mPlu.get(position));
					// The previous row is rebound so it goes back to grey. The clicked row is
					// painted at once, and its own requested rebind keeps it dark because
					// selectedPosition now matches.
					if (selectedPosition != position && selectedPosition != RecyclerView.NO_POSITION)
						notifyItemChanged(selectedPosition);
					selectedPosition = position;
					textViewPluName.setBackgroundColor(Color.parseColor("#b7b7b7"));
					textViewPluPrice.setBackgroundColor(Color.parseColor("#b7b7b7"));
				}
			});

			itemView.setOnLongClickListener(view -> {
				int position = getAdapterPosition();
				notifyItemChanged(position);

				// A long press darkens the row but leaves selectedPosition unchanged, so the
				// rebind requested above repaints it grey unless it is the selected row. Returning
				// true consumes the press, so the plain click does not also fire.
				if (listenerLongClick != null && position != RecyclerView.NO_POSITION) {
					listenerLongClick.onItemPluClickLong(mPlu.get(position));
					textViewPluPrice.setBackgroundColor(Color.parseColor("#b7b7b7"));
					textViewPluName.setBackgroundColor(Color.parseColor("#b7b7b7"));
				}

				return true;
			});
		}
	}

	public void setOnItemClickListener(OnItemPluClickListener listener) {
		this.listener = listener;
	}

	public void setOnItemClickLongListener(OnItemPluClickLongListener listener) {
		this.listenerLongClick = listener;
	}

	public void setPlu(List<Plu> mPlu) {
		selectedPosition = RecyclerView.NO_POSITION;

		// Arrays.asList gives a fixed-size one-element list; an empty list is stored as it is.
		if (Globals.isDemo && mPlu.size() > 0) {
			this.mPlu = Arrays.asList(mPlu.get(0));
		} else {
			this.mPlu = mPlu;
		}
	}

}
