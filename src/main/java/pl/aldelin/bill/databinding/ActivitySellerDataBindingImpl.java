/*
 * Concrete binding for activity_seller_data: it locates the root and the nine named views once and
 * stores a ConfigurationViewModel. No view takes a value from that model, so executeBindings only
 * clears the dirty flags. invalidateAll and hasPendingBindings still follow the usual flag
 * protocol, so the first pass after construction is recorded as pending and then cleared.
 */
package pl.aldelin.bill.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.aldelin.bill.R;

public class ActivitySellerDataBindingImpl extends ActivitySellerDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its bindings slot, 1 to 9; slot 0 is the RelativeLayout root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.pricePlu33, 2);
        sViewsWithIds.put(R.id.textViewPluPrice, 3);
        sViewsWithIds.put(R.id.editTextEcrNo, 4);
        sViewsWithIds.put(R.id.textViewPort, 5);
        sViewsWithIds.put(R.id.editTextNo, 6);
        sViewsWithIds.put(R.id.pluFooter, 7);
        sViewsWithIds.put(R.id.buttonAnuluj, 8);
        sViewsWithIds.put(R.id.buttonOk, 9);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ActivitySellerDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots cover the root at 0 and buttonOk, the highest entry, at 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivitySellerDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Slots follow sViewsWithIds, in the base constructor's parameter order; e.g.
        // editTextEcrNo is slot 4 and editTextNo is slot 6.
        super(bindingComponent, root, 0,
                (android.widget.Button) bindings[8],
                (android.widget.Button) bindings[9],
                (android.widget.EditText) bindings[4],
                (android.widget.EditText) bindings[6],
                (android.widget.LinearLayout) bindings[7],
                (android.widget.LinearLayout) bindings[2],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[5],
                (android.widget.LinearLayout) bindings[1]
                );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // This id dispatches to setConf; any other id returns false, and a value of another type
        // throws ClassCastException.
        if (2 == variableId) {
            setConf((pl.aldelin.bill.ui.services.ConfigurationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConf(@Nullable pl.aldelin.bill.ui.services.ConfigurationViewModel Conf) {
        // Only stores the reference: no flag is raised and no rebind is requested, and
        // executeBindings never reads mConf.
        this.mConf = Conf;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing the flags is all this pass does, which turns hasPendingBindings false after the
        // first pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
