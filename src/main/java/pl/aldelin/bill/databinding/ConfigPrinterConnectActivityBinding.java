/*
 * Declares the typed view handles for the printer-connection layout and the static ways to get a
 * binding for it. The inflate overloads end in ViewDataBinding.inflateInternal and the bind
 * overloads end in ViewDataBinding.bind, all with R.layout.config_printer_connect_activity. The
 * data binding library uses that layout id to decide which concrete subclass fills the four final
 * fields.
 */
package pl.aldelin.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.aldelin.bill.R;

/**
 * Holds the views of R.layout.config_printer_connect_activity: the connection-type spinner and its
 * buttons.
 */
public abstract class ConfigPrinterConnectActivityBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSelect;

    @NonNull
    public final Button buttonAnuluj;

    @NonNull
    public final Button buttonOk;

    @NonNull
    public final Spinner spinnerPanel;

    /**
     * _localFieldCount is how many observable fields the subclass tracks; the Impl passes 0.
     */
    protected ConfigPrinterConnectActivityBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button btnSelect, Button buttonAnuluj, Button buttonOk,
            Spinner spinnerPanel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSelect = btnSelect;
        this.buttonAnuluj = buttonAnuluj;
        this.buttonOk = buttonOk;
        this.spinnerPanel = spinnerPanel;
    }

    /**
     * Supplies DataBindingUtil's process-wide default component in place of an explicit one.
     */
    @NonNull
    public static ConfigPrinterConnectActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ConfigPrinterConnectActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout parameters and the inflated view is not
        // added to it.
        return ViewDataBinding.<ConfigPrinterConnectActivityBinding>inflateInternal(inflater, R.layout.config_printer_connect_activity, root, attachToRoot, component);
    }

    @NonNull
    public static ConfigPrinterConnectActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ConfigPrinterConnectActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the layout_ attributes on the layout's root element are not
        // applied.
        return ViewDataBinding.<ConfigPrinterConnectActivityBinding>inflateInternal(inflater, R.layout.config_printer_connect_activity, null, false, component);
    }

    /**
     * For a view already inflated from this layout, such as an activity's content view.
     */
    public static ConfigPrinterConnectActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConfigPrinterConnectActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the layout id resolves to this binding type.
        return (ConfigPrinterConnectActivityBinding)bind(component, view, R.layout.config_printer_connect_activity);
    }
}
