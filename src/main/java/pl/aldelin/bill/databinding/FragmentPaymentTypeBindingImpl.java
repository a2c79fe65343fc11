/*
 * Connects the payment-type screen's views to a SaleViewModel variable that has no bound
 * expressions. The static ID table and mapBindings find the seven views, and the constructor hands
 * them to the base class. The dirty-flag word only records that a pass is due. setSale stores the
 * model without touching the flags, and executeBindings only clears them, so a rebind leaves every
 * view unchanged and the model is simply held for readers of the binding.
 */
package pl.aldelin.bill.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.aldelin.bill.R;
import pl.aldelin.bill.ui.sale.SaleViewModel;

public class FragmentPaymentTypeBindingImpl extends FragmentPaymentTypeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the array that mapBindings fills; slot 0 is the root,
        // so the IDs take slots 1 to 6 and the array size passed below is 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView9, 1);
        sViewsWithIds.put(R.id.btnCash, 2);
        sViewsWithIds.put(R.id.btnCard, 3);
        sViewsWithIds.put(R.id.btnPrzelew, 4);
        sViewsWithIds.put(R.id.chbInvoice, 5);
        sViewsWithIds.put(R.id.button4, 6);
    }
    /**
     * Every bit is set at first, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the word to the single bit 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentPaymentTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observable fields are watched. Each cast takes the slot the static
        // table assigned: bindings[3] is the view with ID btnCard and bindings[0] is the root. The
        // argument order must match the base class constructor.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all bit named in the flag table below; no other bit is ever set
                // in this class.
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
        // Only variable id 14 is accepted; any other id leaves the binding untouched and returns
        // false.
        if (14 == variableId) {
            setSale((SaleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSale(@Nullable SaleViewModel Sale) {
        this.mSale = Sale;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change arriving during the pass is kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    /* flag mapping
        flag 0 (0x1L): sale
        flag 1 (0x2L): null
    flag mapping end*/
}
