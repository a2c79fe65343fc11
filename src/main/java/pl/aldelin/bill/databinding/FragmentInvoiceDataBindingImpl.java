/*
 * Wires the invoice data form by finding its views by id. The static table gives each labelled
 * view a slot from 1 to 30: labels, edit fields, the LinearLayouts that wrap them, and buttons.
 * mapBindings fills an array of 31 with the ScrollView root at slot 0. The private constructor
 * casts each slot and passes the 30 views to the superclass in that constructor's parameter order,
 * which is not slot order. No field is observed and the only dirty bit is the full-rebind bit, so
 * a binding pass only clears flags.
 */
package pl.aldelin.bill.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.aldelin.bill.R;

/**
 * Binding for the invoice data form. It has no variables: every view is found by id and the
 * fragment reads and writes the fields itself.
 */
public class FragmentInvoiceDataBindingImpl extends FragmentInvoiceDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots must stay unique and below 31, the array size given to mapBindings. Adding a view
        // means adding an entry here, raising that size and inserting the cast argument in the
        // superclass parameter order.
        sViewsWithIds.put(R.id.nip, 1);
        sViewsWithIds.put(R.id.textView11, 2);
        sViewsWithIds.put(R.id.editTextNip, 3);
        sViewsWithIds.put(R.id.nipBtn, 4);
        sViewsWithIds.put(R.id.buttonNip, 5);
        sViewsWithIds.put(R.id.name, 6);
        sViewsWithIds.put(R.id.textView12, 7);
        sViewsWithIds.put(R.id.editTextName, 8);
        sViewsWithIds.put(R.id.street, 9);
        sViewsWithIds.put(R.id.textView17, 10);
        sViewsWithIds.put(R.id.editTextStreet, 11);
        sViewsWithIds.put(R.id.homeNo, 12);
        sViewsWithIds.put(R.id.textView25, 13);
        sViewsWithIds.put(R.id.editTextStreetNo, 14);
        sViewsWithIds.put(R.id.textView111, 15);
        sViewsWithIds.put(R.id.editTextStreetNo2, 16);
        sViewsWithIds.put(R.id.postCode, 17);
        sViewsWithIds.put(R.id.textView26, 18);
        sViewsWithIds.put(R.id.editTextPostCode, 19);
        sViewsWithIds.put(R.id.city, 20);
        sViewsWithIds.put(R.id.textView27, 21);
        sViewsWithIds.put(R.id.editTextCity, 22);
        sViewsWithIds.put(R.id.other, 23);
        sViewsWithIds.put(R.id.textView28, 24);
        sViewsWithIds.put(R.id.editTextOther, 25);
        sViewsWithIds.put(R.id.other2, 26);
        sViewsWithIds.put(R.id.button3, 27);
        sViewsWithIds.put(R.id.buttonAnuluj, 28);
        sViewsWithIds.put(R.id.other3, 29);
        sViewsWithIds.put(R.id.button, 30);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentInvoiceDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the 30 views in the table plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentInvoiceDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. The view arguments follow the superclass
        // parameters, for example slot 30 (button) first and slot 27 (button3) second, so
        // reordering either list mismatches types or views.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[30]
            , (android.widget.Button) bindings[27]
            , (android.widget.Button) bindings[28]
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[25]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[16]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clearing the root's tag removes the layout marker that mapBindings read, before
        // setRootTag stores this binding there instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules executeBindings, so one binding pass runs before
        // the next frame even though it updates no view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // The layout declares no variables; the method returns true for any id without storing the
        // value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field is observed, so no case can match and every change report returns false,
        // requesting no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a bit raised during the pass is kept for
            // the next pass. Here no bit selects any view update.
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
