/*
 * Binds a TitleBarViewModel to the title bar. The title LiveData sets the text of the TextView in
 * slot 1, and the show-menu LiveData switches buttonMenu between VISIBLE and GONE. Four dirty bits
 * track the title, the menu flag, the model and a full invalidate. setTitlebar and the LiveData
 * callbacks set bits and request a rebind, and executeBindings recomputes only the outputs whose
 * masks match. Both LiveData are re-registered on each model change or invalidate, so observation
 * follows the current model.
 */
package pl.aldelin.bill.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.aldelin.bill.R;

public class FragmentTitleBarBindingImpl extends FragmentTitleBarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only imageView is found by id, in slot 3; the root, the title TextView and the menu
        // button sit in slots 0 to 2.
        sViewsWithIds.put(R.id.imageView, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public FragmentTitleBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentTitleBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 observes titlebar.titleString and slot 1 observes
        // titlebar.showButtonMenu, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        // The menu button's tag is cleared along with the root and the title view; imageView,
        // found by id, keeps its tag.
        this.buttonMenu.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate bit; both the 0xd and 0xe masks include it, so the next
                // pass recomputes the title and the visibility.
                mDirtyFlags = 0x8L;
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
        // Id 17 is the id that setTitlebar reports; any other id returns false.
        if (17 == variableId) {
            setTitlebar((pl.aldelin.bill.ui.titlebar.TitleBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitlebar(@Nullable pl.aldelin.bill.ui.titlebar.TitleBarViewModel Titlebar) {
        this.mTitlebar = Titlebar;
        synchronized(this) {
            // The model bit 0x4 is in both masks, so a new model refreshes the title and the menu
            // visibility and re-registers both observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id tells which LiveData changed; casting by slot depends on slots 0 and
        // 1 being registered with these exact types in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeTitlebarTitleString((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTitlebarShowButtonMenu((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitlebarTitleString(androidx.lifecycle.MutableLiveData<java.lang.String> TitlebarTitleString, int fieldId) {
        // LiveData changes arrive with field id 0; any other id is ignored and returns false,
        // which requests no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitlebarShowButtonMenu(androidx.lifecycle.MutableLiveData<java.lang.Boolean> TitlebarShowButtonMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Only the menu bit: 0x2 matches mask 0xe but not 0xd, so the next pass
                    // updates visibility and leaves the title alone.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen in one locked step, so a LiveData change arriving during
            // the pass sets its bit again for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> titlebarTitleString = null;
        java.lang.String titlebarTitleStringGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> titlebarShowButtonMenu = null;
        java.lang.Boolean titlebarShowButtonMenuGetValue = null;
        // Starts at 0, which equals View.VISIBLE, but it is applied only after the 0xe branch has
        // replaced it.
        int titlebarShowButtonMenuViewVISIBLEViewGONE = 0;
        pl.aldelin.bill.ui.titlebar.TitleBarViewModel titlebar = mTitlebar;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd combines 0x1, 0x4 and 0x8, meaning a title change, a new model or an invalidate.
            // Example: a title update sets 0x1, where 0x1 & 0xd is nonzero and 0x1 & 0xe is zero,
            // so only this branch and the text update run.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (titlebar != null) {
                        // read titlebar.titleString
                        titlebarTitleString = titlebar.titleString;
                    }
                    // Runs even when the LiveData is null, so a null model drops the observer in
                    // slot 0 instead of leaving it on the previous model.
                    updateLiveDataRegistration(0, titlebarTitleString);


                    if (titlebarTitleString != null) {
                        // read titlebar.titleString.getValue()
                        titlebarTitleStringGetValue = titlebarTitleString.getValue();
                    }
            }
            // 0xe combines 0x2, 0x4 and 0x8, meaning a menu flag change, a new model or an
            // invalidate.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (titlebar != null) {
                        // read titlebar.showButtonMenu
                        titlebarShowButtonMenu = titlebar.showButtonMenu;
                    }
                    updateLiveDataRegistration(1, titlebarShowButtonMenu);


                    // If the model or its LiveData is null the value stays null, and safeUnbox
                    // turns null into false, which hides the button with GONE.
                    if (titlebarShowButtonMenu != null) {
                        // read titlebar.showButtonMenu.getValue()
                        titlebarShowButtonMenuGetValue = titlebarShowButtonMenu.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(titlebar.showButtonMenu.getValue()) ? View.VISIBLE : View.GONE
                    titlebarShowButtonMenuViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(titlebarShowButtonMenuGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            this.buttonMenu.setVisibility(titlebarShowButtonMenuViewVISIBLEViewGONE);
        }
        // The text is written only when a 0xd bit was dirty; a null model or title passes null to
        // the adapter.
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, titlebarTitleStringGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titlebar.titleString
        flag 1 (0x2L): titlebar.showButtonMenu
        flag 2 (0x4L): titlebar
        flag 3 (0x8L): null
    flag mapping end*/
}
