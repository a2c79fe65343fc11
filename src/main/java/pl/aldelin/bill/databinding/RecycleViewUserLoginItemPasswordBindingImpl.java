/*
 * Binds the login row to a UserLoginViewModel, whose four MutableLiveData<String> fields feed four
 * views through observer slots 0 to 3. Each source has its own dirty bit (0x1 status, 0x2 role,
 * 0x4 name, 0x8 password), plus 0x10 for a new model and 0x20 for a full invalidation. setLogin,
 * setVariable and onFieldChange only set bits and request a rebind. executeBindings later swaps
 * the bits out and refreshes just the views whose masks match, so a new role value rewrites only
 * textUserRole, while a new model or invalidateAll rewrites all four.
 */
package pl.aldelin.bill.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.aldelin.bill.R;

public class RecycleViewUserLoginItemPasswordBindingImpl extends RecycleViewUserLoginItemPasswordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 7 are for views that have ids but no bound expression. Slots 0 to 4 hold the
        // root and the four bound views.
        sViewsWithIds.put(R.id.imageViewUp, 5);
        sViewsWithIds.put(R.id.imageViewUserStatus, 6);
        sViewsWithIds.put(R.id.linearPassword, 7);
    }

    public RecycleViewUserLoginItemPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the number of slots mapBindings fills, one per view that the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RecycleViewUserLoginItemPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of observer slots, one per LiveData field of the model read in
        // executeBindings.
        super(bindingComponent, root, 4
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Resets the tags of the root and the four bound views, which mapBindings used to locate
        // them.
        this.editTextPassword.setTag(null);
        this.linearLayout.setTag(null);
        this.textUserName.setTag(null);
        this.textUserRole.setTag(null);
        this.textUserStatus.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting flags with 0x20, which every mask in executeBindings
        // contains, so the first pass fills all four views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by onFieldChange before the next
            // pass has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the binding variable id of login
        if (7 == variableId) {
            // Any other variable id returns false and leaves the binding untouched. A value of
            // another type makes the cast throw ClassCastException.
            setLogin((pl.aldelin.bill.ui.users.UserLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLogin(@Nullable pl.aldelin.bill.ui.users.UserLoginViewModel Login) {
        this.mLogin = Login;
        synchronized(this) {
            // 0x10 is part of all four masks (0x31, 0x32, 0x34, 0x38), because a new model may
            // carry four new LiveData objects.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observer slot registered in executeBindings: 0 for status, 1 for
        // role, 2 for name and 3 for password. Any other slot is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginTextUserStatus((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLoginTextUserRole((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeLoginTextUserName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeLoginEditTextPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of the whole value
    private boolean onChangeLoginTextUserStatus(androidx.lifecycle.MutableLiveData<java.lang.String> LoginTextUserStatus, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks a view dirty. Returning true tells
        // ViewDataBinding the change matters, so it schedules a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginTextUserRole(androidx.lifecycle.MutableLiveData<java.lang.String> LoginTextUserRole, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginTextUserName(androidx.lifecycle.MutableLiveData<java.lang.String> LoginTextUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginEditTextPassword(androidx.lifecycle.MutableLiveData<java.lang.String> LoginEditTextPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and zeroed inside one lock, so a LiveData change arriving during
            // the pass sets new bits for a later pass rather than being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String loginTextUserStatusGetValue = null;
        java.lang.String loginTextUserRoleGetValue = null;
        pl.aldelin.bill.ui.users.UserLoginViewModel login = mLogin;
        androidx.lifecycle.MutableLiveData<java.lang.String> loginTextUserStatus = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> loginTextUserRole = null;
        java.lang.String loginTextUserNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> loginTextUserName = null;
        java.lang.String loginEditTextPasswordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> loginEditTextPassword = null;

        // 0x3f covers all six bits. For example, dirtyFlags 0x2 after a role change passes here.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 combines status (0x1), new model (0x10) and full invalidation (0x20). With
            // dirtyFlags 0x2 this block is skipped, so the status observer keeps its earlier
            // registration.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (login != null) {
                        // read Login.textUserStatus
                        loginTextUserStatus = login.textUserStatus;
                    }
                    // Re-points slot 0 at the model's current LiveData, or at null when login is
                    // null, so values from a replaced model's LiveData no longer reach this row.
                    updateLiveDataRegistration(0, loginTextUserStatus);


                    if (loginTextUserStatus != null) {
                        // read Login.textUserStatus.getValue()
                        loginTextUserStatusGetValue = loginTextUserStatus.getValue();
                    }
            }
            // 0x32 combines role (0x2) with the model and full-invalidation bits.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (login != null) {
                        // read Login.textUserRole
                        loginTextUserRole = login.textUserRole;
                    }
                    updateLiveDataRegistration(1, loginTextUserRole);


                    if (loginTextUserRole != null) {
                        // read Login.textUserRole.getValue()
                        loginTextUserRoleGetValue = loginTextUserRole.getValue();
                    }
            }
            // 0x34 combines name (0x4) with the model and full-invalidation bits.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (login != null) {
                        // read Login.textUserName
                        loginTextUserName = login.textUserName;
                    }
                    updateLiveDataRegistration(2, loginTextUserName);


                    if (loginTextUserName != null) {
                        // read Login.textUserName.getValue()
                        loginTextUserNameGetValue = loginTextUserName.getValue();
                    }
            }
            // 0x38 combines password (0x8) with the model and full-invalidation bits.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (login != null) {
                        // read Login.editTextPassword
                        loginEditTextPassword = login.editTextPassword;
                    }
                    updateLiveDataRegistration(3, loginEditTextPassword);


                    if (loginEditTextPassword != null) {
                        // read Login.editTextPassword.getValue()
                        loginEditTextPasswordGetValue = loginEditTextPassword.getValue();
                    }
            }
        }
        // Each write below uses the same mask as the read above it, so a view is set only in a
        // pass that also read its value. When login or the LiveData is null, the value passed is
        // null.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextPassword, loginEditTextPasswordGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textUserName, loginTextUserNameGetValue);
        }
        // Trace: a role change gives dirtyFlags 0x2. Since 0x2 & 0x32 is non-zero but 0x2 & 0x31,
        // 0x34 and 0x38 are all zero, only textUserRole is rewritten.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textUserRole, loginTextUserRoleGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textUserStatus, loginTextUserStatusGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): login.textUserStatus
        flag 1 (0x2L): login.textUserRole
        flag 2 (0x4L): login.textUserName
        flag 3 (0x8L): login.editTextPassword
        flag 4 (0x10L): login
        flag 5 (0x20L): null
    flag mapping end*/
}
