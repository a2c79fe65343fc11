/*
 * Ties the Wi-Fi configuration layout to its base binding's fields and accepts one variable, the
 * configuration view model. Twelve ids fill slots 1 to 12 of a thirteen-slot array built by
 * mapBindings, and the constructor casts them into the base class. setVariable routes id 2 to
 * setConf, which only stores the model. executeBindings clears the dirty flags without touching
 * any view.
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

public class ActivityConfigurationWifiBindingImpl extends ActivityConfigurationWifiBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.pricePlu, 2);
        sViewsWithIds.put(R.id.textViewPort4, 3);
        sViewsWithIds.put(R.id.btnSettings, 4);
        sViewsWithIds.put(R.id.textViewPort5, 5);
        sViewsWithIds.put(R.id.textViewPort2, 6);
        sViewsWithIds.put(R.id.editTextIp, 7);
        sViewsWithIds.put(R.id.textViewPort3, 8);
        sViewsWithIds.put(R.id.editTextPort, 9);
        sViewsWithIds.put(R.id.btnConn, 10);
        sViewsWithIds.put(R.id.pluFooter, 11);
        sViewsWithIds.put(R.id.buttonAnuluj, 12);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityConfigurationWifiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at 0 plus twelve ids. For example R.id.editTextIp sits in slot 7 and
        // arrives as the EditText cast from bindings[7].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityConfigurationWifiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[10]
            , (Button) bindings[4]
            , (Button) bindings[12]
            , (EditText) bindings[7]
            , (EditText) bindings[9]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here the full-refresh flag is 0x2, because 0x1 belongs to conf;
                // hasPendingBindings treats any non-zero value as pending.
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
        // Any other id returns false, telling the caller the variable was not taken by this
        // binding.
        if (2 == variableId) {
            setConf((ConfigurationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setConf(@Nullable ConfigurationViewModel Conf) {
        // Sets the inherited field only: no flag is raised and no rebind is requested, so this
        // call redraws nothing.
        this.mConf = Conf;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Both the conf flag and the full-refresh flag are cleared here, though no view reads
            // them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): conf
        flag 1 (0x2L): null
    flag mapping end*/
}
