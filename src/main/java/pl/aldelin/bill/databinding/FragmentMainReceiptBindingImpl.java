/*
 * Binds a SaleViewModel's seven String LiveData values onto seven TextViews of the receipt layout
 * and records what needs refreshing as bits in mDirtyFlags. Two things set bits and ask for a
 * rebind: a new view model through setMainReceipt, and a LiveData change routed through
 * onFieldChange to the per-field onChange methods. executeBindings then takes and clears the bits
 * under the object lock and rewrites only the views whose bits were set. Each LiveData's slot
 * number in updateLiveDataRegistration, its onFieldChange case and its bit must stay aligned. The
 * constructor ends with invalidateAll, so the first pass fills every view.
 */
package pl.aldelin.bill.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.aldelin.bill.R;

/**
 * Views located by tag are kept in the mboundView fields, while the one view located by id,
 * layout1, is handed to the superclass.
 */
public class FragmentMainReceiptBindingImpl extends FragmentMainReceiptBinding  {

    /**
     * Null because mapBindings has no included layouts to resolve for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps R.id.layout1 to slot 8 of the bindings array, which the constructor passes to the
        // superclass as a LinearLayout; slots 0 to 7 are filled from view tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout1, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * In executeBindings, mboundView1 to mboundView7 receive, in order, itemQuantity, itemPrice,
     * nipString, nip, currentProductName, discount and totalSumValue.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    public FragmentMainReceiptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count for indices 0 to 8, which the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentMainReceiptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the local field count, one per LiveData slot 0 to 6 that onFieldChange handles.
        super(bindingComponent, root, 7
            , (android.widget.LinearLayout) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that located this view once the reference is captured; the same is done
        // for each tag-found view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        // invalidateAll comes last, after every view field is assigned, so the rebind it schedules
        // never reaches an unassigned field.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the bits: 0x100 alone is enough because every mask in
                // executeBindings includes it, so all seven views and all seven LiveData
                // registrations are refreshed.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x100 left by the constructor before
            // the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the only variable id accepted, and any other id returns false without changing
        // state. A value for id 8 that is not a SaleViewModel throws ClassCastException at the
        // cast.
        if (8 == variableId) {
            setMainReceipt((pl.aldelin.bill.ui.sale.SaleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainReceipt(@Nullable pl.aldelin.bill.ui.sale.SaleViewModel MainReceipt) {
        // The model is stored before bit 0x80 is set. That bit is in every field mask, so the next
        // pass rereads all seven LiveData fields from this instance and moves each registration to
        // them.
        this.mMainReceipt = MainReceipt;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Announces the change under the same id 8 that setVariable checks, then schedules the
        // rebind.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and slot N sets bit 1 <<
        // N. Unknown slots return false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeMainReceiptNipString((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMainReceiptTotalSumValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMainReceiptCurrentProductName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMainReceiptNip((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeMainReceiptItemQuantity((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeMainReceiptDiscount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeMainReceiptItemPrice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainReceiptNipString(androidx.lifecycle.MutableLiveData<java.lang.String> MainReceiptNipString, int fieldId) {
        // Only fieldId 0, the whole-value change a LiveData reports, sets bit 0x1 (nipString) and
        // returns true; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainReceiptTotalSumValue(androidx.lifecycle.MutableLiveData<java.lang.String> MainReceiptTotalSumValue, int fieldId) {
        // Bit 0x2 marks totalSumValue, which feeds mboundView7.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainReceiptCurrentProductName(androidx.lifecycle.MutableLiveData<java.lang.String> MainReceiptCurrentProductName, int fieldId) {
        // Bit 0x4 marks currentProductName, which feeds mboundView5.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainReceiptNip(androidx.lifecycle.MutableLiveData<java.lang.String> MainReceiptNip, int fieldId) {
        // Bit 0x8 marks nip, which feeds mboundView4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainReceiptItemQuantity(androidx.lifecycle.MutableLiveData<java.lang.String> MainReceiptItemQuantity, int fieldId) {
        // Bit 0x10 marks itemQuantity, which feeds mboundView1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainReceiptDiscount(androidx.lifecycle.MutableLiveData<java.lang.String> MainReceiptDiscount, int fieldId) {
        // Bit 0x20 marks discount, which feeds mboundView6.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainReceiptItemPrice(androidx.lifecycle.MutableLiveData<java.lang.String> MainReceiptItemPrice, int fieldId) {
        // Bit 0x40 marks itemPrice, which feeds mboundView2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and zeroes them in one locked step, so a change that arrives while views
        // are being written sets fresh bits and is handled in a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start null, and a branch that does not run leaves its value null. In that case
        // its view is not written either, because the read and the write use the same mask.
        androidx.lifecycle.MutableLiveData<java.lang.String> mainReceiptNipString = null;
        java.lang.String mainReceiptNipStringGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mainReceiptTotalSumValue = null;
        java.lang.String mainReceiptTotalSumValueGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mainReceiptCurrentProductName = null;
        java.lang.String mainReceiptCurrentProductNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mainReceiptNip = null;
        java.lang.String mainReceiptNipGetValue = null;
        // Reads the model once, so every field in this pass comes from one instance.
        pl.aldelin.bill.ui.sale.SaleViewModel mainReceipt = mMainReceipt;
        androidx.lifecycle.MutableLiveData<java.lang.String> mainReceiptItemQuantity = null;
        java.lang.String mainReceiptItemPriceGetValue = null;
        java.lang.String mainReceiptDiscountGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mainReceiptDiscount = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mainReceiptItemPrice = null;
        java.lang.String mainReceiptItemQuantityGetValue = null;

        // 0x1ff covers all nine bits, so this block runs whenever anything is dirty.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is bit 0 (nipString), bit 7 (model replaced) or bit 8 (invalidate all). After
            // setMainReceipt the flags are 0x80, and 0x80 & 0x181 = 0x80, so this branch and every
            // other one runs. If only itemQuantity changed, the flags are 0x10, which matches only
            // the 0x190 masks.
            if ((dirtyFlags & 0x181L) != 0) {
                    if (mainReceipt != null) {
                        // read mainReceipt.nipString
                        mainReceiptNipString = mainReceipt.nipString;
                    }
                    // Slot 0 here must match case 0 in onFieldChange; with a null model, null is
                    // registered and the view later gets null text.
                    updateLiveDataRegistration(0, mainReceiptNipString);
                    if (mainReceiptNipString != null) {
                        // read mainReceipt.nipString.getValue()
                        mainReceiptNipStringGetValue = mainReceiptNipString.getValue();
                    }
            }
            // Each remaining branch uses slot N and the mask 0x180 | (1 << N): 0x182
            // totalSumValue, 0x184 currentProductName, 0x188 nip, 0x190 itemQuantity, 0x1a0
            // discount and 0x1c0 itemPrice.
            if ((dirtyFlags & 0x182L) != 0) {
                    if (mainReceipt != null) {
                        // read mainReceipt.totalSumValue
                        mainReceiptTotalSumValue = mainReceipt.totalSumValue;
                    }
                    updateLiveDataRegistration(1, mainReceiptTotalSumValue);
                    if (mainReceiptTotalSumValue != null) {
                        // read mainReceipt.totalSumValue.getValue()
                        mainReceiptTotalSumValueGetValue = mainReceiptTotalSumValue.getValue();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                    if (mainReceipt != null) {
                        // read mainReceipt.currentProductName
                        mainReceiptCurrentProductName = mainReceipt.currentProductName;
                    }
                    updateLiveDataRegistration(2, mainReceiptCurrentProductName);
                    if (mainReceiptCurrentProductName != null) {
                        // read mainReceipt.currentProductName.getValue()
                        mainReceiptCurrentProductNameGetValue = mainReceiptCurrentProductName.getValue();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                    if (mainReceipt != null) {
                        // read mainReceipt.nip
                        mainReceiptNip = mainReceipt.nip;
                    }
                    updateLiveDataRegistration(3, mainReceiptNip);
                    if (mainReceiptNip != null) {
                        // read mainReceipt.nip.getValue()
                        mainReceiptNipGetValue = mainReceiptNip.getValue();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                    if (mainReceipt != null) {
                        // read mainReceipt.itemQuantity
                        mainReceiptItemQuantity = mainReceipt.itemQuantity;
                    }
                    updateLiveDataRegistration(4, mainReceiptItemQuantity);
                    if (mainReceiptItemQuantity != null) {
                        // read mainReceipt.itemQuantity.getValue()
                        mainReceiptItemQuantityGetValue = mainReceiptItemQuantity.getValue();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                    if (mainReceipt != null) {
                        // read mainReceipt.discount
                        mainReceiptDiscount = mainReceipt.discount;
                    }
                    updateLiveDataRegistration(5, mainReceiptDiscount);
                    if (mainReceiptDiscount != null) {
                        // read mainReceipt.discount.getValue()
                        mainReceiptDiscountGetValue = mainReceiptDiscount.getValue();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                    if (mainReceipt != null) {
                        // read mainReceipt.itemPrice
                        mainReceiptItemPrice = mainReceipt.itemPrice;
                    }
                    updateLiveDataRegistration(6, mainReceiptItemPrice);
                    if (mainReceiptItemPrice != null) {
                        // read mainReceipt.itemPrice.getValue()
                        mainReceiptItemPriceGetValue = mainReceiptItemPrice.getValue();
                    }
            }
        }
        // Every write is guarded by the same mask as the read that produced its value; here
        // itemQuantity (0x190) goes to mboundView1.
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mainReceiptItemQuantityGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mainReceiptItemPriceGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // mboundView3 and mboundView4 call setText directly, whereas the other five views are
            // set through TextViewBindingAdapter.
            this.mboundView3.setText(mainReceiptNipStringGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.mboundView4.setText(mainReceiptNipGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mainReceiptCurrentProductNameGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, mainReceiptDiscountGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, mainReceiptTotalSumValueGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainReceipt.nipString
        flag 1 (0x2L): mainReceipt.totalSumValue
        flag 2 (0x4L): mainReceipt.currentProductName
        flag 3 (0x8L): mainReceipt.nip
        flag 4 (0x10L): mainReceipt.itemQuantity
        flag 5 (0x20L): mainReceipt.discount
        flag 6 (0x40L): mainReceipt.itemPrice
        flag 7 (0x80L): mainReceipt
        flag 8 (0x100L): invalidate all
    flag mapping end*/
}
