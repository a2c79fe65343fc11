/*
 * Data-binding class for a receipts list row. Its static table maps the name, count and price view
 * IDs to slots 1 to 3, and slot 0 holds the root. The constructor reorders those slots into the
 * parent's count, name, price order and marks the binding dirty. The stored Receipts feeds no
 * expression, so rebinding only resets the flags.
 */
package pl.aldelin.bill.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.aldelin.bill.R;

public class RecyclerViewReceiptsItemBindingImpl extends RecyclerViewReceiptsItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow table order: name gets 1, count 2, price 3, leaving slot 0 for the
        // root and 4 slots in total.
        sViewsWithIds.put(R.id.textViewName, 1);
        sViewsWithIds.put(R.id.textViewCount, 2);
        sViewsWithIds.put(R.id.textViewPrice, 3);
    }

    public RecyclerViewReceiptsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RecyclerViewReceiptsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 1, 3 are passed so that count, name and price land in the parent's matching
        // parameters.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.relativeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 1 (0x2) is raised; with no dependent expressions, executeBindings
                // simply clears it.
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
        if (13 == variableId) {
            setReceipts((pl.aldelin.bill.data.Receipts) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReceipts(@Nullable pl.aldelin.bill.data.Receipts Receipts) {
        // Just stores the value, with no dirty flag or rebind, since no view depends on it.
        this.mReceipts = Receipts;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock makes hasPendingBindings report false after the first bind
            // pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): receipts
        flag 1 (0x2L): null
    flag mapping end*/
}
