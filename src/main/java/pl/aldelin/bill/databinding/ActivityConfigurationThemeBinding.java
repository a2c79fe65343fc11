/*
 * Gives typed access to the nine identified views of the activity_configuration_theme layout: four
 * buttons, four linear layouts and one text view. The class declares no bindable variable, so it
 * has no setter or getter for a model. The static inflate and bind factories resolve
 * R.layout.activity_configuration_theme through ViewDataBinding, which returns the concrete
 * binding. The overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package pl.aldelin.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.aldelin.bill.R;

public abstract class ActivityConfigurationThemeBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonAnuluj;

    @NonNull
    public final Button buttonTheme1;

    @NonNull
    public final Button buttonTheme2;

    @NonNull
    public final Button buttonTheme3;

    @NonNull
    public final LinearLayout list;

    @NonNull
    public final LinearLayout pluFooter;

    @NonNull
    public final LinearLayout pricePlu;

    @NonNull
    public final TextView textViewe;

    @NonNull
    public final LinearLayout title;

    /**
     * Copies the views into their fields in parameter order. The concrete binding must supply them
     * cast in exactly this order, for example the three theme buttons between buttonAnuluj and
     * list.
     */
    protected ActivityConfigurationThemeBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button buttonAnuluj, Button buttonTheme1, Button buttonTheme2,
            Button buttonTheme3, LinearLayout list, LinearLayout pluFooter, LinearLayout pricePlu,
            TextView textViewe, LinearLayout title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonAnuluj = buttonAnuluj;
        this.buttonTheme1 = buttonTheme1;
        this.buttonTheme2 = buttonTheme2;
        this.buttonTheme3 = buttonTheme3;
        this.list = list;
        this.pluFooter = pluFooter;
        this.pricePlu = pricePlu;
        this.textViewe = textViewe;
        this.title = title;
    }

    /**
     * With attachToRoot true the inflated layout is attached to root. With false, root may be null
     * and only supplies layout parameters.
     */
    @NonNull
    public static ActivityConfigurationThemeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses an explicit component in place of the default and returns the binding inflateInternal
     * builds for the theme layout id.
     */
    @NonNull
    @Deprecated
    public static ActivityConfigurationThemeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityConfigurationThemeBinding>inflateInternal(inflater, R.layout.activity_configuration_theme, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent or attachment. The caller must place the returned root view
     * itself.
     */
    @NonNull
    public static ActivityConfigurationThemeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityConfigurationThemeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityConfigurationThemeBinding>inflateInternal(inflater, R.layout.activity_configuration_theme, null, false, component);
    }

    /**
     * Binds an existing view with the default component. The overload below casts the result,
     * which assumes the view was inflated from activity_configuration_theme.
     */
    public static ActivityConfigurationThemeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityConfigurationThemeBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ActivityConfigurationThemeBinding)bind(component, view, R.layout.activity_configuration_theme);
    }
}
