/*
 * Wires the OK/Cancel layout's two buttons to the login model. The constructor maps the root and
 * both buttons into a three-slot array and requests a full rebind. setLogin stores the model, sets
 * its dirty bit and schedules another rebind. executeBindings then reads the flags and the model,
 * reuses or lazily creates one listener per button, points each listener at the model and installs
 * it. When the model is null, it installs null listeners instead.
 */
package pl.aldelin.bill.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.aldelin.bill.ui.users.UserLoginViewModel;

/**
 * Cancel (slot 1) calls login.anulujClick and OK (slot 2) calls login.okClick.
 */
public class FragmentButtonOkCancelBindingImpl extends FragmentButtonOkCancelBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * No id map is needed: the buttons carry no ids, and mapBindings finds them by their binding
     * tags, in slots 1 and 2.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final Button mboundView1;
    @NonNull
    private final Button mboundView2;
    // variables
    private OnClickListenerImpl mLoginAnulujClickAndroidViewViewOnClickListener;
    /**
     * Listeners are kept across rebinds, so a new model only swaps the value they hold.
     */
    private OnClickListenerImpl1 mLoginOkClickAndroidViewViewOnClickListener;

    public FragmentButtonOkCancelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root and the two buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentButtonOkCancelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        // Clears the tag each view was located by; the listeners are set later, in
        // executeBindings.
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind bit; 0x1 belongs to login.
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
        // Property id 7 is login; every other id returns false.
        if (7 == variableId) {
            setLogin((UserLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLogin(@Nullable UserLoginViewModel Login) {
        this.mLogin = Login;
        synchronized(this) {
            // ORs rather than overwrites, so a pending full rebind (0x2) is kept.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers registered for property 7 see the new value.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setLogin during this pass sets a
        // fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Login
        UserLoginViewModel login = mLogin;
        // Login.anulujClick(android.view.View)
        android.view.View.OnClickListener loginAnulujClickAndroidViewViewOnClickListener = null;
        // Login.okClick(android.view.View)
        android.view.View.OnClickListener loginOkClickAndroidViewViewOnClickListener = null;

        // Mask 0x3 tests both bits. After construction the flags are 0x2, and after setLogin they
        // include 0x1; either way the listeners are recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null login, both locals stay null, and the setOnClickListener calls below
                // clear any earlier listeners.
                if (login != null) {
                    // read Login::anulujClick
                    loginAnulujClickAndroidViewViewOnClickListener = (((mLoginAnulujClickAndroidViewViewOnClickListener == null) ? (mLoginAnulujClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mLoginAnulujClickAndroidViewViewOnClickListener).setValue(login));
                    // read Login::okClick
                    loginOkClickAndroidViewViewOnClickListener = (((mLoginOkClickAndroidViewViewOnClickListener == null) ? (mLoginOkClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mLoginOkClickAndroidViewViewOnClickListener).setValue(login));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Both buttons are updated together, since both listeners depend on the same model.
            this.mboundView1.setOnClickListener(loginAnulujClickAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(loginOkClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private UserLoginViewModel value;
        /**
         * Returns this for a non-null model and null otherwise, so a caller can hand the result
         * straight to setOnClickListener.
         */
        public OnClickListenerImpl setValue(UserLoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through to the model held at the last setValue.
            this.value.anulujClick(arg0); 
        }
    }
    /**
     * Same pattern for the OK button, forwarding to okClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private UserLoginViewModel value;
        public OnClickListenerImpl1 setValue(UserLoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.okClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): login
        flag 1 (0x2L): null
    flag mapping end*/
}
