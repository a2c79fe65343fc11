/*
 * Declares the function-list layout's handles: the RecyclerView and a bindable
 * AssignFunctionViewModel shared through setAssignFunction and getAssignFunction. All inflate and
 * bind overloads resolve R.layout.fragment_assign_function through ViewDataBinding, which creates
 * the concrete subclass. That subclass supplies the setter body, while the getter here returns the
 * stored reference, which is null until set.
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
import pl.aldelin.bill.ui.function_keys.AssignFunctionViewModel;

/**
 * Holds the function list of R.layout.fragment_assign_function, plus the bindable assign_function
 * view model.
 */
public abstract class FragmentAssignFunctionBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvFunctionsList;

    @Bindable
    protected AssignFunctionViewModel mAssignFunction;

    protected FragmentAssignFunctionBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerView rvFunctionsList) {
        // The model is not a constructor argument and stays null after construction.
        super(_bindingComponent, _root, _localFieldCount);
        this.rvFunctionsList = rvFunctionsList;
    }

    /**
     * Accepts null, which getAssignFunction then returns.
     */
    public abstract void setAssignFunction(@Nullable AssignFunctionViewModel AssignFunction);

    @Nullable
    public AssignFunctionViewModel getAssignFunction() {
        return mAssignFunction;
    }

    @NonNull
    public static FragmentAssignFunctionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAssignFunctionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the view is added to a non-null root.
        return ViewDataBinding.<FragmentAssignFunctionBinding>inflateInternal(inflater, R.layout.fragment_assign_function, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAssignFunctionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAssignFunctionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent: the view stands alone until a caller adds it.
        return ViewDataBinding.<FragmentAssignFunctionBinding>inflateInternal(inflater, R.layout.fragment_assign_function, null, false, component);
    }

    /**
     * Wraps an already inflated view tree, using the default component.
     */
    public static FragmentAssignFunctionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAssignFunctionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the layout id maps to this binding type.
        return (FragmentAssignFunctionBinding)bind(component, view, R.layout.fragment_assign_function);
    }
}
