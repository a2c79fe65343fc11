/*
 * Declares the colour-list layout's handles: the RecyclerView and a bindable
 * AssignFunctionViewModel that callers supply through setAssignFunction. The static inflate and
 * bind overloads all resolve R.layout.fragment_assign_color through ViewDataBinding. The concrete
 * subclass implements the setter, and getAssignFunction returns whatever that setter last stored,
 * or null before any call.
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
 * Holds the colour list of R.layout.fragment_assign_color, plus the bindable assign_function view
 * model.
 */
public abstract class FragmentAssignColorBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvColorList;

    @Bindable
    protected AssignFunctionViewModel mAssignFunction;

    /**
     * Only the list view is passed in; the model starts null.
     */
    protected FragmentAssignColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView rvColorList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvColorList = rvColorList;
    }

    /**
     * Each subclass decides whether storing the model also schedules a rebind.
     */
    public abstract void setAssignFunction(@Nullable AssignFunctionViewModel AssignFunction);

    @Nullable
    public AssignFunctionViewModel getAssignFunction() {
        return mAssignFunction;
    }

    @NonNull
    public static FragmentAssignColorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAssignColorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the view stays out of root, which only supplies layout
        // parameters.
        return ViewDataBinding.<FragmentAssignColorBinding>inflateInternal(inflater, R.layout.fragment_assign_color, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAssignColorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAssignColorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentAssignColorBinding>inflateInternal(inflater, R.layout.fragment_assign_color, null, false, component);
    }

    /**
     * For an existing view tree inflated from fragment_assign_color.
     */
    public static FragmentAssignColorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAssignColorBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the layout id maps to this binding type.
        return (FragmentAssignColorBinding)bind(component, view, R.layout.fragment_assign_color);
    }
}
