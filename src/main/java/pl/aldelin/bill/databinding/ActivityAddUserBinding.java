/*
 * Abstract binding for the add-user screen that keeps the Cancel button reference, set once by the
 * protected constructor, and the current AddUserViewModel in mUser. Subclasses write mUser through
 * setUser, and callers read it back with getUser. The static inflate and bind factories all
 * resolve to R.layout.activity_add_user. Those without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package pl.aldelin.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.aldelin.bill.R;
import pl.aldelin.bill.ui.users.AddUserViewModel;

/**
 * Holds the Cancel button of R.layout.activity_add_user, plus the bindable user view model whose
 * name and password fields the edit texts are bound to.
 */
public abstract class ActivityAddUserBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonAnuluj;

    @Bindable
    protected AddUserViewModel mUser;

    protected ActivityAddUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button buttonAnuluj) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonAnuluj = buttonAnuluj;
    }

    /**
     * The implementation stores the model, marks it dirty and requests a rebind, so the edit texts
     * and click listener follow the new model on the next pass.
     */
    public abstract void setUser(@Nullable AddUserViewModel User);

    @Nullable
    public AddUserViewModel getUser() {
        return mUser;
    }

    @NonNull
    public static ActivityAddUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAddUserBinding>inflateInternal(inflater, R.layout.activity_add_user, root, attachToRoot, component);
    }

    /**
     * Inflates with a null root and attachToRoot false; the caller must attach the returned root
     * view.
     */
    @NonNull
    public static ActivityAddUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityAddUserBinding>inflateInternal(inflater, R.layout.activity_add_user, null, false, component);
    }

    /**
     * The result is cast to this type, so the view must have been inflated from
     * R.layout.activity_add_user.
     */
    public static ActivityAddUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddUserBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAddUserBinding)bind(component, view, R.layout.activity_add_user);
    }
}
