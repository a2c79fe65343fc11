/*
 * Connects a SaleViewModel to the numerical input layout. Four String LiveData values fill four
 * TextViews, and the model's anulujInputNumerical becomes buttonAnuluj's click handler. setInput
 * and LiveData callbacks routed through onFieldChange set bits in mDirtyFlags and ask for a
 * rebind. executeBindings takes and clears those bits under the lock and rewrites only the
 * affected views. A LiveData's slot number must match its onFieldChange case and its bit, and one
 * click listener object is kept and retargeted across passes.
 */
package pl.aldelin.bill.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.aldelin.bill.R;

public class FragmentNumericalInputBindingImpl extends FragmentNumericalInputBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id take slots 6 to 10 (header, article, price, pluFooter, buttonOk);
        // slots 0 to 5 come from view tags.
        sViewsWithIds.put(R.id.header, 6);
        sViewsWithIds.put(R.id.article, 7);
        sViewsWithIds.put(R.id.price, 8);
        sViewsWithIds.put(R.id.pluFooter, 9);
        sViewsWithIds.put(R.id.buttonOk, 10);
    }
    // listeners
    private OnClickListenerImpl mInputAnulujInputNumericalAndroidViewViewOnClickListener;

    public FragmentNumericalInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count for indices 0 to 10, which the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentNumericalInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 local fields match the four LiveData slots in onFieldChange. The arguments follow
        // the superclass constructor order, so buttonAnuluj is slot 5 and buttonOk slot 10.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Tags are cleared only on the tag-found views (slots 0 to 5); the id-found views keep
        // theirs.
        this.buttonAnuluj.setTag(null);
        this.linearLayout3.setTag(null);
        this.textView19.setTag(null);
        this.textView41.setTag(null);
        this.textView45.setTag(null);
        this.textViewArticle.setTag(null);
        setRootTag(root);
        // Runs after the superclass has assigned every view field, so the first rebind reaches
        // them all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask of executeBindings, so this single bit rebinds all four
                // texts and the click listener.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true right after construction, before the first pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the only variable id accepted; any other id returns false without changing state.
        if (5 == variableId) {
            setInput((pl.aldelin.bill.ui.sale.SaleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInput(@Nullable pl.aldelin.bill.ui.sale.SaleViewModel Input) {
        // Bit 0x10 is in every mask, so a new model causes all four LiveData fields to be reread
        // and the listener to be retargeted.
        this.mInput = Input;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Uses the same id 5 that setVariable checks.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot N sets bit 1 << N: 0 price, 1 article, 2 title, 3 textInputNumerical. Unknown slots
        // return false and request no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeInputTextInputNumericalPrice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeInputTextInputNumericalArticle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeInputTextInputNumericalTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeInputTextInputNumerical((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInputTextInputNumericalPrice(androidx.lifecycle.MutableLiveData<java.lang.String> InputTextInputNumericalPrice, int fieldId) {
        // Only fieldId 0, the whole-value change, sets the bit and returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputTextInputNumericalArticle(androidx.lifecycle.MutableLiveData<java.lang.String> InputTextInputNumericalArticle, int fieldId) {
        // Bit 0x2 marks the article text, shown in textViewArticle.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputTextInputNumericalTitle(androidx.lifecycle.MutableLiveData<java.lang.String> InputTextInputNumericalTitle, int fieldId) {
        // Bit 0x4 marks the title text, shown in textView45.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputTextInputNumerical(androidx.lifecycle.MutableLiveData<java.lang.String> InputTextInputNumerical, int fieldId) {
        // Bit 0x8 marks textInputNumerical, shown in textView19.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen in one locked step, so a change arriving during the writes
        // stays for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String inputTextInputNumericalGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> inputTextInputNumericalPrice = null;
        java.lang.String inputTextInputNumericalPriceGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> inputTextInputNumericalArticle = null;
        // Reads the model once, so this pass uses one instance throughout.
        pl.aldelin.bill.ui.sale.SaleViewModel input = mInput;
        java.lang.String inputTextInputNumericalTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> inputTextInputNumericalTitle = null;
        java.lang.String inputTextInputNumericalArticleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> inputTextInputNumerical = null;
        android.view.View.OnClickListener inputAnulujInputNumericalAndroidViewViewOnClickListener = null;

        // 0x3f covers all six bits.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is the price bit, the model bit or invalidate all. If only
            // textInputNumericalTitle changes, the flags are 0x4, which matches only the 0x34
            // masks, so only textView45 is rewritten.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (input != null) {
                        // read input.textInputNumericalPrice
                        inputTextInputNumericalPrice = input.textInputNumericalPrice;
                    }
                    updateLiveDataRegistration(0, inputTextInputNumericalPrice);
                    if (inputTextInputNumericalPrice != null) {
                        // read input.textInputNumericalPrice.getValue()
                        inputTextInputNumericalPriceGetValue = inputTextInputNumericalPrice.getValue();
                    }
            }
            // 0x32 (article), 0x34 (title) and 0x38 (textInputNumerical) follow the same pattern
            // with slots 1 to 3.
            if ((dirtyFlags & 0x32L) != 0) {
                    if (input != null) {
                        // read input.textInputNumericalArticle
                        inputTextInputNumericalArticle = input.textInputNumericalArticle;
                    }
                    updateLiveDataRegistration(1, inputTextInputNumericalArticle);
                    if (inputTextInputNumericalArticle != null) {
                        // read input.textInputNumericalArticle.getValue()
                        inputTextInputNumericalArticleGetValue = inputTextInputNumericalArticle.getValue();
                    }
            }
            // 0x30 holds no LiveData bit, because the listener depends only on which model is set;
            // a LiveData change never touches it.
            if ((dirtyFlags & 0x30L) != 0) {

                    // With a model, the kept OnClickListenerImpl is created once and then only
                    // retargeted. With a null model the local stays null, so the button gets no
                    // listener.
                    if (input != null) {
                        // read input::anulujInputNumerical
                        inputAnulujInputNumericalAndroidViewViewOnClickListener = (((mInputAnulujInputNumericalAndroidViewViewOnClickListener == null) ? (mInputAnulujInputNumericalAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mInputAnulujInputNumericalAndroidViewViewOnClickListener).setValue(input));
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    if (input != null) {
                        // read input.textInputNumericalTitle
                        inputTextInputNumericalTitle = input.textInputNumericalTitle;
                    }
                    updateLiveDataRegistration(2, inputTextInputNumericalTitle);
                    if (inputTextInputNumericalTitle != null) {
                        // read input.textInputNumericalTitle.getValue()
                        inputTextInputNumericalTitleGetValue = inputTextInputNumericalTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    if (input != null) {
                        // read input.textInputNumerical
                        inputTextInputNumerical = input.textInputNumerical;
                    }
                    updateLiveDataRegistration(3, inputTextInputNumerical);
                    if (inputTextInputNumerical != null) {
                        // read input.textInputNumerical.getValue()
                        inputTextInputNumericalGetValue = inputTextInputNumerical.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // A null listener here removes any earlier click handler from buttonAnuluj.
            this.buttonAnuluj.setOnClickListener(inputAnulujInputNumericalAndroidViewViewOnClickListener);
        }
        // Write masks mirror the read masks: textInputNumerical goes to textView19, price to
        // textView41, title to textView45 and article to textViewArticle.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView19, inputTextInputNumericalGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView41, inputTextInputNumericalPriceGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView45, inputTextInputNumericalTitleGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewArticle, inputTextInputNumericalArticleGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Set by setValue before this listener is ever installed, and later changed only to
         * another model.
         */
        private pl.aldelin.bill.ui.sale.SaleViewModel value;
        public OnClickListenerImpl setValue(pl.aldelin.bill.ui.sale.SaleViewModel value) {
            this.value = value;
            // Returns null for a null model, so executeBindings installs no listener in that case.
            return value == null ? null : this;}
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the model's handler; value is non-null whenever this
            // listener is on the button, because setValue only returns this for a non-null model.
            this.value.anulujInputNumerical(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): input.textInputNumericalPrice
        flag 1 (0x2L): input.textInputNumericalArticle
        flag 2 (0x4L): input.textInputNumericalTitle
        flag 3 (0x8L): input.textInputNumerical
        flag 4 (0x10L): input
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
