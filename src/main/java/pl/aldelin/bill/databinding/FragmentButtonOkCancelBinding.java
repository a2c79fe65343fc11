/*
 * Declares the binding type for the OK/Cancel button layout, whose only state is a bindable
 * UserLoginViewModel. The layout exposes no view fields, so callers reach the buttons only through
 * their behaviour. The concrete subclass wires both clicks to the model passed to setLogin. The
 * static inflate and bind overloads resolve R.layout.fragment_button_ok_cancel through
 * ViewDataBinding.
 */
package pl.aldelin.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.aldelin.bill.R;
import pl.aldelin.bill.ui.users.UserLoginViewModel;

/**
 * Binding for R.layout.fragment_button_ok_cancel. Its views have no id; the OK and Cancel buttons
 * are bound to the login view model.
 */
public abstract class FragmentButtonOkCancelBinding extends ViewDataBinding {
    /**
     * Null until setLogin runs; getLogin returns it unchanged.
     */
    @Bindable
    protected UserLoginViewModel mLogin;

    /**
     * Only the lifecycle arguments reach ViewDataBinding; the Impl passes 0 local fields.
     */
    protected FragmentButtonOkCancelBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The subclass's version also schedules a rebind, so the button listeners follow the new
     * model.
     */
    public abstract void setLogin(@Nullable UserLoginViewModel Login);

    @Nullable
    public UserLoginViewModel getLogin() {
        return mLogin;
    }

    @NonNull
    public static FragmentButtonOkCancelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentButtonOkCancelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When given, root supplies layout parameters even if attachToRoot is false.
        return ViewDataBinding.<FragmentButtonOkCancelBinding>inflateInternal(inflater, R.layout.fragment_button_ok_cancel, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentButtonOkCancelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentButtonOkCancelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentButtonOkCancelBinding>inflateInternal(inflater, R.layout.fragment_button_ok_cancel, null, false, component);
    }

    /**
     * For an existing view inflated from fragment_button_ok_cancel; setLogin is still needed
     * before clicks do anything.
     */
    public static FragmentButtonOkCancelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentButtonOkCancelBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentButtonOkCancelBinding)bind(component, view, R.layout.fragment_button_ok_cancel);
    }
}
