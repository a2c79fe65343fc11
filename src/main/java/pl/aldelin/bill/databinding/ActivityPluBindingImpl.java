/*
 * Binds the PLU edit screen's layout to a PluViewModel in both directions. Three LiveData strings
 * on the view model (code, price, name) fill three EditTexts, and text watchers write user edits
 * back into the same LiveData. The Cancel, Delete and OK buttons forward clicks to the view model.
 * Changes are recorded as bits in mDirtyFlags by setPlu, invalidateAll and the LiveData callbacks
 * in onFieldChange. Each requestRebind later leads to executeBindings, which reads and clears
 * those bits and updates only the views whose bits were set.
 */
package pl.aldelin.bill.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import pl.aldelin.bill.R;
import pl.aldelin.bill.ui.plu.PluViewModel;

/**
 * Concrete binding for the PLU screen; the view fields it fills (buttons, edit texts, spinners,
 * layouts) are declared in ActivityPluBinding.
 */
public class ActivityPluBindingImpl extends ActivityPluBinding  {

    /**
     * Null because this layout has no included sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view ids to their slot in the bindings array built by mapBindings. Only
        // slots 7 to 22 appear here; slots 0 to 6 hold the root and the views that carry binding
        // expressions, which are located by tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.pluHeader, 8);
        sViewsWithIds.put(R.id.imageViewPlu, 9);
        sViewsWithIds.put(R.id.textView3, 10);
        sViewsWithIds.put(R.id.pluContent, 11);
        sViewsWithIds.put(R.id.textView5, 12);
        sViewsWithIds.put(R.id.pluEan, 13);
        sViewsWithIds.put(R.id.textViewEan, 14);
        sViewsWithIds.put(R.id.pricePlu, 15);
        sViewsWithIds.put(R.id.textViewPluPrice, 16);
        sViewsWithIds.put(R.id.textViewPluPtu, 17);
        sViewsWithIds.put(R.id.spinnerPluPtu, 18);
        sViewsWithIds.put(R.id.pluUnit, 19);
        sViewsWithIds.put(R.id.textViewPluUnit, 20);
        sViewsWithIds.put(R.id.spinnerPluUnit, 21);
        sViewsWithIds.put(R.id.pluFooter, 22);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private OnClickListenerImpl mPluAnulujPluClickAndroidViewViewOnClickListener;
    /**
     * Click-listener holders are created once on first bind and then reused, with only their view
     * model reference replaced on later binds.
     */
    private OnClickListenerImpl1 mPluDeletePluClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPluAddPluClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener editTextPluEanandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of plu.editTextPluCode.getValue()
            //         is plu.editTextPluCode.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editTextPluEan);
            // plu.editTextPluCode
            androidx.lifecycle.MutableLiveData<java.lang.String> pluEditTextPluCode = null;
            // plu != null
            boolean pluJavaLangObjectNull = false;
            // plu.editTextPluCode != null
            boolean pluEditTextPluCodeJavaLangObjectNull = false;
            // plu
            PluViewModel plu = mPlu;

