/*
 * Connects the theme configuration layout to the typed view fields of its base binding, with no
 * variables and no expressions. Nine ids are mapped to slots 1 to 9, mapBindings fills a ten-slot
 * array from the root, and the constructor hands each cast slot to the base class. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the instance lock; a rebind only
 * clears it.
 */
package pl.aldelin.bill.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.aldelin.bill.R;

public class ActivityConfigurationThemeBindingImpl extends ActivityConfigurationThemeBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.pricePlu, 2);
        sViewsWithIds.put(R.id.textViewe, 3);
        sViewsWithIds.put(R.id.list, 4);
        sViewsWithIds.put(R.id.buttonTheme1, 5);
        sViewsWithIds.put(R.id.buttonTheme2, 6);
        sViewsWithIds.put(R.id.buttonTheme3, 7);
        sViewsWithIds.put(R.id.pluFooter, 8);
        sViewsWithIds.put(R.id.buttonAnuluj, 9);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityConfigurationThemeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is root slot 0 plus the nine mapped ids; a new id in the layout needs a new entry
        // above and a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityConfigurationThemeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: buttonAnuluj
        // from slot 9 is passed first and title from slot 1 last.
        super(bindingComponent, root, 0
            , (Button) bindings[9]
            , (Button) bindings[5]
            , (Button) bindings[6]
            , (Button) bindings[7]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's tag is cleared once it has been mapped, and setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // This binding keeps no variables, so the value is ignored and true is returned for any
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot taken under the lock is not read again; clearing the flags is all this
            // pass does.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
