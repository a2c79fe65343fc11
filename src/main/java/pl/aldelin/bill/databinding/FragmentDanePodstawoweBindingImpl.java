/*
 * Implements the fragment_dane_podstawowe binding by collecting the layout's views into an array
 * and handing each slot to the parent constructor. A static table maps view ids to array slots,
 * and mapBindings walks the inflated tree once to fill 23 slots, with slot 0 holding the root
 * RelativeLayout. There are no variables or observed fields, so the cycle of invalidateAll,
 * requestRebind and executeBindings only sets and clears one flag and writes nothing to the views.
 */
package pl.aldelin.bill.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.aldelin.bill.R;

public class FragmentDanePodstawoweBindingImpl extends FragmentDanePodstawoweBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null tells mapBindings there are no included layouts whose bindings it must create.
        sIncludes = null;
        // Each id maps to the slot where mapBindings stores that view, and these numbers must
        // match the indexes the private constructor reads; for example R.id.category goes to 8,
        // and bindings[8] becomes the category argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tryb, 1);
        sViewsWithIds.put(R.id.checkBox, 2);
        sViewsWithIds.put(R.id.textView20, 3);
        sViewsWithIds.put(R.id.spinnerTryb, 4);
        sViewsWithIds.put(R.id.nip, 5);
        sViewsWithIds.put(R.id.textView29, 6);
        sViewsWithIds.put(R.id.editTextNip, 7);
        sViewsWithIds.put(R.id.category, 8);
        sViewsWithIds.put(R.id.textView16, 9);
        sViewsWithIds.put(R.id.spinneCategory, 10);
        sViewsWithIds.put(R.id.uses, 11);
        sViewsWithIds.put(R.id.textView17, 12);
        sViewsWithIds.put(R.id.spinnerUses, 13);
        sViewsWithIds.put(R.id.type, 14);
        sViewsWithIds.put(R.id.textView18, 15);
        sViewsWithIds.put(R.id.spinnerType, 16);
        sViewsWithIds.put(R.id.number, 17);
        sViewsWithIds.put(R.id.textView19, 18);
        sViewsWithIds.put(R.id.spinnerNumber, 19);
        sViewsWithIds.put(R.id.ewidencja, 20);
        sViewsWithIds.put(R.id.textView33, 21);
        sViewsWithIds.put(R.id.editTextEwidencyjny, 22);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentDanePodstawoweBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 23 is the size of the array mapBindings fills: slot 0 for the root plus the 22
        // mapped ids, numbered 1 to 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentDanePodstawoweBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, because nothing in this layout is tracked; each slot is cast
        // to its field's view type, so a view of another type under one of these ids fails here
        // with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[7]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.Spinner) bindings[10]
            , (android.widget.Spinner) bindings[19]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.Spinner) bindings[16]
            , (android.widget.Spinner) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root, which lets
        // the binding be found again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a pending pass, even though the pass has no expressions to evaluate.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag this binding uses, and it stands for a full refresh.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from invalidateAll until executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every slot, so no field change here schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and reset under the lock, so a flag set while a pass runs survives for
        // the next pass; nothing is then written because the layout binds no expressions.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
