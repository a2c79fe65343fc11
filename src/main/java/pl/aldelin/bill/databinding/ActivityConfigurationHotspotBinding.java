/*
 * Exposes the identified views of the activity_configuration_hotspot layout as final fields and
 * carries one bindable ConfigurationViewModel variable. Instances come only from the static
 * inflate and bind factories. They resolve R.layout.activity_configuration_hotspot through
 * ViewDataBinding and return the concrete subclass, which also implements setConf. The model lives
 * in mConf and is read back through getConf. A caller that needs the model must therefore call
 * setConf after obtaining the binding; until then getConf returns null.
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

public abstract class ActivityConfigurationHotspotBinding extends ViewDataBinding {
    @NonNull
    public final Button btnConn;

    @NonNull
    public final Button btnHotspot;

    @NonNull
    public final Button buttonAnuluj;

    @NonNull
    public final EditText editTextIp;

    @NonNull
    public final EditText editTextPassword;

    @NonNull
    public final EditText editTextPort;

    @NonNull
    public final EditText editTextSsid;

    @NonNull
    public final LinearLayout pluFooter;

    @NonNull
    public final LinearLayout pricePlu;

    @NonNull
    public final TextView textViewHot;

    @NonNull
    public final TextView textViewPluPrice;

    @NonNull
    public final TextView textViewPort;

    @NonNull
    public final TextView textViewPort2;

    @NonNull
    public final TextView textViewPort22;

    @NonNull
    public final TextView textViewPort3;

    @NonNull
    public final LinearLayout title;

    /**
     * Assigned only by the subclass's setConf. It stays null until that call, and getConf returns
     * it unchanged.
     */
    @Bindable
    protected ConfigurationViewModel mConf;

    /**
     * Copies each view into its field in parameter order. The concrete binding passes the views
     * cast from its bindings array in exactly this order, so reordering the parameters here would
     * require reordering the casts there.
     */
    protected ActivityConfigurationHotspotBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button btnConn, Button btnHotspot, Button buttonAnuluj,
            EditText editTextIp, EditText editTextPassword, EditText editTextPort,
            EditText editTextSsid, LinearLayout pluFooter, LinearLayout pricePlu,
            TextView textViewHot, TextView textViewPluPrice, TextView textViewPort,
            TextView textViewPort2, TextView textViewPort22, TextView textViewPort3,
            LinearLayout title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConn = btnConn;
        this.btnHotspot = btnHotspot;
        this.buttonAnuluj = buttonAnuluj;
        this.editTextIp = editTextIp;
        this.editTextPassword = editTextPassword;
        this.editTextPort = editTextPort;
        this.editTextSsid = editTextSsid;
        this.pluFooter = pluFooter;
        this.pricePlu = pricePlu;
        this.textViewHot = textViewHot;
        this.textViewPluPrice = textViewPluPrice;
        this.textViewPort = textViewPort;
        this.textViewPort2 = textViewPort2;
        this.textViewPort22 = textViewPort22;
        this.textViewPort3 = textViewPort3;
        this.title = title;
    }

    /**
     * Implemented by the concrete binding. Its setVariable also routes here, so the model can be
     * set either by this typed method or through the generic variable id.
     */
    public abstract void setConf(@Nullable ConfigurationViewModel Conf);

    @Nullable
    public ConfigurationViewModel getConf() {
        return mConf;
    }

    /**
     * With attachToRoot true the inflated layout becomes a child of root. With false, root only
     * provides layout parameters and may be null.
     */
    @NonNull
    public static ActivityConfigurationHotspotBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes an explicit binding component in place of the default one and passes the hotspot
     * layout id to inflateInternal, which builds the concrete binding.
     */
    @NonNull
    @Deprecated
    public static ActivityConfigurationHotspotBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityConfigurationHotspotBinding>inflateInternal(inflater, R.layout.activity_configuration_hotspot, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching. The caller must place the returned root view,
     * for example through setContentView.
     */
    @NonNull
    public static ActivityConfigurationHotspotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityConfigurationHotspotBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityConfigurationHotspotBinding>inflateInternal(inflater, R.layout.activity_configuration_hotspot, null, false, component);
    }

    /**
     * Binds a view that already exists, using the default component. The cast in the overload
     * below assumes the view was inflated from activity_configuration_hotspot.
     */
    public static ActivityConfigurationHotspotBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityConfigurationHotspotBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ActivityConfigurationHotspotBinding)bind(component, view, R.layout.activity_configuration_hotspot);
    }
}
