/*
 * Holds typed references to the seven identified views of the activity_bluetooth layout: three
 * buttons, one list view and three linear layouts. It also offers static factories that either
 * inflate that layout or wrap a view already inflated from it. Every factory ends in a
 * ViewDataBinding helper keyed by R.layout.activity_bluetooth, which creates and returns the
 * concrete binding. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The class declares no bindable variable, so callers only
 * read the view fields.
 */
package pl.aldelin.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.aldelin.bill.R;

public abstract class ActivityBluetoothBinding extends ViewDataBinding {
    @NonNull
    public final Button close;

    @NonNull
    public final ListView devicesListView;

    @NonNull
    public final Button discover;

    @NonNull
    public final LinearLayout footer;

    @NonNull
    public final LinearLayout linButton;

    @NonNull
    public final LinearLayout list;

    @NonNull
    public final Button scan;

    /**
     * Stores the views in this parameter order, so the concrete binding must pass them in the same
     * order after casting them from its mapped views. _localFieldCount goes unchanged to
     * ViewDataBinding.
     */
    protected ActivityBluetoothBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button close, ListView devicesListView, Button discover, LinearLayout footer,
            LinearLayout linButton, LinearLayout list, Button scan) {
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.devicesListView = devicesListView;
        this.discover = discover;
        this.footer = footer;
        this.linButton = linButton;
        this.list = list;
        this.scan = scan;
    }

    /**
     * With attachToRoot true the inflated layout is added to root as a child. With false, root
     * only supplies layout parameters and may be null.
     */
    @NonNull
    public static ActivityBluetoothBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBluetoothBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityBluetoothBinding>inflateInternal(inflater, R.layout.activity_bluetooth, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment. The caller must add the returned root view to a
     * hierarchy itself, for example through setContentView.
     */
    @NonNull
    public static ActivityBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBluetoothBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityBluetoothBinding>inflateInternal(inflater, R.layout.activity_bluetooth, null, false, component);
    }

    /**
     * Wraps a view that already exists instead of inflating a new one. The cast in the overload
     * below assumes the view came from activity_bluetooth.
     */
    public static ActivityBluetoothBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBluetoothBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityBluetoothBinding)bind(component, view, R.layout.activity_bluetooth);
    }
}