            pluJavaLangObjectNull = (plu) != (null);
            if (pluJavaLangObjectNull) {

                pluEditTextPluCode = plu.editTextPluCode;

                pluEditTextPluCodeJavaLangObjectNull = (pluEditTextPluCode) != (null);
                if (pluEditTextPluCodeJavaLangObjectNull) {

                    // Setting the LiveData makes its observer set flag 0x1 and schedule a rebind,
                    // which calls setText on this same EditText. TextViewBindingAdapter.setText
                    // leaves the view untouched when the text is unchanged, so this does not loop.
                    pluEditTextPluCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same as the EAN listener, but copies editTextPluName's text into plu.editTextPluName.
     */
    private InverseBindingListener editTextPluNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of plu.editTextPluName.getValue()
            //         is plu.editTextPluName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editTextPluName);
            // plu
            PluViewModel plu = mPlu;
            // plu != null
            boolean pluJavaLangObjectNull = false;
            // plu.editTextPluName
            androidx.lifecycle.MutableLiveData<java.lang.String> pluEditTextPluName = null;
            // plu.editTextPluName != null
            boolean pluEditTextPluNameJavaLangObjectNull = false;


            pluJavaLangObjectNull = (plu) != (null);
            if (pluJavaLangObjectNull) {


                pluEditTextPluName = plu.editTextPluName;

                pluEditTextPluNameJavaLangObjectNull = (pluEditTextPluName) != (null);
                if (pluEditTextPluNameJavaLangObjectNull) {

                    pluEditTextPluName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for the price field; the value is stored as raw text, with no parsing into a
     * number here.
     */
    private InverseBindingListener editTextPluPriceandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of plu.editTextPluPrice.getValue()
            //         is plu.editTextPluPrice.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editTextPluPrice);
            // plu
            PluViewModel plu = mPlu;
            // plu != null
            boolean pluJavaLangObjectNull = false;
            // plu.editTextPluPrice
            androidx.lifecycle.MutableLiveData<java.lang.String> pluEditTextPluPrice = null;
            // plu.editTextPluPrice != null
            boolean pluEditTextPluPriceJavaLangObjectNull = false;


            pluJavaLangObjectNull = (plu) != (null);
            if (pluJavaLangObjectNull) {


                pluEditTextPluPrice = plu.editTextPluPrice;

                pluEditTextPluPriceJavaLangObjectNull = (pluEditTextPluPrice) != (null);
                if (pluEditTextPluPriceJavaLangObjectNull) {

                    pluEditTextPluPrice.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * 23 is the size of the bindings array and covers slots 0 to 22, the highest index used in
     * sViewsWithIds and in the cast list below.
     */
    public ActivityPluBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityPluBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields: slots 0, 1 and 2 for the code, price and
        // name LiveData used by updateLiveDataRegistration. The casts follow ActivityPluBinding's
        // constructor parameters, so each bindings index must match the view type at that
        // position.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.Spinner) bindings[18]
            , (android.widget.Spinner) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[7]
            );
        // Clears the tags used to locate bound views while mapping, so they do not remain as stray
        // view tags.
        this.buttonAnuluj.setTag(null);
        this.buttonDelete.setTag(null);
        this.buttonOk.setTag(null);
        this.editTextPluEan.setTag(null);
        this.editTextPluName.setTag(null);
        this.editTextPluPrice.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x10 and requests a rebind, so the first executeBindings pass also attaches the
        // text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. Bit 0x10 is included in every mask that executeBindings tests,
        // so this one bit forces every binding to rerun.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has work left to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 10, routed to setPlu. Any other id returns false so the caller
     * knows the variable does not belong to this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setPlu((PluViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the view model, sets bit 0x8 and schedules a rebind. The LiveData observers are moved
     * from the old view model to the new one only later, inside executeBindings, so a stale
     * model's LiveData keeps being observed until that pass runs.
     */
    public void setPlu(@Nullable PluViewModel Plu) {
        this.mPlu = Plu;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies property observers of this binding that variable 10 changed.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is code, 1 is price, 2
        // is name. Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangePluEditTextPluCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePluEditTextPluPrice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangePluEditTextPluName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePluEditTextPluCode(androidx.lifecycle.MutableLiveData<java.lang.String> PluEditTextPluCode, int fieldId) {
        // A LiveData change is reported with fieldId 0; any other id is ignored and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePluEditTextPluPrice(androidx.lifecycle.MutableLiveData<java.lang.String> PluEditTextPluPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePluEditTextPluName(androidx.lifecycle.MutableLiveData<java.lang.String> PluEditTextPluName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock. A change that arrives during this pass sets
        // fresh bits and is handled by the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Plu.EditTextPluCode
        androidx.lifecycle.MutableLiveData<java.lang.String> PluEditTextPluCode = null;
        // Plu
        PluViewModel pluFieldPlu = mPlu;
        // Plu.EditTextPluCode.getValue()
        java.lang.String pluEditTextPluCodeGetValue = null;
        // Plu.anulujPluClick(android.view.View)
        android.view.View.OnClickListener pluAnulujPluClickAndroidViewViewOnClickListener = null;
        // Plu.EditTextPluPrice.getValue()
        java.lang.String pluEditTextPluPriceGetValue = null;
        // Plu.EditTextPluPrice
        androidx.lifecycle.MutableLiveData<java.lang.String> PluEditTextPluPrice = null;
        // Plu.EditTextPluName.getValue()
        java.lang.String pluEditTextPluNameGetValue = null;
        // Plu.deletePluClick(android.view.View)
        android.view.View.OnClickListener pluDeletePluClickAndroidViewViewOnClickListener = null;
        // Plu.addPluClick(android.view.View)
        android.view.View.OnClickListener pluAddPluClickAndroidViewViewOnClickListener = null;
        // Plu.EditTextPluName
        androidx.lifecycle.MutableLiveData<java.lang.String> PluEditTextPluName = null;


        // 0x1f covers all five bits. When it is zero, none of the reads below run and all locals
        // stay null.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x18 means the view model itself changed (0x8) or everything was invalidated (0x10).
            // The listeners depend only on the view model, not on its LiveData values.
            if ((dirtyFlags & 0x18L) != 0) {

                    // With a null view model the three listener locals stay null, so the buttons
                    // below lose their click handlers.
                    if (pluFieldPlu != null) {
                        // read Plu::anulujPluClick
                        pluAnulujPluClickAndroidViewViewOnClickListener = (((mPluAnulujPluClickAndroidViewViewOnClickListener == null) ? (mPluAnulujPluClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPluAnulujPluClickAndroidViewViewOnClickListener).setValue(pluFieldPlu));
                        // read Plu::deletePluClick
                        pluDeletePluClickAndroidViewViewOnClickListener = (((mPluDeletePluClickAndroidViewViewOnClickListener == null) ? (mPluDeletePluClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPluDeletePluClickAndroidViewViewOnClickListener).setValue(pluFieldPlu));
                        // read Plu::addPluClick
                        pluAddPluClickAndroidViewViewOnClickListener = (((mPluAddPluClickAndroidViewViewOnClickListener == null) ? (mPluAddPluClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPluAddPluClickAndroidViewViewOnClickListener).setValue(pluFieldPlu));
                    }
            }
            // 0x19 adds bit 0x1 (code LiveData changed) to the view model bits. For example, after
            // setPlu alone the flags are 0x8, and 0x8 & 0x19 is nonzero, so the code value is
            // re-read.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (pluFieldPlu != null) {
                        // read Plu.EditTextPluCode
                        PluEditTextPluCode = pluFieldPlu.editTextPluCode;
                    }
                    // Moves the slot 0 observer onto the current LiveData; passing null just drops
                    // the previous observer.
                    updateLiveDataRegistration(0, PluEditTextPluCode);


                    if (PluEditTextPluCode != null) {
                        // read Plu.EditTextPluCode.getValue()
                        pluEditTextPluCodeGetValue = PluEditTextPluCode.getValue();
                    }
            }
            // 0x1a is the price bit 0x2 plus the view model bits 0x18.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (pluFieldPlu != null) {
                        // read Plu.EditTextPluPrice
                        PluEditTextPluPrice = pluFieldPlu.editTextPluPrice;
                    }
                    // Slot 1 observes the price LiveData; any change to it comes back through
                    // onFieldChange as bit 0x2.
                    updateLiveDataRegistration(1, PluEditTextPluPrice);


                    if (PluEditTextPluPrice != null) {
                        // read Plu.EditTextPluPrice.getValue()
                        pluEditTextPluPriceGetValue = PluEditTextPluPrice.getValue();
                    }
            }
            // 0x1c is the name bit 0x4 plus the view model bits 0x18.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (pluFieldPlu != null) {
                        // read Plu.EditTextPluName
                        PluEditTextPluName = pluFieldPlu.editTextPluName;
                    }
                    // Slot 2 observes the name LiveData; any change to it comes back through
                    // onFieldChange as bit 0x4.
                    updateLiveDataRegistration(2, PluEditTextPluName);


                    if (PluEditTextPluName != null) {
                        // read Plu.EditTextPluName.getValue()
                        pluEditTextPluNameGetValue = PluEditTextPluName.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.buttonAnuluj.setOnClickListener(pluAnulujPluClickAndroidViewViewOnClickListener);
            this.buttonDelete.setOnClickListener(pluDeletePluClickAndroidViewViewOnClickListener);
            this.buttonOk.setOnClickListener(pluAddPluClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The EAN EditText shows editTextPluCode. A null value, from a missing view model or
            // an unset LiveData, is passed straight to setText.
            TextViewBindingAdapter.setText(this.editTextPluEan, pluEditTextPluCodeGetValue);
        }
        // Only bit 0x10 triggers this, so the watchers are attached on the first pass after
        // invalidateAll. A later setPlu (bit 0x8) does not reattach them, and they keep reading
        // mPlu on each change.
        if ((dirtyFlags & 0x10L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.editTextPluEan, null, null, null, editTextPluEanandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editTextPluName, null, null, null, editTextPluNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editTextPluPrice, null, null, null, editTextPluPriceandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.editTextPluName, pluEditTextPluNameGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.editTextPluPrice, pluEditTextPluPriceGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the view model that clicks are sent to. setValue returns null for a null model, so
         * a listener is installed only with a model in place, and onClick never finds value null.
         */
        private PluViewModel value;
        public OnClickListenerImpl setValue(PluViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Sends the click, with the clicked view, to the view model's cancel handler.
            this.value.anulujPluClick(arg0); 
        }
    }
    /**
     * Same holder pattern as OnClickListenerImpl, used for the Delete button.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private PluViewModel value;
        public OnClickListenerImpl1 setValue(PluViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.deletePluClick(arg0); 
        }
    }
    /**
     * Same holder pattern, used for the OK button, which calls addPluClick.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private PluViewModel value;
        public OnClickListenerImpl2 setValue(PluViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.addPluClick(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): Plu.EditTextPluCode
        flag 1 (0x2L): Plu.EditTextPluPrice
        flag 2 (0x4L): Plu.EditTextPluName
        flag 3 (0x8L): Plu
        flag 4 (0x10L): null
    flag mapping end*/
}
