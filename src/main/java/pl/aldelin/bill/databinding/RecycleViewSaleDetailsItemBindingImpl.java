/*
 * Concrete binding for a sale-details row with minus and plus ImageButtons and TextViews for item
 * name, code and price. The constructor maps the root LinearLayout and the five id-tagged views
 * into a six-slot array, passes them to the base in its parameter order, and registers the binding
 * on the root. It declares no variables and binds no expressions, so a binding pass leaves every
 * view unchanged and only clears the dirty flags.
 */
package pl.aldelin.bill.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.aldelin.bill.R;

public class RecycleViewSaleDetailsItemBindingImpl extends RecycleViewSaleDetailsItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers by id are minus 1, name 2, code 3, price 4 and plus 5, with slot 0 for the
        // root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgButtonMinus, 1);
        sViewsWithIds.put(R.id.itemName, 2);
        sViewsWithIds.put(R.id.itemCode, 3);
        sViewsWithIds.put(R.id.itemPrice, 4);
        sViewsWithIds.put(R.id.imgButtonPlus, 5);
    }

    public RecycleViewSaleDetailsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots hold the root plus the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RecycleViewSaleDetailsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives minus (1), plus (5), code (3), name (2), price (4) and the root (0).
        // Each cast must stay paired with its slot, because swapping two casts of the same view
        // type still compiles but binds the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Mapping is done, so the tag on layout1 is cleared, and setRootTag then records this
        // binding on the root view.
        this.layout1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag and stands for a full rebind.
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
        // Returns true for every id although there is no variable to store.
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
            // The swap under the lock leaves bits raised during the pass for the next one, and the
            // pass has nothing to write.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
