/*
 * Binds a FrameLayout root and a single Button to a UserLoginViewModel called login, so that a
 * click on the button is forwarded to that model's turnOffEcr with the clicked view. setLogin
 * stores the model and raises dirty bit 0x1, and invalidateAll raises 0x2. requestRebind later
 * runs executeBindings, which takes and clears the bits under the lock and, if either bit was set,
 * installs or removes the button's click listener. One OnClickListenerImpl is created on first use
 * and then reused, with only its target model swapped.
 */
package pl.aldelin.bill.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.aldelin.bill.ui.users.UserLoginViewModel;

/**
 * Login footer: its button calls login.turnOffEcr.
 */
public class FragmentTurnOffEcrBindingImpl extends FragmentTurnOffEcrBinding  {

    /**
     * Both tables are null because the layout has no included layouts and no id table, so the two
     * views are located without one.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    // listeners
    private OnClickListenerImpl mLoginTurnOffEcrAndroidViewViewOnClickListener;

    public FragmentTurnOffEcrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the size of the bindings array: slot 0 holds the FrameLayout root and slot 1 holds
        // the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentTurnOffEcrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // mapBindings has already located these views, so their tags are cleared here; setRootTag
        // then records this binding on the root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first pass so it runs even before setLogin is called; with login still
        // null, that pass sets a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit from the flag mapping below. Assigning it instead of
                // OR-ing it is enough because executeBindings treats 0x1 and 0x2 alike.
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
        // 7 is the same id that setLogin passes to notifyPropertyChanged. Any other id leaves the
        // binding unchanged and returns false, so the caller learns the variable does not belong
        // here.
        if (7 == variableId) {
            setLogin((UserLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLogin(@Nullable UserLoginViewModel Login) {
        // The field is written before the bit is raised, so the pass that sees 0x1 reads the new
        // model.
        this.mLogin = Login;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given 0 local fields, so no observable-field change ever reaches this
        // switch to mark anything dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset together under the lock, so a setLogin that races
            // with this pass keeps its bit for the next pass rather than losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserLoginViewModel login = mLogin;
        android.view.View.OnClickListener loginTurnOffEcrAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both the login bit and the full-rebind bit. Example: flags are 0x2 after
        // the constructor and 0x1 after setLogin, and either value gives a non-zero result.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a model present, the cached listener is created once and retargeted, and
            // setValue returns that listener. With login null, the local stays null, so the
            // button's listener is removed below.
            if (login != null) {
                // read login::turnOffEcr
                loginTurnOffEcrAndroidViewViewOnClickListener = (((mLoginTurnOffEcrAndroidViewViewOnClickListener == null) ? (mLoginTurnOffEcrAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mLoginTurnOffEcrAndroidViewViewOnClickListener).setValue(login));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setOnClickListener(loginTurnOffEcrAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * This is the model that onClick calls directly. executeBindings installs the listener
         * only when setValue had a non-null model.
         */
        private UserLoginViewModel value;
        public OnClickListenerImpl setValue(UserLoginViewModel value) {
            this.value = value;
            // Returning null for a null model means the caller installs no listener, rather than
            // one with no model to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.turnOffEcr(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): login
        flag 1 (0x2L): null
    flag mapping end*/
}
