/*
 * Keeps tvSumValue showing the current value of the sumValue LiveData of the SaleViewModel given
 * to setDisplay. Three dirty flags record what changed: the sum value, the model itself, or a full
 * invalidation. Any of them makes executeBindings re-read the model, move the LiveData observer in
 * slot 0 to the current sumValue, and write its value to the text view. A change to the LiveData
 * arrives through onFieldChange, which sets its flag and returns true so that the base class
 * schedules a new pass.
 */
package pl.aldelin.bill.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.aldelin.bill.R;

public class FragmentDisplayBindingImpl extends FragmentDisplayBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only tvSum is looked up by id; tvSumValue fills slot 1 through the binding tag it
        // carries in the layout, and that tag is cleared in the constructor.
        sViewsWithIds.put(R.id.tvSum, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentDisplayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, tvSumValue at 1 and tvSum at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentDisplayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, which holds the sumValue LiveData.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSumValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation flag; it lies inside the 0x7 mask, so the next pass
                // rewrites the text.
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
        // Id 3 is the same id that setDisplay reports through notifyPropertyChanged, so
        // setVariable(3, model) behaves like setDisplay(model); any other id is refused by
        // returning false.
        if (3 == variableId) {
            setDisplay((pl.aldelin.bill.ui.sale.SaleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDisplay(@Nullable pl.aldelin.bill.ui.sale.SaleViewModel Display) {
        this.mDisplay = Display;
        synchronized(this) {
            // 0x2 marks the model as replaced, so the next pass reads sumValue from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only slot registered, through updateLiveDataRegistration in
                // executeBindings.
                return onChangeDisplaySumValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDisplaySumValue(androidx.lifecycle.MutableLiveData<java.lang.String> DisplaySumValue, int fieldId) {
        // A fieldId of 0 means the whole LiveData value changed; any other id is ignored and
        // returns false, so no pass is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String displaySumValueGetValue = null;
        pl.aldelin.bill.ui.sale.SaleViewModel display = mDisplay;
        androidx.lifecycle.MutableLiveData<java.lang.String> displaySumValue = null;

        // Any of the three flags forces a full re-read; for example, after setDisplay(null) the
        // flags are 0x2, display is null, slot 0 is re-registered with null and the text becomes
        // null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (display != null) {
                    // read Display.sumValue
                    displaySumValue = display.sumValue;
                }
                // The registration happens before the read, so later setValue or postValue calls
                // reach onFieldChange; the LiveData is observed only after a lifecycle owner has
                // been set on the binding.
                updateLiveDataRegistration(0, displaySumValue);


                if (displaySumValue != null) {
                    // read Display.sumValue.getValue()
                    displaySumValueGetValue = displaySumValue.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text is unchanged, which
            // avoids needless text updates on repeated passes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSumValue, displaySumValueGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Display.sumValue
        flag 1 (0x2L): Display
        flag 2 (0x4L): null
    flag mapping end*/
}
