/*
 * Fills the header printer binding. Ten ids are given slots 1 to 10, and mapBindings walks the
 * root into an eleven-slot array. The private constructor passes each cast slot to the base
 * constructor, whose parameter order differs from the slot order. With no variables or
 * expressions, the dirty flags only record that a rebind is due, and executeBindings clears them.
 */
package pl.aldelin.bill.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.aldelin.bill.R;

public class ActivityHeaderPrinterBindingImpl extends ActivityHeaderPrinterBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.editTextName, 1);
        sViewsWithIds.put(R.id.editTextStreet, 2);
        sViewsWithIds.put(R.id.editTextStreetNo, 3);
        sViewsWithIds.put(R.id.editTextStreetNo2, 4);
        sViewsWithIds.put(R.id.editTextPostCode, 5);
        sViewsWithIds.put(R.id.editTextCity, 6);
        sViewsWithIds.put(R.id.editTextOther, 7);
        sViewsWithIds.put(R.id.buttonAnuluj, 8);
        sViewsWithIds.put(R.id.button3, 9);
        sViewsWithIds.put(R.id.button, 10);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityHeaderPrinterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root at 0 plus the ten ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityHeaderPrinterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked mapping: editTextName is slot 1 but the fifth view argument, after button (10),
        // button3 (9), buttonAnuluj (8) and editTextCity (6). Two swapped EditText slots would
        // still compile, so each slot must be checked against its id.
        super(bindingComponent, root, 0
            , (Button) bindings[10]
            , (Button) bindings[9]
            , (Button) bindings[8]
            , (EditText) bindings[6]
            , (EditText) bindings[1]
            , (EditText) bindings[7]
            , (EditText) bindings[5]
            , (EditText) bindings[2]
            , (EditText) bindings[3]
            , (EditText) bindings[4]
            );
        // The root here is a LinearLayout in slot 0; its tag is cleared once the map is built.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the sole flag and means everything must be rebound.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any id is answered with true, and nothing is kept.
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
            // Reading and emptying the flags under the same lock that invalidateAll uses keeps a
            // concurrent invalidate from being lost between the read and the clear.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
