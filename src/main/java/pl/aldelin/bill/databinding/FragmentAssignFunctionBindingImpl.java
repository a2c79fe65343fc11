/*
 * Connects the function-list layout to its binding. A two-slot array holds the FrameLayout root
 * and the RecyclerView; the list goes to the parent and the root is kept here. The model set
 * through setVariable or setAssignFunction is only stored. executeBindings updates no view and
 * just clears the dirty bits, which hasPendingBindings reports.
 */
package pl.aldelin.bill.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pl.aldelin.bill.R;
import pl.aldelin.bill.ui.function_keys.AssignFunctionViewModel;

public class FragmentAssignFunctionBindingImpl extends FragmentAssignFunctionBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rvFunctionsList, 1);
    }
    /**
     * Unlike the colour layout, the root here is a FrameLayout, and the cast in the constructor
     * must match it.
     */
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentAssignFunctionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root plus rvFunctionsList.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentAssignFunctionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag mapBindings used to recognise the root, before the binding itself is
        // stored on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit is 0x2 because 0x1 belongs to the model.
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
        // Only property id 1 is accepted; the result tells the caller whether the variable belongs
        // here.
        if (1 == variableId) {
            setAssignFunction((AssignFunctionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model without setting a dirty bit or requesting a rebind.
     */
    public void setAssignFunction(@Nullable AssignFunctionViewModel AssignFunction) {
        this.mAssignFunction = AssignFunction;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): assignFunction
        flag 1 (0x2L): null
    flag mapping end*/
}
