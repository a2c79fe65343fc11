/*
 * Declares the view handles of the configuration_ecr_eft layout and the static ways to get a
 * binding for it. Each inflate overload ends in ViewDataBinding.inflateInternal and each bind
 * overload ends in ViewDataBinding.bind, with R.layout.configuration_ecr_eft. The data binding
 * library picks the concrete subclass from that id. The five view fields are final and are
 * assigned once, by the constructor.
 */
package pl.aldelin.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.aldelin.bill.R;

/**
 * Holds the views of R.layout.configuration_ecr_eft, including type_container, which hosts the
 * connection fragment.
 */
public abstract class ConfigurationEcrEftBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSelect;

    @NonNull
    public final Button buttonAnuluj;

    @NonNull
    public final CheckBox chbEFT;

    @NonNull
    public final Spinner spinnerPanel;

    @NonNull
    public final FrameLayout typeContainer;

    /**
     * The Impl calls this with 0 local fields and with views taken from its bindings array, so
     * each argument must be the view of the same name.
     */
    protected ConfigurationEcrEftBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnSelect, Button buttonAnuluj, CheckBox chbEFT, Spinner spinnerPanel,
            FrameLayout typeContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSelect = btnSelect;
        this.buttonAnuluj = buttonAnuluj;
        this.chbEFT = chbEFT;
        this.spinnerPanel = spinnerPanel;
        this.typeContainer = typeContainer;
    }

    @NonNull
    public static ConfigurationEcrEftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the process-wide component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ConfigurationEcrEftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; when root is non-null and attachToRoot is true, the inflated layout is
        // added to root.
        return ViewDataBinding.<ConfigurationEcrEftBinding>inflateInternal(inflater, R.layout.configuration_ecr_eft, root, attachToRoot, component);
    }

    @NonNull
    public static ConfigurationEcrEftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ConfigurationEcrEftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same inflation, with no parent and no attachment.
        return ViewDataBinding.<ConfigurationEcrEftBinding>inflateInternal(inflater, R.layout.configuration_ecr_eft, null, false, component);
    }

    /**
     * Use this when the view tree already exists, for example after setContentView with this
     * layout.
     */
    public static ConfigurationEcrEftBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConfigurationEcrEftBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on configuration_ecr_eft resolving to this binding type.
        return (ConfigurationEcrEftBinding)bind(component, view, R.layout.configuration_ecr_eft);
    }
}
