/*
 * Concrete binding for a menu row. The constructor maps the root LinearLayout and three id-tagged
 * views into a four-slot array and passes the two ImageViews and the TextView to the base. No
 * variable or expression is bound, so each binding pass only clears the dirty flags.
 */
package pl.aldelin.bill.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.aldelin.bill.R;

/**
 * The row declares no variables; MenuListAdapter fills the views itself.
 */
public class RecycleViewMenuItemBindingImpl extends RecycleViewMenuItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots by id are imageViewMenu 1, textViewMenuTitle 2 and imageViewInfo 3, with 0 for the
        // root. The constructor passes slot 3 first because the base takes imageViewInfo first.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageViewMenu, 1);
        sViewsWithIds.put(R.id.textViewMenuTitle, 2);
        sViewsWithIds.put(R.id.imageViewInfo, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * All bits start set, so the binding counts as pending until the constructor's invalidateAll
     * narrows the value to 0x1 and the first pass clears it.
     */
    private long mDirtyFlags = -1L;

    public RecycleViewMenuItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots hold the root plus three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RecycleViewMenuItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[3],
                (android.widget.ImageView) bindings[1],
                (android.widget.TextView) bindings[2]
                );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Mapping is done, so the root's tag is cleared, and setRootTag then records this binding
        // on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Only the flags are reset, because nothing is written into the views.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
