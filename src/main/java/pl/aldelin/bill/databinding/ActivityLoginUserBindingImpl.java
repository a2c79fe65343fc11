/*
 * Concrete login binding that finds the layout's views once and hands them to the abstract parent.
 * The static block maps each view id to a slot in the bindings array. mapBindings fills eight
 * slots, with slot 0 holding the root RelativeLayout, and the private constructor casts the slots
 * into the parent's fields. Dirty flags, guarded by the instance lock, record pending work:
 * invalidateAll sets them, hasPendingBindings reads them, and executeBindings clears them without
 * updating any view.
 */
package pl.aldelin.bill.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.aldelin.bill.R;

public class ActivityLoginUserBindingImpl extends ActivityLoginUserBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so null goes to mapBindings.
        sIncludes = null;
        // These slot numbers must match the bindings[] indices that the private constructor reads.
        // For example, R.id.Footer goes to slot 7, and the constructor casts slot 7 to
        // FrameLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.addOperator, 1);
        sViewsWithIds.put(R.id.btnAddOperator, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.textViewChooseOperator, 4);
        sViewsWithIds.put(R.id.listUser, 5);
        sViewsWithIds.put(R.id.recycleUser, 6);
        sViewsWithIds.put(R.id.Footer, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityLoginUserBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityLoginUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are declared, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Drops the tag the root view carried from the layout, and setRootTag then stores this
        // binding on root so lookups from the view return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks the binding as pending, and requestRebind then schedules
                // executeBindings.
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
        // Only variable id 7 is handled. Any other id sets nothing and returns false, which tells
        // the caller the variable does not belong to this layout.
        if (7 == variableId) {
            setLogin((pl.aldelin.bill.ui.users.UserLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLogin(@Nullable pl.aldelin.bill.ui.users.UserLoginViewModel Login) {
        // Only the field is stored here: no dirty bit is set and no rebind is requested.
        this.mLogin = Login;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset under the same lock that invalidateAll uses. A concurrent
        // invalidate is therefore either captured in this pass or left for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
