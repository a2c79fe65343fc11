/*
 * Abstract binding for R.layout.recycle_view_menu_item that holds the row's two ImageViews and one
 * TextView as public final fields, so callers set the images and the title directly. Every static
 * factory resolves to inflateInternal or bind with that layout id, and the framework returns the
 * concrete implementation. The overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package pl.aldelin.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.aldelin.bill.R;

/**
 * Holds the views of one row of R.layout.recycle_view_menu_item.
 */
public abstract class RecycleViewMenuItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageViewInfo;

    @NonNull
    public final ImageView imageViewMenu;

    @NonNull
    public final TextView textViewMenuTitle;

    /**
     * Called by the concrete binding with views it already found by id; the parameter order is
     * info image, menu image, then title.
     */
    protected RecycleViewMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageViewInfo, ImageView imageViewMenu, TextView textViewMenuTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewInfo = imageViewInfo;
        this.imageViewMenu = imageViewMenu;
        this.textViewMenuTitle = textViewMenuTitle;
    }

    @NonNull
    public static RecycleViewMenuItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies the layout params, and attachToRoot decides whether the row is also added
        // to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecycleViewMenuItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the row layout and returns its binding; the cast holds because
        // the layout id is fixed here.
        return ViewDataBinding.<RecycleViewMenuItemBinding>inflateInternal(inflater, R.layout.recycle_view_menu_item, root, attachToRoot, component);
    }

    @NonNull
    public static RecycleViewMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecycleViewMenuItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot false, the row comes back detached and its layout
        // params are not resolved against a parent.
        return ViewDataBinding.<RecycleViewMenuItemBinding>inflateInternal(inflater, R.layout.recycle_view_menu_item, null, false, component);
    }

    public static RecycleViewMenuItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecycleViewMenuItemBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of a tree inflated from recycle_view_menu_item, since the cast
        // matches only that layout's binding.
        return (RecycleViewMenuItemBinding)bind(component, view, R.layout.recycle_view_menu_item);
    }
}
