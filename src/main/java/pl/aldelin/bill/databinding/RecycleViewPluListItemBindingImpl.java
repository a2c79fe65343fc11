/*
 * Binds one list row's views to a PluViewModel, showing the current string of its editTextPluName
 * LiveData in textViewPluName. Changes arrive through setPlu or setVariable, which replace the
 * whole model, and through onFieldChange, which reports a new LiveData value. Each of these only
 * ORs a bit into mDirtyFlags and asks for a rebind. executeBindings later takes and clears those
 * bits under the lock, re-reads the model, re-registers the LiveData observer and writes the text.
 */
package pl.aldelin.bill.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.aldelin.bill.R;

public class RecycleViewPluListItemBindingImpl extends RecycleViewPluListItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have ids but no bound expression get fixed slots in the bindings array: slot
        // 2 for layout1 and slot 3 for textViewPluPrice. Slots 0 and 1 hold the root and the name
        // text view.
        sViewsWithIds.put(R.id.layout1, 2);
        sViewsWithIds.put(R.id.textViewPluPrice, 3);
    }

    public RecycleViewPluListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of 4 slots, matching the 4 views the
        // private constructor casts out of it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RecycleViewPluListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields: only slot 0, editTextPluName, is watched.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Resets the tags of the two views that carry bound expressions, after mapBindings has
        // used them to find those views.
        this.relativeLayout.setTag(null);
        this.textViewPluName.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x4, so the first
        // executeBindings fills the text view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: 0x4 alone already passes the 0x7 test in
                // executeBindings, so any older bits would add nothing.
                mDirtyFlags = 0x4L;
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
        // 10 is the binding variable id of plu
        if (10 == variableId) {
            // A value of another type makes the cast throw ClassCastException.
            setPlu((pl.aldelin.bill.ui.plu.PluViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPlu(@Nullable pl.aldelin.bill.ui.plu.PluViewModel Plu) {
        this.mPlu = Plu;
        synchronized(this) {
            // 0x2 marks a new model, which may also bring a different editTextPluName LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePluEditTextPluName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePluEditTextPluName(androidx.lifecycle.MutableLiveData<java.lang.String> PluEditTextPluName, int fieldId) {
        // field id 0 stands for a change of the whole value
        if (fieldId == 0) {
            synchronized(this) {
                    // Returning true after setting 0x1 tells ViewDataBinding the change matters,
                    // so it schedules a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared inside one lock, so a change that lands while the
            // views are being written sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pl.aldelin.bill.ui.plu.PluViewModel plu = mPlu;
        androidx.lifecycle.MutableLiveData<java.lang.String> pluEditTextPluName = null;
        java.lang.String pluEditTextPluNameGetValue = null;

        // All three bits share the mask 0x7. For example, 0x1 after a new LiveData value still
        // re-reads the model and rewrites the text.
        if ((dirtyFlags & 0x7L) != 0) {



                if (plu != null) {
                    // read Plu.editTextPluName
                    pluEditTextPluName = plu.editTextPluName;
                }
                // Points observer slot 0 at the current LiveData, or at null when plu is null, so
                // a replaced model's old LiveData no longer drives this row.
                updateLiveDataRegistration(0, pluEditTextPluName);


                if (pluEditTextPluName != null) {
                    // read Plu.editTextPluName.getValue()
                    pluEditTextPluNameGetValue = pluEditTextPluName.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // When plu or its LiveData is null, the value passed here is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewPluName, pluEditTextPluNameGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): plu.editTextPluName
        flag 1 (0x2L): plu
        flag 2 (0x4L): null
    flag mapping end*/
}
