/*
 * Concrete binding for activity_receipts_header_list: it locates the layout's 31 views once, then
 * uses a single dirty-flag word to decide when buttonPluAnuluj's click listener must be applied
 * again. setSale and invalidateAll set flag bits and ask for a rebind. executeBindings later takes
 * and clears the flags under the object's lock and rewires the button to the current SaleViewModel
 * through one reused OnClickListenerImpl.
 */
package pl.aldelin.bill.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.aldelin.bill.R;

public class ActivityReceiptsHeaderListBindingImpl extends ActivityReceiptsHeaderListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array; slots 0 (root) and 1 (buttonPluAnuluj) are
     * absent because those views are found through their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.userListHeader, 2);
        sViewsWithIds.put(R.id.header2, 3);
        sViewsWithIds.put(R.id.txt3, 4);
        sViewsWithIds.put(R.id.from, 5);
        sViewsWithIds.put(R.id.txt1, 6);
        sViewsWithIds.put(R.id.textViewReceiptsFrom, 7);
        sViewsWithIds.put(R.id.txt2, 8);
        sViewsWithIds.put(R.id.textViewReceiptsTo, 9);
        sViewsWithIds.put(R.id.button, 10);
        sViewsWithIds.put(R.id.buttonReceiptsOrderByName, 11);
        sViewsWithIds.put(R.id.buttonReceiptsOrderByDate, 12);
        sViewsWithIds.put(R.id.buttonReceiptsOrderByQuantity, 13);
        sViewsWithIds.put(R.id.buttonReceiptsOrderByPrice, 14);
        sViewsWithIds.put(R.id.receiptList, 15);
        sViewsWithIds.put(R.id.recyclerViewListReceipts, 16);
        sViewsWithIds.put(R.id.summ, 17);
        sViewsWithIds.put(R.id.sum, 18);
        sViewsWithIds.put(R.id.textView39, 19);
        sViewsWithIds.put(R.id.textViewSum, 20);
        sViewsWithIds.put(R.id.cash, 21);
        sViewsWithIds.put(R.id.textView42, 22);
        sViewsWithIds.put(R.id.textViewCash, 23);
        sViewsWithIds.put(R.id.card, 24);
        sViewsWithIds.put(R.id.textView44, 25);
        sViewsWithIds.put(R.id.textViewCard, 26);
        sViewsWithIds.put(R.id.transfer, 27);
        sViewsWithIds.put(R.id.textView444, 28);
        sViewsWithIds.put(R.id.textVieTransfer, 29);
        sViewsWithIds.put(R.id.footer, 30);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Created on the first pass that sees a non-null model, then reused for every later model.
     */
    @Nullable
    private OnClickListenerImpl saleClickListener;

    /**
     * Bit 0x1 means Sale changed and 0x2 means everything must be rebound; the initial -1 marks
     * all bits dirty until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityReceiptsHeaderListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 slots cover indexes 0 to 30; footer, at 30, is the highest entry in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private ActivityReceiptsHeaderListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Each cast takes the slot sViewsWithIds gave that view, in the base constructor's
        // parameter order; for example the first argument, bindings[10], is the view with
        // R.id.button.
        super(bindingComponent, root, 0,
                (android.widget.LinearLayout) bindings[10],
                (android.widget.Button) bindings[1],
                (android.widget.Button) bindings[12],
                (android.widget.Button) bindings[11],
                (android.widget.Button) bindings[14],
                (android.widget.Button) bindings[13],
                (android.widget.LinearLayout) bindings[24],
                (android.widget.LinearLayout) bindings[21],
                (android.widget.LinearLayout) bindings[30],
                (android.widget.LinearLayout) bindings[5],
                (android.widget.LinearLayout) bindings[3],
                (android.widget.LinearLayout) bindings[15],
                (androidx.recyclerview.widget.RecyclerView) bindings[16],
                (android.widget.LinearLayout) bindings[18],
                (android.widget.LinearLayout) bindings[17],
                (android.widget.TextView) bindings[29],
                (android.widget.TextView) bindings[19],
                (android.widget.TextView) bindings[22],
                (android.widget.TextView) bindings[25],
                (android.widget.TextView) bindings[28],
                (android.widget.TextView) bindings[26],
                (android.widget.TextView) bindings[23],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[9],
                (android.widget.TextView) bindings[20],
                (android.widget.LinearLayout) bindings[27],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[4],
                (android.widget.LinearLayout) bindings[2]
                );
        this.buttonPluAnuluj.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view so later lookups from that view find it.
        setRootTag(root);
        // Runs last, after every field is assigned, so the first rebind sees flag 0x2 and applies
        // the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the same id that setSale reports through notifyPropertyChanged. Any other id
        // returns false, and a value of another type throws ClassCastException at the cast.
        if (14 == variableId) {
            setSale((pl.aldelin.bill.ui.sale.SaleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSale(@Nullable pl.aldelin.bill.ui.sale.SaleViewModel Sale) {
        this.mSale = Sale;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so both bits survive until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, as no observable field is registered (the constructor passes a local field
        // count of 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together under the lock means a setSale during this
            // pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pl.aldelin.bill.ui.sale.SaleViewModel Sale = mSale;
        android.view.View.OnClickListener SaleClick = null;

        // The cancel listener stays null while no view model is bound
        if ((dirtyFlags & 0x3L) != 0) {
            if(Sale != null) {
                if (this.saleClickListener == null) {
                    this.saleClickListener = new OnClickListenerImpl();
                }
                SaleClick = this.saleClickListener.setValue(Sale);
            }
        }
        // First pass: flags are 0x2, so the mask matches, and with no model SaleClick is null and
        // any earlier listener is removed. After setSale(model), flags are 0x1 and the reused
        // listener is attached.
        if ((dirtyFlags & 0x3L) != 0) {
            this.buttonPluAnuluj.setOnClickListener(SaleClick);
        }
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private pl.aldelin.bill.ui.sale.SaleViewModel value;
        public OnClickListenerImpl setValue(pl.aldelin.bill.ui.sale.SaleViewModel value) {
            this.value = value;
            // Returning null for a null model lets a caller pass the result straight to
            // setOnClickListener and clear the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is attached, because executeBindings
            // installs it only after setValue with a non-null model.
            this.value.anulujClick(arg0);
        }
    }
}
