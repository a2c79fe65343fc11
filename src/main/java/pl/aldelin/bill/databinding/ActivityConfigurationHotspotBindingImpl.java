/*
 * Builds the hotspot configuration binding by locating every identified view, passing them to the
 * parent's fields and scheduling a first binding pass. mapBindings fills an array indexed by the
 * numbers in sViewsWithIds, with the root view at index 0. mDirtyFlags is guarded by synchronizing
 * on this and records whether a pass is pending: invalidateAll sets it, hasPendingBindings tests
 * it and executeBindings clears it. The ConfigurationViewModel arrives through setConf or
 * setVariable and is stored in mConf.
 */
package pl.aldelin.bill.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.aldelin.bill.R;
import pl.aldelin.bill.ui.services.ConfigurationViewModel;

public class ActivityConfigurationHotspotBindingImpl extends ActivityConfigurationHotspotBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each layout view id to its slot in the bindings array. Slots run from 1 to 16, and slot
     * 0 is kept for the root view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.pricePlu, 2);
        sViewsWithIds.put(R.id.textViewHot, 3);
        sViewsWithIds.put(R.id.textViewPluPrice, 4);
        sViewsWithIds.put(R.id.editTextSsid, 5);
        sViewsWithIds.put(R.id.textViewPort, 6);
        sViewsWithIds.put(R.id.editTextPassword, 7);
        sViewsWithIds.put(R.id.btnHotspot, 8);
        sViewsWithIds.put(R.id.textViewPort22, 9);
        sViewsWithIds.put(R.id.textViewPort2, 10);
        sViewsWithIds.put(R.id.editTextIp, 11);
        sViewsWithIds.put(R.id.textViewPort3, 12);
        sViewsWithIds.put(R.id.editTextPort, 13);
        sViewsWithIds.put(R.id.btnConn, 14);
        sViewsWithIds.put(R.id.pluFooter, 15);
        sViewsWithIds.put(R.id.buttonAnuluj, 16);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityConfigurationHotspotBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 17 is the highest slot, 16, plus the root slot 0. Any new id added to sViewsWithIds
        // needs this count raised to cover its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityConfigurationHotspotBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Casts each slot to the type the parent constructor expects, in the parent's parameter
        // order. For example, R.id.btnConn maps to 14, so bindings[14] becomes btnConn. The 0
        // local field count matches onFieldChange never tracking an observable.
        super(bindingComponent, root, 0
            , (Button) bindings[14]
            , (Button) bindings[8]
            , (Button) bindings[16]
            , (EditText) bindings[11]
            , (EditText) bindings[7]
            , (EditText) bindings[13]
            , (EditText) bindings[5]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag the layout left on its root view; setRootTag then stores this binding on
        // the root so later bind calls for that view find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // resets it.
                mDirtyFlags = 0x2L;
        }
        // Called outside the lock. requestRebind schedules executeBindings instead of running it
        // inline.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted and passed to setConf. Any other id returns false, so the
        // caller learns that the variable does not belong to this layout.
        if (2 == variableId) {
            setConf((ConfigurationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setConf(@Nullable ConfigurationViewModel Conf) {
        this.mConf = Conf;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to report and no rebind
        // is requested from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the same lock that invalidateAll uses. A concurrent
        // invalidation therefore either happens before the clear or leaves the flags nonzero for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
