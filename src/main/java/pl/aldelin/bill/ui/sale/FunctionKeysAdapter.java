/*
 * RecyclerView adapter that draws function keys as tiles, each with a name, a background color and
 * an optional drawable. It forwards taps and long presses to listeners along with the adapter
 * position. Holders are recycled, so each bind either sets an image or restores the defaults
 * captured when the holder was built. The listeners live in static fields, so every instance
 * shares the most recently set ones.
 */
package pl.aldelin.bill.ui.sale;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pl.aldelin.bill.R;
import pl.aldelin.bill.data.FunctionKey;
import pl.aldelin.bill.ui.RecyclerViewClickListener;
import pl.aldelin.bill.utils.NLogger;

public class FunctionKeysAdapter extends RecyclerView.Adapter<FunctionKeysAdapter.FunctionKeysHolder>  {

    public static class FunctionKeysHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        private final TextView text;
        private final ImageView image;
        private final RelativeLayout background;
        private final float defaultTextSize;
        private final Drawable defaultImage;
        private final int defaultImageVisibility;

        public FunctionKeysHolder(View itemView) {
            super(itemView);

            text = itemView.findViewById(R.id.tvText);
            image = itemView.findViewById(R.id.ivImage);
            background = itemView.findViewById(R.id.rlBackground);
            // Captured from the freshly inflated layout before any bind changes them. getTextSize
            // returns pixels, which is why the restore step uses COMPLEX_UNIT_PX.
            defaultTextSize = text.getTextSize();
            defaultImage = image.getDrawable();
            defaultImageVisibility = image.getVisibility();

            background.setOnClickListener(this);
            background.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mItemListener != null) {
                // The position is the holder's current adapter position, which RecyclerView
                // reports as NO_POSITION (-1) while a change is pending.
                mItemListener.recyclerViewListClicked(v, this.getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (mLongItemListener != null) {
                mLongItemListener.recyclerViewListClicked(v, this.getAdapterPosition());
            }
            // Returning true consumes the long press, so no ordinary click follows it.
            return true;
        }
    }
    /**
     * These are static because the static holder class reads them. Each new adapter or setter call
     * replaces them for every instance.
     */
    private static RecyclerViewClickListener mItemListener;
    private static RecyclerViewClickListener mLongItemListener;

    private final Context mContext;
    private List<FunctionKey> mFunctionKeys;
    private int mState = 0;

    FunctionKeysAdapter(Context context, RecyclerViewClickListener itemListener) {
        mContext = context;
        mItemListener = itemListener;
    }

    public void setLongItemClickListener(RecyclerViewClickListener longItemListener){
        mLongItemListener = longItemListener;
    }

    public void setState(int state){
        mState = state;
    }

    @Override
    public FunctionKeysHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.recycle_view_function_key_item,parent, false);
        return new FunctionKeysHolder(itemView);
    }

    @Override
    public void onBindViewHolder(FunctionKeysHolder holder, int position) {
        if (mFunctionKeys != null) {
            FunctionKey current = mFunctionKeys.get(position);
            holder.text.setText(current.getName());
            try {
                // Color.parseColor throws on a malformed string such as "#12". The error is
                // logged, and the tile keeps whatever background the recycled view last had.
                holder.background.setBackgroundColor(Color.parseColor(current.getColor()));
            } catch (Exception e) {
                NLogger.LogStack("",e);
            }
            if (!current.getImage().equals("")){
                // The image field holds a drawable resource name, which is looked up by name in
                // this app's package at run time.
                int id = mContext.getResources().getIdentifier(current.getImage(), "drawable", mContext.getPackageName());
                holder.image.setImageResource(id);
                holder.image.setVisibility(ImageView.VISIBLE);
                // The one-argument setTextSize uses scaled pixels (sp), so an image tile gets 10
                // sp text.
                holder.text.setTextSize(10);
            } else {
                holder.image.setImageDrawable(holder.defaultImage);
                holder.image.setVisibility(holder.defaultImageVisibility);
                holder.text.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.defaultTextSize);
            }
            // Only PLU keys past position 4 that have no image reset to a hidden image and size
            // 16. Other rows without an image return to the layout's initial image and text size.
            if (current.getIsPlu() != null && current.getIsPlu() == 1 && current.getImage().equals("") && position > 4){
                mContext.getResources().getIdentifier("", "drawable", mContext.getPackageName());
                holder.image.setVisibility(ImageView.GONE);
                // 16 here is also in sp.
                holder.text.setTextSize(16);
            }

        } else {
            holder.text.setText(R.string.brak_danych);
        }
    }

    @Override
    public int getItemCount() {
        if (mFunctionKeys != null)
            return mFunctionKeys.size();
        else
            return 0;
    }

    /**
     * Keeps the caller's list reference, so the caller must call a notify method afterwards to
     * redraw.
     */
    public void setFunctionKeys(List<FunctionKey> functionKeys){ mFunctionKeys = functionKeys;}
}
