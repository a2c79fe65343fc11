/*
 * Implements the tax-rates binding on top of ActivityTaxRatesBinding. The constructor maps 35
 * slots and hands the parent seven repeated groups, A through G, each made of a container layout,
 * a label, an edit text and a check box, plus the user list, the "other" layout and four buttons.
 * No view carries a binding expression. executeBindings therefore only consumes the dirty flags,
 * and setServices only stores the services model. The dirty-flag pattern matches the other
 * bindings here: invalidateAll sets 0x2 and requests a rebind.
 */
package pl.aldelin.bill.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.aldelin.bill.R;
import pl.aldelin.bill.ui.services.ServicesViewModel;

public class ActivityTaxRatesBindingImpl extends ActivityTaxRatesBinding {
    /**
     * Null because the layout includes no nested binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The slots follow a fixed stride of four per tax group: taxA, textView11, editTextA and
     * checkBoxA take 2 to 5, and taxG's group takes 26 to 29. userList takes 1, other takes 30,
     * and the four buttons take 31 to 34. Slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.userList, 1);
        sViewsWithIds.put(R.id.taxA, 2);
        sViewsWithIds.put(R.id.textView11, 3);
        sViewsWithIds.put(R.id.editTextA, 4);
        sViewsWithIds.put(R.id.checkBoxA, 5);
        sViewsWithIds.put(R.id.taxB, 6);
        sViewsWithIds.put(R.id.textView12, 7);
        sViewsWithIds.put(R.id.editTextB, 8);
        sViewsWithIds.put(R.id.checkBoxB, 9);
        sViewsWithIds.put(R.id.taxC, 10);
        sViewsWithIds.put(R.id.textView17, 11);
        sViewsWithIds.put(R.id.editTextC, 12);
        sViewsWithIds.put(R.id.checkBoxC, 13);
        sViewsWithIds.put(R.id.taxD, 14);
        sViewsWithIds.put(R.id.textView26, 15);
        sViewsWithIds.put(R.id.editTextD, 16);
        sViewsWithIds.put(R.id.checkBoxD, 17);
        sViewsWithIds.put(R.id.taxE, 18);
        sViewsWithIds.put(R.id.textView27, 19);
        sViewsWithIds.put(R.id.editTextE, 20);
        sViewsWithIds.put(R.id.checkBoxE, 21);
        sViewsWithIds.put(R.id.taxF, 22);
        sViewsWithIds.put(R.id.textView28, 23);
        sViewsWithIds.put(R.id.editTextF, 24);
        sViewsWithIds.put(R.id.checkBoxF, 25);
        sViewsWithIds.put(R.id.taxG, 26);
        sViewsWithIds.put(R.id.textView29, 27);
        sViewsWithIds.put(R.id.editTextG, 28);
        sViewsWithIds.put(R.id.checkBoxG, 29);
        sViewsWithIds.put(R.id.other, 30);
        sViewsWithIds.put(R.id.button3, 31);
        sViewsWithIds.put(R.id.button4, 32);
        sViewsWithIds.put(R.id.buttonAnuluj, 33);
        sViewsWithIds.put(R.id.button, 34);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityTaxRatesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is the array size, indices 0 through 34.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the parent's parameter order, grouped by view type, not slot order. For
     * example, the Buttons come as 34, 31, 32, 33, that is button, button3, button4 and
     * buttonAnuluj, and the LinearLayout userList from slot 1 comes last.
     */
    private ActivityTaxRatesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[34]
            , (Button) bindings[31]
            , (Button) bindings[32]
            , (Button) bindings[33]
            , (CheckBox) bindings[5]
            , (CheckBox) bindings[9]
            , (CheckBox) bindings[13]
            , (CheckBox) bindings[17]
            , (CheckBox) bindings[21]
            , (CheckBox) bindings[25]
            , (CheckBox) bindings[29]
            , (EditText) bindings[4]
            , (EditText) bindings[8]
            , (EditText) bindings[12]
            , (EditText) bindings[16]
            , (EditText) bindings[20]
            , (EditText) bindings[24]
            , (EditText) bindings[28]
            , (LinearLayout) bindings[30]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[26]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[15]
            , (TextView) bindings[19]
            , (TextView) bindings[23]
            , (TextView) bindings[27]
            , (LinearLayout) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that placed the root during mapping.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root so a later bind on it can find this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the one flag not tied to a variable; with no expressions to apply, the
                // pass it triggers only clears it.
                mDirtyFlags = 0x2L;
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
        // 16 is the only accepted variable id, as services. Other ids return false, and a wrong
        // object type fails the cast.
        if (16 == variableId) {
            setServices((ServicesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setServices(@Nullable ServicesViewModel Services) {
        // Only stores the model, which the parent's getter can read. No flag is set, no rebind is
        // requested and no property change is announced.
        this.mServices = Services;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the local field count passed to the parent is 0, so no observable field is
        // tracked.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock; nothing else runs because no view is bound to
        // an expression.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): services
        flag 1 (0x2L): null
    flag mapping end*/
}
