/*
 * Exposes the twelve identified views of the activity_configuration_wifi layout as final fields:
 * three buttons, two edit texts, four text views and three linear layouts. It also carries one
 * bindable ConfigurationViewModel. The static inflate and bind factories pass
 * R.layout.activity_configuration_wifi to ViewDataBinding helpers, which create the concrete
 * subclass that implements setConf. The model is kept in mConf and read through getConf. getConf
 * returns null until setConf has been called on the binding a factory returned.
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

public abstract class ActivityConfigurationWifiBinding extends ViewDataBinding {
    @NonNull
    public final Button btnConn;

    @NonNull
    public final Button btnSettings;

    @NonNull
    public final Button buttonAnuluj;

    @NonNull
    public final EditText editTextIp;

    @NonNull
    public final EditText editTextPort;

    @NonNull
    public final LinearLayout pluFooter;

    @NonNull
    public final LinearLayout pricePlu;

    @NonNull
    public final TextView textViewPort2;

    @NonNull
    public final TextView textViewPort3;

    @NonNull
    public final TextView textViewPort4;

    @NonNull
    public final TextView textViewPort5;

    @NonNull
    public final LinearLayout title;

    /**
     * Set only by the subclass's setConf; it is null before that call.
     */
    @Bindable
    protected ConfigurationViewModel mConf;

    /**
     * Assigns the views in parameter order. The concrete binding's casts must follow the same
     * order, or a view of a matching type would land in the wrong field without any error.
     */
    protected ActivityConfigurationWifiBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button btnConn, Button btnSettings, Button buttonAnuluj,
            EditText editTextIp, EditText editTextPort, LinearLayout pluFooter,
            LinearLayout pricePlu, TextView textViewPort2, TextView textViewPort3,
            TextView textViewPort4, TextView textViewPort5, LinearLayout title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConn = btnConn;
        this.btnSettings = btnSettings;
        this.buttonAnuluj = buttonAnuluj;
        this.editTextIp = editTextIp;
        this.editTextPort = editTextPort;
        this.pluFooter = pluFooter;
        this.pricePlu = pricePlu;
        this.textViewPort2 = textViewPort2;
        this.textViewPort3 = textViewPort3;
        this.textViewPort4 = textViewPort4;
        this.textViewPort5 = textViewPort5;
        this.title = title;
    }

    /**
     * Implemented by the concrete binding so the model can also be set through its generic
     * setVariable dispatch.
     */
    public abstract void setConf(@Nullable ConfigurationViewModel Conf);

    /**
     * Returns the stored model as is, so a caller reading it before setConf gets null.
     */
    @Nullable
    public ConfigurationViewModel getConf() {
        return mConf;
    }

    /**
     * With attachToRoot true the inflated layout is added to root. With false, root only provides
     * layout parameters and may be null.
     */
    @NonNull
    public static ActivityConfigurationWifiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityConfigurationWifiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityConfigurationWifiBinding>inflateInternal(inflater, R.layout.activity_configuration_wifi, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent or attachment. The returned root view still has to be added to a
     * window or parent.
     */
    @NonNull
    public static ActivityConfigurationWifiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityConfigurationWifiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityConfigurationWifiBinding>inflateInternal(inflater, R.layout.activity_configuration_wifi, null, false, component);
    }

    /**
     * Binds an existing view using the default component. The cast in the overload below requires
     * that the view came from activity_configuration_wifi.
     */
    public static ActivityConfigurationWifiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityConfigurationWifiBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ActivityConfigurationWifiBinding)bind(component, view, R.layout.activity_configuration_wifi);
    }
}
