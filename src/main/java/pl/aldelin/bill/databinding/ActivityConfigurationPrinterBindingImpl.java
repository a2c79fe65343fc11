/*
 * Builds the printer configuration binding by pulling the nine identified views out of the
 * inflated layout and passing them to the parent's fields, then schedules a first binding pass.
 * mapBindings places each view at the slot given by sViewsWithIds, with the root at slot 0.
 * mDirtyFlags, guarded by synchronizing on this, is set by invalidateAll, tested by
 * hasPendingBindings and cleared by executeBindings. setConf and setVariable both store the model
 * in mConf.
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

public class ActivityConfigurationPrinterBindingImpl extends ActivityConfigurationPrinterBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Assigns view ids to bindings array slots 1 to 9. Slot 0 holds the root view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.pricePlu, 2);
        sViewsWithIds.put(R.id.textViewPluPrice, 3);
        sViewsWithIds.put(R.id.editTextIp, 4);
        sViewsWithIds.put(R.id.textViewPort, 5);
        sViewsWithIds.put(R.id.editTextPort, 6);
        sViewsWithIds.put(R.id.pluFooter, 7);
        sViewsWithIds.put(R.id.buttonAnuluj, 8);
        sViewsWithIds.put(R.id.buttonOk, 9);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityConfigurationPrinterBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 10 covers slots 0 through 9. It must grow if sViewsWithIds gains a higher slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityConfigurationPrinterBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Casts each slot in the parent constructor's parameter order. For example, R.id.buttonOk
        // maps to 9, so bindings[9] becomes buttonOk, the second button argument.
        super(bindingComponent, root, 0
            , (Button) bindings[8]
            , (Button) bindings[9]
            , (EditText) bindings[4]
            , (EditText) bindings[6]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root view's layout tag, then setRootTag records this binding on the root so
        // bind can retrieve it from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero value means a pass is pending; requestRebind below schedules it
                // outside the lock.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only variable id 2, routed to setConf. Other ids return false to signal that the
        // variable is unknown here.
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
        // With a local field count of 0 there are no observed fields, so no change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and clear happen under one lock, so an invalidation that arrives later leaves a
        // nonzero value for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
