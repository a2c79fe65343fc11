/*
 * Concrete binding for an operator row, made of a RelativeLayout root and one TextView found by
 * id. It accepts one variable, a pl.aldelin.bill.data.Users under id 18, which setUser stores in
 * mUser. The flag mapping reserves 0x1 for that variable and 0x2 for a full rebind.
 * executeBindings clears whatever bits are set without touching either view.
 */
package pl.aldelin.bill.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.aldelin.bill.R;

/**
 * Row binding for the operator list. The user variable is stored but written into no view;
 * the adapter sets the name itself.
 */
public class RecycleViewUserListItemBindingImpl extends RecycleViewUserListItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // textViewUserName goes to slot 1, and slot 0 is the root RelativeLayout.
        sViewsWithIds.put(R.id.textViewUserName, 1);
    }

    public RecycleViewUserListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots hold the root and the name view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RecycleViewUserListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the root first, as relativeLayout, and then the name TextView.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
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
                // Sets the full-rebind bit 0x2; setUser never raises bit 0x1.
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
        // 18 is the variable id for user. Other ids return false, so the caller can tell the
        // variable does not belong to this layout.
        if (18 == variableId) {
            setUser((pl.aldelin.bill.data.Users) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * setUser raises no notifyPropertyChanged, so observers of this binding hear nothing about a
     * new user.
     */
    @Override
    public void setUser(@Nullable pl.aldelin.bill.data.Users User) {
        // No expression reads user, so nothing is marked dirty.
        this.mUser = User;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base got 0 local fields, so no observable-field change ever arrives here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, and there is nothing to write
            // afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
