/*
 * Binds the receipt-summary layout to a SaleViewModel. Three MutableLiveData<String> fields of the
 * model feed textView20, textView19 and textView18, and two of its click handlers are wired to
 * btnCash and buttonAnuluj. Setters and LiveData callbacks set bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits, reads only the values whose bits are
 * set, moves its observers onto the current LiveData objects and applies the results to the views.
 * The flag table at the bottom names each bit, with 0x20 meaning everything is invalid.
 */
package pl.aldelin.bill.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import pl.aldelin.bill.R;
import pl.aldelin.bill.ui.keyboard.KeyboardViewModel;
import pl.aldelin.bill.ui.sale.SaleViewModel;

public class FragmentReceiptSummaryBindingImpl extends FragmentReceiptSummaryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Lists only views that have IDs but no bound expressions; slots 1 to 5, the three text
        // views and two buttons that carry expressions, are found by their layout tags instead.
        sViewsWithIds.put(R.id.header, 6);
        sViewsWithIds.put(R.id.textView13, 7);
        sViewsWithIds.put(R.id.header2, 8);
        sViewsWithIds.put(R.id.summaryOption, 9);
        sViewsWithIds.put(R.id.pluFooter, 10);
    }
    /**
     * The listener objects are kept across passes and re-pointed at the current model rather than
     * allocated on every bind.
     */
    private OnClickListenerImpl mReceiptSumAnulujRecSumClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mReceiptSumPayCashClickAndroidViewViewOnClickListener;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x20.
     */
    private long mDirtyFlags = -1L;

    public FragmentReceiptSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentReceiptSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, matching LiveData slots 0 to 2 handled in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.btnCash.setTag(null);
        this.buttonAnuluj.setTag(null);
        this.linearLayout3.setTag(null);
        this.textView18.setTag(null);
        this.textView19.setTag(null);
        this.textView20.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the catch-all bit; every mask in executeBindings includes it, so each
                // view is refreshed on the next pass.
                mDirtyFlags = 0x20L;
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
        // Id 12 goes to setReceiptSum and id 6 to setKeyboard; an object of the wrong type fails
        // at the cast with ClassCastException.
        if (12 == variableId) {
            setReceiptSum((SaleViewModel) variable);
        }
        else if (6 == variableId) {
            setKeyboard((KeyboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReceiptSum(@Nullable SaleViewModel ReceiptSum) {
        this.mReceiptSum = ReceiptSum;
        synchronized(this) {
            // Bit 0x8 is in the listener mask and all three text masks, so swapping the model
            // re-reads everything from it.
            mDirtyFlags |= 0x8L;
        }
        // Tells property-change callbacks that id 12 changed before the rebind is requested.
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setKeyboard(@Nullable KeyboardViewModel Keyboard) {
        this.mKeyboard = Keyboard;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for textPayEnd, 1 for
        // textPayIn and 2 for pozostalo. A true return makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeReceiptSumTextPayEnd((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeReceiptSumTextPayIn((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeReceiptSumPozostalo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReceiptSumTextPayEnd(androidx.lifecycle.MutableLiveData<java.lang.String> ReceiptSumTextPayEnd, int fieldId) {
        // A LiveData update reports fieldId 0, meaning the whole value changed; only then is bit
        // 0x1 set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReceiptSumTextPayIn(androidx.lifecycle.MutableLiveData<java.lang.String> ReceiptSumTextPayIn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReceiptSumPozostalo(androidx.lifecycle.MutableLiveData<java.lang.String> ReceiptSumPozostalo, int fieldId) {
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
        long dirtyFlags = 0;
        java.lang.String receiptSumTextPayEndGetValue = null;
        java.lang.String receiptSumTextPayInGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> receiptSumTextPayEnd = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> receiptSumTextPayIn = null;
        SaleViewModel receiptSum = mReceiptSum;
        java.lang.String receiptSumPozostaloGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> receiptSumPozostalo = null;
        android.view.View.OnClickListener receiptSumAnulujRecSumClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener receiptSumPayCashClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl mReceiptSumAnulujRecSumClickAndroidViewViewOnClickListener1 = null;
        OnClickListenerImpl1 mReceiptSumPayCashClickAndroidViewViewOnClickListener1 = null;

        // Takes and clears the flags under the lock, so a LiveData change during this pass marks
        // the next pass dirty instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x2f is the union of every bit read below, leaving out keyboard's 0x10. For example,
        // dirtyFlags 0x2 from a textPayIn update passes this test and then only the 0x2a block.
        if ((dirtyFlags & 0x2fL) != 0) {


            // The listeners depend only on the model reference, so they are rebuilt on 0x20 or
            // 0x8. With a null model both locals stay null, and the buttons lose their listeners
            // below.
            if (((dirtyFlags & 0x28L) != 0) && (receiptSum != null)) {
                // read ReceiptSum::anulujRecSumClick
                mReceiptSumAnulujRecSumClickAndroidViewViewOnClickListener1 = mReceiptSumAnulujRecSumClickAndroidViewViewOnClickListener;
                mReceiptSumAnulujRecSumClickAndroidViewViewOnClickListener = (mReceiptSumAnulujRecSumClickAndroidViewViewOnClickListener1 == null) ? new OnClickListenerImpl() : mReceiptSumAnulujRecSumClickAndroidViewViewOnClickListener1;
                // setValue returns the listener itself for a non-null model, so the existing
                // instance is re-pointed and reused.
                receiptSumAnulujRecSumClickAndroidViewViewOnClickListener = mReceiptSumAnulujRecSumClickAndroidViewViewOnClickListener.setValue(receiptSum);
                // read ReceiptSum::payCashClick
                mReceiptSumPayCashClickAndroidViewViewOnClickListener1 = mReceiptSumPayCashClickAndroidViewViewOnClickListener;
                mReceiptSumPayCashClickAndroidViewViewOnClickListener = (mReceiptSumPayCashClickAndroidViewViewOnClickListener1 == null) ? new OnClickListenerImpl1() : mReceiptSumPayCashClickAndroidViewViewOnClickListener1;
                receiptSumPayCashClickAndroidViewViewOnClickListener = mReceiptSumPayCashClickAndroidViewViewOnClickListener.setValue(receiptSum);
            }
            // 0x29 is the catch-all bit, the model bit or the textPayEnd bit.
            if ((dirtyFlags & 0x29L) != 0) {
                if (receiptSum != null) {
                    // read ReceiptSum.textPayEnd
                    receiptSumTextPayEnd = receiptSum.textPayEnd;
                }
                // Moves the observer for slot 0 onto the current LiveData and drops the one on any
                // previous object; passing null just removes it.
                updateLiveDataRegistration(0, receiptSumTextPayEnd);


                // A null model or field leaves the value null, and textView20 is then given null
                // text.
                if ((receiptSumTextPayEnd != null)) {
                    // read ReceiptSum.textPayEnd.getValue()
                    receiptSumTextPayEndGetValue = receiptSumTextPayEnd.getValue();
                }
            }
            // Same pattern for textPayIn, using slot 1 and mask 0x2a.
            if ((dirtyFlags & 0x2aL) != 0) {
                if (receiptSum != null) {
                    // read ReceiptSum.textPayIn
                    receiptSumTextPayIn = receiptSum.textPayIn;
                }
                updateLiveDataRegistration(1, receiptSumTextPayIn);


                if ((receiptSumTextPayIn != null)) {
                    // read ReceiptSum.textPayIn.getValue()
                    receiptSumTextPayInGetValue = receiptSumTextPayIn.getValue();
                }
            }
            // Same pattern for pozostalo, using slot 2 and mask 0x2c.
            if ((dirtyFlags & 0x2cL) != 0) {
                if (receiptSum != null) {
                    // read ReceiptSum.pozostalo
                    receiptSumPozostalo = receiptSum.pozostalo;
                }
                updateLiveDataRegistration(2, receiptSumPozostalo);


                if ((receiptSumPozostalo != null)) {
                    // read ReceiptSum.pozostalo.getValue()
                    receiptSumPozostaloGetValue = receiptSumPozostalo.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x28L) != 0) {

            // Passing null here clears the listener when the model is null.
            this.btnCash.setOnClickListener(receiptSumPayCashClickAndroidViewViewOnClickListener);
            this.buttonAnuluj.setOnClickListener(receiptSumAnulujRecSumClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // Each text is set only when its own bit, the model bit or the catch-all bit is set,
            // so one LiveData update touches one view.
            TextViewBindingAdapter.setText(this.textView18, receiptSumPozostaloGetValue);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            TextViewBindingAdapter.setText(this.textView19, receiptSumTextPayInGetValue);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText(this.textView20, receiptSumTextPayEndGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model the click is forwarded to; each setValue replaces it.
         */
        private SaleViewModel value;
        public OnClickListenerImpl setValue(SaleViewModel value) {
            this.value = value;
            // Returns null for a null model, so the caller installs no listener rather than one
            // whose click would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is read at click time, so a later setValue redirects clicks without
            // reinstalling the listener.
            this.value.anulujRecSumClick(arg0); 
        }
    }
    /**
     * Same as OnClickListenerImpl but forwards to payCashClick; btnCash uses it.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private SaleViewModel value;
        public OnClickListenerImpl1 setValue(SaleViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.payCashClick(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): receiptSum.textPayEnd
        flag 1 (0x2L): receiptSum.textPayIn
        flag 2 (0x4L): receiptSum.pozostalo
        flag 3 (0x8L): receiptSum
        flag 4 (0x10L): keyboard
        flag 5 (0x20L): null
    flag mapping end*/
}
