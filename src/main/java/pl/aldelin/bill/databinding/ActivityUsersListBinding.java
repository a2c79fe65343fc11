/*
 * Exposes the user list of the users layout as a typed field and holds the users view model. The
 * static inflate and bind methods follow the usual chain: the short overloads add
 * DataBindingUtil's default component, and the component overloads pass
 * R.layout.activity_users_list to ViewDataBinding so that the library builds the concrete binding.
 * A subclass supplies the resolved RecyclerView through the protected constructor and implements
 * setUsers; getUsers just returns mUsers.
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
import androidx.recyclerview.widget.RecyclerView;

import pl.aldelin.bill.R;
import pl.aldelin.bill.ui.users.UserLoginViewModel;

/**
 * Holds the user list of R.layout.activity_users_list, plus the bindable users view model.
 */
public abstract class ActivityUsersListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerViewListUser;

    /**
     * Remains null until a subclass's setUsers assigns it; getUsers returns this value unchanged.
     */
    @Bindable
    protected UserLoginViewModel mUsers;

    /**
     * Receives the RecyclerView already found by the subclass; _localFieldCount tells the base
     * class how many observable fields to watch.
     */
    protected ActivityUsersListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerViewListUser) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerViewListUser = recyclerViewListUser;
    }

    /**
     * Implementations are expected to store the model in mUsers so that getUsers returns it.
     */
    public abstract void setUsers(@Nullable UserLoginViewModel Users);

    @Nullable
    public UserLoginViewModel getUsers() {
        return mUsers;
    }

    @NonNull
    public static ActivityUsersListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUsersListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id selects the binding class registered for activity_users_list; attachToRoot
        // works as in LayoutInflater.
        return ViewDataBinding.<ActivityUsersListBinding>inflateInternal(inflater, R.layout.activity_users_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityUsersListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUsersListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attachment, so the caller must place the returned root view itself.
        return ViewDataBinding.<ActivityUsersListBinding>inflateInternal(inflater, R.layout.activity_users_list, null, false, component);
    }

    public static ActivityUsersListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUsersListBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view; the cast is needed because the base bind returns
        // ViewDataBinding.
        return (ActivityUsersListBinding)bind(component, view, R.layout.activity_users_list);
    }
}
