/*
 * Abstract binding for the about screen that holds final references to its four buttons and eight
 * text views, each set once by the protected constructor. It also offers static factories that
 * either inflate R.layout.activity_about or wrap a view already inflated from it. Every inflate
 * overload ends in inflateInternal and every bind overload ends in the base bind, both with the
 * same layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). ActivityAboutBindingImpl supplies the views, taken from
 * its mapped bindings array.
 */
package pl.aldelin.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.aldelin.bill.R;

/**
 * Holds the views of R.layout.activity_about. The layout declares no variables.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {
    @NonNull
    public final Button btnAktualizacja;

    @NonNull
    public final Button btnSamouczek;

    @NonNull
    public final Button button5;

    @NonNull
    public final Button buttonLicense;

    @NonNull
    public final TextView textView100;

    @NonNull
    public final TextView txtAndroid;

    @NonNull
    public final TextView txtData;

    @NonNull
    public final TextView txtIp;

    @NonNull
    public final TextView txtSN;

    @NonNull
    public final TextView txtSprzet;

    @NonNull
    public final TextView txtUnikat;

    @NonNull
    public final TextView txtWersja;

    /**
     * Only stores what it receives: the subclass passes views already cast from its bindings
     * array, and _localFieldCount is how many observed fields the subclass tracks, which is 0 for
     * this layout.
     */
    protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnAktualizacja, Button btnSamouczek, Button button5, Button buttonLicense,
            TextView textView100, TextView txtAndroid, TextView txtData, TextView txtIp,
            TextView txtSN, TextView txtSprzet, TextView txtUnikat, TextView txtWersja) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAktualizacja = btnAktualizacja;
        this.btnSamouczek = btnSamouczek;
        this.button5 = button5;
        this.buttonLicense = buttonLicense;
        this.textView100 = textView100;
        this.txtAndroid = txtAndroid;
        this.txtData = txtData;
        this.txtIp = txtIp;
        this.txtSN = txtSN;
        this.txtSprzet = txtSprzet;
        this.txtUnikat = txtUnikat;
        this.txtWersja = txtWersja;
    }

    /**
     * Forwards to the four-argument overload with the default component, so callers need not pass
     * one; root may be null.
     */
    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
    }

    /**
     * Inflates with a null root and attachToRoot false, so the caller must add the returned root
     * view to a hierarchy itself.
     */
    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
    }

    /**
     * Wraps a view that is already inflated instead of inflating one. The cast in the two-argument
     * overload needs that view to come from R.layout.activity_about.
     */
    public static ActivityAboutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
    }
}
