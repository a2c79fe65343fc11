/*
 * Concrete binding for the about screen. The static table maps each view id to a slot in the
 * bindings array, and mapBindings fills 13 slots from the view tree, with the root LinearLayout in
 * slot 0. The private constructor then hands slots 1 to 12 to the superclass in its parameter
 * order. The layout has no variables and no observed fields, so the dirty flag that invalidateAll
 * sets is only read and cleared again in executeBindings.
 */
package pl.aldelin.bill.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.aldelin.bill.R;

/**
 * No variables: binding passes only clear the dirty flags.
 */
public class ActivityAboutBindingImpl extends ActivityAboutBinding {

    /**
     * There are no included layouts, so mapBindings resolves only the ids listed in sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the indexes read in the private constructor; for example,
        // R.id.txtData goes to slot 1, which becomes the txtData argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtData, 1);
        sViewsWithIds.put(R.id.txtWersja, 2);
        sViewsWithIds.put(R.id.txtAndroid, 3);
        sViewsWithIds.put(R.id.txtIp, 4);
        sViewsWithIds.put(R.id.txtSprzet, 5);
        sViewsWithIds.put(R.id.txtUnikat, 6);
        sViewsWithIds.put(R.id.textView100, 7);
        sViewsWithIds.put(R.id.txtSN, 8);
        sViewsWithIds.put(R.id.btnSamouczek, 9);
        sViewsWithIds.put(R.id.btnAktualizacja, 10);
        sViewsWithIds.put(R.id.buttonLicense, 11);
        sViewsWithIds.put(R.id.button5, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root in slot 0 plus the 12 id-mapped views in slots 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: btnAktualizacja comes
        // from slot 10, then btnSamouczek from slot 9. Changing an index would wire a view to the
        // wrong field, or fail the cast where the types differ.
        super(bindingComponent, root, 0,
                (android.widget.Button) bindings[10],
                (android.widget.Button) bindings[9],
                (android.widget.Button) bindings[12],
                (android.widget.Button) bindings[11],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[2]
                );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root LinearLayout's tag; setRootTag then stores this binding on the root view
        // so that bind can find it later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in use; while it is set, hasPendingBindings reports true.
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
        // Taking and zeroing the flags under the lock is the whole pass; nothing here reads
        // dirtyFlags, and the clear makes hasPendingBindings return false afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
