/*
 * Binds the PLU list screen: sixteen views reach the base class's fields. Two of them, the
 * find-cancel and add buttons in slots 1 and 2, get click listeners that call methods on the PLU
 * view model. setPlu stores the model, raises flag 0x1 and requests a rebind. When 0x1 or the
 * full-refresh flag 0x4 is set, executeBindings takes the flags under the lock, re-points two
 * cached listener stubs at the current model and installs them. A null model removes both
 * listeners.
 */
package pl.aldelin.bill.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pl.aldelin.bill.R;
import pl.aldelin.bill.ui.plu.PluListActivity;
import pl.aldelin.bill.ui.plu.PluViewModel;

/**
 * The Cancel button (slot 1) calls plu.anulujPluClick and the Add button (slot 2) plu.addNewPluClick; presenter is only stored.
 */
public class ActivityPluListBindingImpl extends ActivityPluListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Ids fill slots 3 to 16; slots 1 and 2 hold the two listener buttons, which have no id entry,
     * and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.pluLisHeader, 3);
        sViewsWithIds.put(R.id.findName, 4);
        sViewsWithIds.put(R.id.editTextFindPlu, 5);
        sViewsWithIds.put(R.id.imageViewClear, 6);
        sViewsWithIds.put(R.id.orderby, 7);
        sViewsWithIds.put(R.id.buttonPluOrderByName, 8);
        sViewsWithIds.put(R.id.buttonPluOrderByPrice, 9);
        sViewsWithIds.put(R.id.list, 10);
        sViewsWithIds.put(R.id.recyclerViewListPlu, 11);
        sViewsWithIds.put(R.id.summary, 12);
        sViewsWithIds.put(R.id.textView, 13);
        sViewsWithIds.put(R.id.txtSumPlu, 14);
        sViewsWithIds.put(R.id.footer, 15);
        sViewsWithIds.put(R.id.buttonPluPrinter, 16);
    }
    @NonNull
    private final LinearLayout mboundView0;

    // variables
    private OnClickListenerImpl mPluAnulujPluClickAndroidViewViewOnClickListener;
    /**
     * One stub per target method; each is created on first use and reused on later rebinds.
     */
    private OnClickListenerImpl1 mPluAddNewPluClickAndroidViewViewOnClickListener;

    public ActivityPluListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root, the two listener buttons and fourteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityPluListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 2 (the add button)
        // goes first and slot 16 fifth. Each cast must match the view type in its slot.
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (Button) bindings[1]
            , (Button) bindings[8]
            , (Button) bindings[9]
            , (Button) bindings[16]
            , (EditText) bindings[5]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[15]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[11]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            );
        // The two listener buttons drop their tags once mapped, as the root does below.
        this.buttonAddPlu.setTag(null);
        this.buttonPluFindCancel.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full refresh; the 0x5 mask in executeBindings includes it, so the
                // first pass sets both listeners even before setPlu is called, leaving them null.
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
        // 10 and 11 are the ids for plu and presenter; any other id returns false.
        if (10 == variableId) {
            setPlu((PluViewModel) variable);
        }
        else if (11 == variableId) {
            setPresenter((PluListActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPlu(@Nullable PluViewModel Plu) {
        this.mPlu = Plu;
        synchronized(this) {
            // Flag 0x1 must be raised before requestRebind so the scheduled pass sees the new
            // model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public void setPresenter(@Nullable PluListActivity Presenter) {
        this.mPresenter = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step, so a setPlu arriving during the pass
        // raises 0x1 again for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // plu
        PluViewModel plu = mPlu;
        // plu.anulujPluClick(android.view.View)
        android.view.View.OnClickListener pluAnulujPluClickAndroidViewViewOnClickListener = null;
        // plu.addNewPluClick(android.view.View)
        android.view.View.OnClickListener pluAddNewPluClickAndroidViewViewOnClickListener = null;

        // 0x5 = 0x1 (plu) | 0x4 (full refresh). Example: after setPlu(vm) the flags are 0x1, 0x1 &
        // 0x5 is non-zero, and both buttons are rewired to vm.
        if ((dirtyFlags & 0x5L) != 0) {

                // Both stubs are re-pointed together; with a null plu, both locals stay null.
                if (plu != null) {
                    // read plu::anulujPluClick
                    pluAnulujPluClickAndroidViewViewOnClickListener = (((mPluAnulujPluClickAndroidViewViewOnClickListener == null) ? (mPluAnulujPluClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPluAnulujPluClickAndroidViewViewOnClickListener).setValue(plu));
                    // read plu::addNewPluClick
                    pluAddNewPluClickAndroidViewViewOnClickListener = (((mPluAddNewPluClickAndroidViewViewOnClickListener == null) ? (mPluAddNewPluClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPluAddNewPluClickAndroidViewViewOnClickListener).setValue(plu));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // Installing null clears the previous listener, so taps call nothing until a model is
            // set again.
            this.buttonPluFindCancel.setOnClickListener(pluAnulujPluClickAndroidViewViewOnClickListener);
            this.buttonAddPlu.setOnClickListener(pluAddNewPluClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private PluViewModel value;
        public OnClickListenerImpl setValue(PluViewModel value) {
            this.value = value;
            // A null model yields no listener at all rather than a stub with a null target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this stub is on a button, because setValue returns null
            // otherwise.
            this.value.anulujPluClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private PluViewModel value;
        public OnClickListenerImpl1 setValue(PluViewModel value) {
            this.value = value;
            // Same rule as the first stub: a null model gives a null listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to the model's add handler.
            this.value.addNewPluClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): plu
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
