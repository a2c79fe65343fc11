/*
 * Implements the receipts binding on top of ActivityReceiptsBinding. The constructor runs
 * mapBindings over 13 slots, passes the views that have ids to the parent and keeps the root and
 * the button in slot 1 for itself. State moves through mDirtyFlags. setSale ORs in 0x1 and asks
 * for a rebind, and invalidateAll sets 0x2. executeBindings later reads and clears the flags under
 * a lock, and when either bit of 0x3 is set it reinstalls the click listener from the current
 * sale. A single reusable OnClickListenerImpl carries the model into the click.
 */
package pl.aldelin.bill.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pl.aldelin.bill.R;
import pl.aldelin.bill.ui.sale.SaleViewModel;

/**
 * The close button (slot 1) calls sale.anulujClick; every other view is looked up by id and wired by ReceiptsListSaleItemActivity.
 */
public class ActivityReceiptsBindingImpl extends ActivityReceiptsBinding {
    /**
     * Null because the layout includes no nested binding layouts, so mapBindings creates no child
     * bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its index in the bindings array. Slots 0 and 1 are not listed here;
     * mapBindings finds those two by the tags they carry, and the constructor clears those tags
     * afterwards.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.textViewReceiptsFrom, 2);
        sViewsWithIds.put(R.id.textViewReceiptsTo, 3);
        sViewsWithIds.put(R.id.buttonReceiptsOrderByName, 4);
        sViewsWithIds.put(R.id.buttonReceiptsOrderByCount, 5);
        sViewsWithIds.put(R.id.buttonReceiptsOrderByPrice, 6);
        sViewsWithIds.put(R.id.recyclerViewListReceipts, 7);
        sViewsWithIds.put(R.id.textViewSum, 8);
        sViewsWithIds.put(R.id.textViewCash, 9);
        sViewsWithIds.put(R.id.textViewCard, 10);
        sViewsWithIds.put(R.id.textViewTransfer, 11);
        sViewsWithIds.put(R.id.buttonSalePrinter, 12);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final Button mboundView1;

    // variables
    private OnClickListenerImpl mSaleAnulujClickAndroidViewViewOnClickListener;

    public ActivityReceiptsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, indices 0 through 12, one more than the highest
        // index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow the parent's parameter order, not slot order. For example, the first
     * Button argument is bindings[5] because the map put buttonReceiptsOrderByCount at index 5,
     * while buttonReceiptsOrderByName sits at 4 yet is passed second.
     */
    private ActivityReceiptsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (Button) bindings[4]
            , (Button) bindings[6]
            , (Button) bindings[12]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to place this view, leaving the tag free.
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        // Attaches this binding to the root, so a later bind on the same root can find this
        // instance instead of mapping again.
        setRootTag(root);
        // Guarantees that at least one executeBindings pass runs, so the button's listener state
        // is applied even before any sale is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 is not tied to any variable but falls inside the
                // 0x3 mask, so one pass still rebinds everything.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the only variable id this binding accepts, as sale. Any other id returns false and
        // changes nothing. A non-SaleViewModel object makes the cast throw ClassCastException.
        if (14 == variableId) {
            setSale((SaleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSale(@Nullable SaleViewModel Sale) {
        // The field is written before the flag is raised, so the next executeBindings pass reads
        // the new model.
        this.mSale = Sale;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding of property 14 and then schedules executeBindings.
        // The flag set just above is what makes that pass reapply the listener.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so a setSale that arrives during
        // the pass sets a fresh bit and causes a further pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // sale
        SaleViewModel sale = mSale;
        // sale.anulujClick(android.view.View)
        android.view.View.OnClickListener saleAnulujClickAndroidViewViewOnClickListener = null;

        // Example: after setSale(null) the flags are 0x1, the mask matches, sale is null, the
        // listener stays null, and the call further down removes any earlier listener from the
        // button.
        if ((dirtyFlags & 0x3L) != 0) {

                if (sale != null) {
                    // read sale::anulujClick
                    saleAnulujClickAndroidViewViewOnClickListener = (((mSaleAnulujClickAndroidViewViewOnClickListener == null) ? (mSaleAnulujClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mSaleAnulujClickAndroidViewViewOnClickListener).setValue(sale));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Passing null removes the previous listener, so the button stops reacting once sale
            // is cleared.
            this.mboundView1.setOnClickListener(saleAnulujClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private SaleViewModel value;
        public OnClickListenerImpl setValue(SaleViewModel value) {
            this.value = value;
            // Returns null for a null model, so the result can go straight to setOnClickListener
            // and leave the button without a listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, and its view, to the model stored by the last setValue.
            this.value.anulujClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sale
        flag 1 (0x2L): null
    flag mapping end*/
}
