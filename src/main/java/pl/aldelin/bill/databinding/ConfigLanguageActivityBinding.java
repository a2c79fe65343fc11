/*
 * Exposes the views of the language config layout as typed fields: a spinner and the OK and Cancel
 * buttons, with no bindable variable. The static factories follow the usual chain. The short
 * overloads add DataBindingUtil's default component, and the component overloads pass
 * R.layout.config_language_activity to ViewDataBinding, which builds the concrete subclass and
 * casts it back to this type. That subclass supplies the resolved views through the protected
 * constructor.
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
 * Holds the views of R.layout.config_language_activity: the language spinner and the OK and Cancel
 * buttons.
 */
public abstract class ConfigLanguageActivityBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonAnuluj;

    @NonNull
    public final Button buttonOk;

    /**
     * The spinner of config_language_activity; it shares its field name with the spinner in
     * ConfigActivityBinding but belongs to a different layout.
     */
    @NonNull
    public final Spinner spinnerPanel;

    /**
     * Parameters come in the order Cancel, OK, spinner. Both buttons are Button, so swapped
     * arguments would compile and silently exchange the two fields.
     */
    protected ConfigLanguageActivityBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button buttonAnuluj, Button buttonOk, Spinner spinnerPanel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonAnuluj = buttonAnuluj;
        this.buttonOk = buttonOk;
        this.spinnerPanel = spinnerPanel;
    }

    @NonNull
    public static ConfigLanguageActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ConfigLanguageActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id makes the library return the binding registered for
        // config_language_activity; attachToRoot behaves as in LayoutInflater.
        return ViewDataBinding.<ConfigLanguageActivityBinding>inflateInternal(inflater, R.layout.config_language_activity, root, attachToRoot, component);
    }

    @NonNull
    public static ConfigLanguageActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ConfigLanguageActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attachment; the caller must add the returned root view to
        // the hierarchy.
        return ViewDataBinding.<ConfigLanguageActivityBinding>inflateInternal(inflater, R.layout.config_language_activity, null, false, component);
    }

    public static ConfigLanguageActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConfigLanguageActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated; the cast narrows the plain ViewDataBinding that
        // the base bind returns.
        return (ConfigLanguageActivityBinding)bind(component, view, R.layout.config_language_activity);
    }
}
