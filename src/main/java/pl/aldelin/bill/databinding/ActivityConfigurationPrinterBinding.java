/*
 * Gives typed access to the nine identified views of the activity_configuration_printer layout:
 * two buttons, two edit texts, two text views and three linear layouts. It also holds one bindable
 * ConfigurationViewModel. The static inflate and bind factories pass
 * R.layout.activity_configuration_printer to ViewDataBinding helpers, which create the concrete
 * subclass; that subclass implements setConf. The model set there is kept in mConf, and getConf
 * returns null until setConf runs.
 */
package pl.aldelin.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.aldelin.bill.R;
import pl.aldelin.bill.ui.services.ConfigurationViewModel;

public abstract class ActivityConfigurationPrinterBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonAnuluj;

    @NonNull
    public final Button buttonOk;

    @NonNull
    public final EditText editTextIp;

    @NonNull
    public final EditText editTextPort;

    @NonNull
    public final LinearLayout pluFooter;

    @NonNull
    public final LinearLayout pricePlu;

    @NonNull
    public final TextView textViewPluPrice;

    @NonNull
    public final TextView textViewPort;

    @NonNull
    public final LinearLayout title;

    /**
     * Written only through the subclass's setConf and returned unchanged by getConf.
     */
    @Bindable
    protected ConfigurationViewModel mConf;

    /**
     * Stores the views in this parameter order. The concrete binding casts its bindings array
     * slots in the same order, so both lists must change together.
     */
    protected ActivityConfigurationPrinterBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button buttonAnuluj, Button buttonOk, EditText editTextIp,
            EditText editTextPort, LinearLayout pluFooter, LinearLayout pricePlu,
            TextView textViewPluPrice, TextView textViewPort, LinearLayout title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonAnuluj = buttonAnuluj;
        this.buttonOk = buttonOk;
        this.editTextIp = editTextIp;
        this.editTextPort = editTextPort;
        this.pluFooter = pluFooter;
        this.pricePlu = pricePlu;
        this.textViewPluPrice = textViewPluPrice;
        this.textViewPort = textViewPort;
        this.title = title;
    }

    /**
     * Implemented by the concrete binding, whose setVariable also forwards the matching variable
     * id here.
     */
    public abstract void setConf(@Nullable ConfigurationViewModel Conf);

    @Nullable
    public ConfigurationViewModel getConf() {
        return mConf;
    }

    /**
     * With attachToRoot true the inflated layout is added to root. With false, root only supplies
     * layout parameters and may be null.
     */
    @NonNull
    public static ActivityConfigurationPrinterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses the given component instead of the default one. It returns whatever binding
     * inflateInternal creates for the printer layout id.
     */
    @NonNull
    @Deprecated
    public static ActivityConfigurationPrinterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityConfigurationPrinterBinding>inflateInternal(inflater, R.layout.activity_configuration_printer, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching. The caller must add the returned root view to
     * a window or parent.
     */
    @NonNull
    public static ActivityConfigurationPrinterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityConfigurationPrinterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityConfigurationPrinterBinding>inflateInternal(inflater, R.layout.activity_configuration_printer, null, false, component);
    }

    /**
     * Wraps an already inflated view. The cast in the overload below relies on that view coming
     * from activity_configuration_printer.
     */
    public static ActivityConfigurationPrinterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityConfigurationPrinterBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ActivityConfigurationPrinterBinding)bind(component, view, R.layout.activity_configuration_printer);
    }
}
