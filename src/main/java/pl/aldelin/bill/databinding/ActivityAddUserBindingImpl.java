/*
 * Binds the add-user form to an AddUserViewModel in both directions. Setting user, or changing any
 * of its three LiveData strings, sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits, re-registers the LiveData fields it reads, copies their values
 * into the edit texts and installs the click listener. In the other direction, text watchers
 * installed on a full pass call the inverse listeners, which write each edit text's text back into
 * its LiveData.
 */
package pl.aldelin.bill.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import pl.aldelin.bill.R;
import pl.aldelin.bill.ui.users.AddUserViewModel;

/**
 * The name, password and repeated password edit texts (slots 1 to 3) are bound both ways to
 * user.EditTextName, user.EditTextPassword and user.EditTextRepeatPassword; the OK button (slot 4)
 * calls user.addUserClick.
 */
public class ActivityAddUserBindingImpl extends ActivityAddUserBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only the Cancel button is mapped by id, into slot 5. The root fills slot 0, and the bound
     * edit texts and OK button fill slots 1 to 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.buttonAnuluj, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final EditText mboundView1;
    @NonNull
    private final EditText mboundView2;
    @NonNull
    private final EditText mboundView3;
    @NonNull
    private final Button mboundView4;
    // variables
    private OnClickListenerImpl mUserAddUserClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // Runs when the name edit text changes and writes its current text into user.EditTextName.
        // That write triggers onFieldChange and a rebind; TextViewBindingAdapter.setText skips the
        // update when the text is unchanged, which stops the round trip from looping.
        @Override
        public void onChange() {
            // Inverse of user.EditTextName.getValue()
            //         is user.EditTextName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // user
            AddUserViewModel user = mUser;
            // user.EditTextName
            androidx.lifecycle.MutableLiveData<java.lang.String> userEditTextName = null;

            // With no user set, or a null field, the typed text is simply not stored.
            if (user != null) {

                userEditTextName = user.EditTextName;

                if (userEditTextName != null) {

                    userEditTextName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as the name listener, for the password edit text and user.EditTextPassword.
     */
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.EditTextPassword.getValue()
            //         is user.EditTextPassword.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // user
            AddUserViewModel user = mUser;
            // user.EditTextPassword
            androidx.lifecycle.MutableLiveData<java.lang.String> userEditTextPassword = null;

            if (user != null) {

                userEditTextPassword = user.EditTextPassword;

                if (userEditTextPassword != null) {

                    userEditTextPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern, for the repeated password edit text and user.EditTextRepeatPassword.
     */
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.EditTextRepeatPassword.getValue()
            //         is user.EditTextRepeatPassword.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            // user
            AddUserViewModel user = mUser;
            // user.EditTextRepeatPassword
            androidx.lifecycle.MutableLiveData<java.lang.String> userEditTextRepeatPassword = null;

            if (user != null) {

                userEditTextRepeatPassword = user.EditTextRepeatPassword;

                if (userEditTextRepeatPassword != null) {

                    userEditTextRepeatPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityAddUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root (0), the three edit texts (1 to 3), the OK button (4) and Cancel (5).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAddUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, indexes 0 to 2, one for each LiveData that
        // onFieldChange handles.
        super(bindingComponent, root, 3
            , (Button) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, which also installs the three text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is set, but every mask tested in executeBindings includes it. A
                // full invalidation therefore refreshes all three texts, the click listener and
                // the watchers.
                mDirtyFlags = 0x10L;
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
        // 18 is the id setUser reports through notifyPropertyChanged; any other id is not handled
        // and the method returns false.
        if (18 == variableId) {
            setUser((AddUserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable AddUserViewModel User) {
        this.mUser = User;
        synchronized(this) {
            // Bit 0x8 marks the model itself. Every mask except 0x10 includes it, so a new model
            // re-reads all three LiveData fields and rebuilds the listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        // A rebind is requested even when the same model is set again.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration: 0 for name, 1 for
        // password, 2 for the repeated password.
        switch (localFieldId) {
            case 0 :
                return onChangeUserEditTextName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeUserEditTextPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeUserEditTextRepeatPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserEditTextName(androidx.lifecycle.MutableLiveData<java.lang.String> UserEditTextName, int fieldId) {
        // Only fieldId 0 counts as a change. It sets bit 0x1, so only the name branch (mask 0x19)
        // runs on the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserEditTextPassword(androidx.lifecycle.MutableLiveData<java.lang.String> UserEditTextPassword, int fieldId) {
        // Bit 0x2 selects the password branch, mask 0x1a.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserEditTextRepeatPassword(androidx.lifecycle.MutableLiveData<java.lang.String> UserEditTextRepeatPassword, int fieldId) {
        // Bit 0x4 selects the repeated password branch, mask 0x1c.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        // user
        AddUserViewModel user = mUser;
        // user.EditTextName
        androidx.lifecycle.MutableLiveData<java.lang.String> userEditTextName = null;
        // user.EditTextName.getValue()
        java.lang.String userEditTextNameGetValue = null;
        // user.EditTextPassword
        androidx.lifecycle.MutableLiveData<java.lang.String> userEditTextPassword = null;
        // user.EditTextPassword.getValue()
        java.lang.String userEditTextPasswordGetValue = null;
        // user.EditTextRepeatPassword
        androidx.lifecycle.MutableLiveData<java.lang.String> userEditTextRepeatPassword = null;
        // user.EditTextRepeatPassword.getValue()
        java.lang.String userEditTextRepeatPasswordGetValue = null;
        // user.addUserClick(android.view.View)
        android.view.View.OnClickListener userAddUserClickAndroidViewViewOnClickListener = null;

        // 0x1f covers every flag; with all bits clear, the reads below are skipped.
        if ((dirtyFlags & 0x1fL) != 0) {


            // The listener is rebuilt only for a new model or a full invalidation, masks 0x8 and
            // 0x10.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (user != null) {
                        // read user::addUserClick
                        userAddUserClickAndroidViewViewOnClickListener = (((mUserAddUserClickAndroidViewViewOnClickListener == null) ? (mUserAddUserClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mUserAddUserClickAndroidViewViewOnClickListener).setValue(user));
                    }
            }
            // Example: after the name LiveData changes, dirtyFlags is 0x1. 0x1 & 0x19 is non-zero,
            // but 0x1a and 0x1c both give zero, so only the name read and its setText run.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (user != null) {
                        // read user.EditTextName
                        userEditTextName = user.EditTextName;
                    }
                    // Registration runs even when the field is null, so observation moves to the
                    // current model's LiveData and any earlier one is released.
                    updateLiveDataRegistration(0, userEditTextName);


                    if (userEditTextName != null) {
                        // read user.EditTextName.getValue()
                        userEditTextNameGetValue = userEditTextName.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (user != null) {
                        // read user.EditTextPassword
                        userEditTextPassword = user.EditTextPassword;
                    }
                    // Slot 1 must match the case in onFieldChange that sets the password bit.
                    updateLiveDataRegistration(1, userEditTextPassword);


                    if (userEditTextPassword != null) {
                        // read user.EditTextPassword.getValue()
                        userEditTextPasswordGetValue = userEditTextPassword.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (user != null) {
                        // read user.EditTextRepeatPassword
                        userEditTextRepeatPassword = user.EditTextRepeatPassword;
                    }
                    // Slot 2 must match the case in onFieldChange that sets the repeated password
                    // bit.
                    updateLiveDataRegistration(2, userEditTextRepeatPassword);


                    if (userEditTextRepeatPassword != null) {
                        // read user.EditTextRepeatPassword.getValue()
                        userEditTextRepeatPasswordGetValue = userEditTextRepeatPassword.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, userEditTextNameGetValue);
        }
        // Only invalidateAll sets bit 0x10, so the watchers feeding the inverse listeners are
        // installed on full passes only.
        if ((dirtyFlags & 0x10L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, mboundView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, mboundView3androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, userEditTextPasswordGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, userEditTextRepeatPasswordGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // With a null user, setValue is never called and the listener stays null, which clears
            // the button's click handler.
            this.mboundView4.setOnClickListener(userAddUserClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model whose addUserClick the OK button calls; each rebuilding pass overwrites it in
         * the same reused instance.
         */
        private AddUserViewModel value;
        public OnClickListenerImpl setValue(AddUserViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller clear the button's listener instead
            // of installing one with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.addUserClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user.EditTextName
        flag 1 (0x2L): user.EditTextPassword
        flag 2 (0x4L): user.EditTextRepeatPassword
        flag 3 (0x8L): user
        flag 4 (0x10L): null
    flag mapping end*/
}
