/*
 * Binds the ECR main menu layout and keeps its title text in step with a LiveData<String> inside
 * the menu view model. setMenu stores the model and raises flag 0x2. executeBindings reads
 * menu.textViewMenuTitle, registers it as observed local field 0 and writes its current value into
 * textMenuTitle. When that LiveData later changes, onFieldChange routes field 0 to
 * onChangeMenuTextViewMenuTitle, which raises 0x1 so the next pass re-reads and re-sets the text.
 * Every flag update goes through the instance lock.
 */
package pl.aldelin.bill.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.aldelin.bill.R;

public class ActivityMainEcrMenuBindingImpl extends ActivityMainEcrMenuBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // textMenuTitle sits in slot 1 and is found by its tag; the other views by id.
        sViewsWithIds.put(R.id.layout1, 2);
        sViewsWithIds.put(R.id.imageViewUp, 3);
        sViewsWithIds.put(R.id.recyclerViewMenuList, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityMainEcrMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root, the title in slot 1 and three ids in slots 2 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMainEcrMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the textViewMenuTitle LiveData, watched as field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // textMenuTitle is the only view that executeBindings writes; its tag is cleared after
        // mapBindings has used it.
        this.textMenuTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh flag; the 0x7 mask below includes it, so the first pass
                // sets the title even if no menu was given.
                mDirtyFlags = 0x4L;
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
        // 9 is the id of the menu variable.
        if (9 == variableId) {
            setMenu((pl.aldelin.bill.ui.menu.MenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMenu(@Nullable pl.aldelin.bill.ui.menu.MenuViewModel Menu) {
        this.mMenu = Menu;
        synchronized(this) {
            // A new menu may carry a different LiveData, so 0x2 makes executeBindings register
            // field 0 again instead of keeping the old one.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other index is reported as unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeMenuTextViewMenuTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenuTextViewMenuTitle(androidx.lifecycle.MutableLiveData<java.lang.String> MenuTextViewMenuTitle, int fieldId) {
        // Other fieldId values leave the flags alone and return false, so no rebind follows from
        // them.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String menuTextViewMenuTitleGetValue = null;
        pl.aldelin.bill.ui.menu.MenuViewModel menu = mMenu;
        androidx.lifecycle.MutableLiveData<java.lang.String> menuTextViewMenuTitle = null;

        // Any of the three flags leads through the same read. For example, a LiveData update sets
        // 0x1, 0x1 & 0x7 is non-zero, and the title is read again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (menu != null) {
                    // read menu.textViewMenuTitle
                    menuTextViewMenuTitle = menu.textViewMenuTitle;
                }
                // Runs even when menu is null: passing null drops any earlier registration, so an
                // old menu's LiveData stops triggering rebinds.
                updateLiveDataRegistration(0, menuTextViewMenuTitle);


                // With no menu or no LiveData, the value stays null and the title is set from
                // null.
                if (menuTextViewMenuTitle != null) {
                    // read menu.textViewMenuTitle.getValue()
                    menuTextViewMenuTitleGetValue = menuTextViewMenuTitle.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textMenuTitle, menuTextViewMenuTitleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): menu.textViewMenuTitle
        flag 1 (0x2L): menu
        flag 2 (0x4L): null
    flag mapping end*/
}
