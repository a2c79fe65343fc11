/*
 * RecyclerView adapter that shows each function key's name on a plain button, with no click
 * handling. setFunctionKeys only stores the list, so the caller must notify the adapter
 * afterwards, as KeyboardFragment does. Until a list is set, the item count is 0.
 */
package pl.aldelin.bill.ui.sale;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pl.aldelin.bill.R;
import pl.aldelin.bill.data.FunctionKey;

public class FunctionKeyboardAdapter extends RecyclerView.Adapter<FunctionKeyboardAdapter.FunctionKeysHolder>  {

    public static class FunctionKeysHolder extends RecyclerView.ViewHolder {

        private final Button button;

        public FunctionKeysHolder(View itemView) {
            super(itemView);

            button = itemView.findViewById(R.id.bKey);
        }
    }

    private final Context mContext;
    private List<FunctionKey> mFunctionKeys;

    FunctionKeyboardAdapter(Context context) {
        mContext = context;
    }

    @Override
    public FunctionKeysHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, because RecyclerView adds the item view
        // itself.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.recycle_view_button_item,parent, false);
        return new FunctionKeysHolder(itemView);
    }

    @Override
    public void onBindViewHolder(FunctionKeysHolder holder, int position) {
        // Binds by position straight from the stored list, so the list size and getItemCount must
        // agree.
        if (mFunctionKeys != null) {
            FunctionKey current = mFunctionKeys.get(position);
            holder.button.setText(current.getName());
        } else {
            holder.button.setText(R.string.brak_danych);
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
     * Stores the caller's list reference rather than a copy. An in-place change therefore shows up
     * only after a notify call.
     */
    public void setFunctionKeys(List<FunctionKey> functionKeys){ mFunctionKeys = functionKeys;}
}
