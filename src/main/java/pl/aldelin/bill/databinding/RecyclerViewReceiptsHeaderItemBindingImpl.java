/*
 * Concrete binding for a receipts header row, made of a RelativeLayout root and four TextViews
 * found by id: textViewNo, textViewDate, textViewPoz and textViewVal. Its one variable, a
 * pl.aldelin.bill.data.Receipts under id 13, is kept in mReceipts by setReceipts without raising a
 * dirty bit or a change notification. invalidateAll sets the full-rebind bit 0x2, and
 * requestRebind later runs executeBindings, which only clears the bits.
 */
package pl.aldelin.bill.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.aldelin.bill.R;

/**
 * Row binding for the receipts header list. The Receipts variable is stored but written into
 * no view; the adapter fills the texts itself.
 */
public class RecyclerViewReceiptsHeaderItemBindingImpl extends RecyclerViewReceiptsHeaderItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots by id are textViewNo 1, textViewDate 2, textViewPoz 3 and textViewVal 4, with slot
        // 0 for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textViewNo, 1);
        sViewsWithIds.put(R.id.textViewDate, 2);
        sViewsWithIds.put(R.id.textViewPoz, 3);
        sViewsWithIds.put(R.id.textViewVal, 4);
    }

    public RecyclerViewReceiptsHeaderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots hold the root plus the four TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RecyclerViewReceiptsHeaderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the root, then date (2), no (1), poz (3) and val (4). Swapping two
        // TextView casts would still compile but bind the wrong views.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Mapping is done, so the root's tag is cleared, and setRootTag then records this binding
        // on it.
        this.relativeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; bit 0x1 for receipts is never raised by setReceipts.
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
        // 13 is the variable id for receipts, and any other id returns false.
        if (13 == variableId) {
            setReceipts((pl.aldelin.bill.data.Receipts) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * setReceipts sends no notifyPropertyChanged either, so observers are not told of a new value.
     */
    @Override
    public void setReceipts(@Nullable pl.aldelin.bill.data.Receipts Receipts) {
        // No expression reads receipts, so nothing is marked dirty.
        this.mReceipts = Receipts;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given 0 local fields, so no observable-field change reaches this switch.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits raised during the pass survive for the next one, and this pass has nothing to
            // write.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): receipts
        flag 1 (0x2L): null
    flag mapping end*/
}
