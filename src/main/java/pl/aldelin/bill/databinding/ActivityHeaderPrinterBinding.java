/*
 * Exposes the header printer screen's seven text fields and three buttons as final references.
 * They are set once in the constructor, which a concrete subclass calls with views already cast.
 * The static inflate methods create R.layout.activity_header_printer and return its binding, and
 * the bind methods wrap a view already inflated from that layout. The short forms pass
 * DataBindingUtil's default component on to the deprecated forms that take an explicit component.
 */
package pl.aldelin.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.aldelin.bill.R;

/**
 * Holds the views of R.layout.activity_header_printer that have an id: the seven header fields and
 * the three buttons.
 */
public abstract class ActivityHeaderPrinterBinding extends ViewDataBinding {
    @NonNull
    public final Button button;

    @NonNull
    public final Button button3;

    @NonNull
    public final Button buttonAnuluj;

    @NonNull
    public final EditText editTextCity;

    @NonNull
    public final EditText editTextName;

    @NonNull
    public final EditText editTextOther;

    @NonNull
    public final EditText editTextPostCode;

    @NonNull
    public final EditText editTextStreet;

    @NonNull
    public final EditText editTextStreetNo;

    @NonNull
    public final EditText editTextStreetNo2;

    /**
     * _localFieldCount is the number of observed local fields the subclass tracks; the
     * implementation passes 0. The views arrive in the listed order and are stored as given.
     */
    protected ActivityHeaderPrinterBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button button, Button button3, Button buttonAnuluj,
            EditText editTextCity, EditText editTextName, EditText editTextOther,
            EditText editTextPostCode, EditText editTextStreet, EditText editTextStreetNo,
            EditText editTextStreetNo2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.button3 = button3;
        this.buttonAnuluj = buttonAnuluj;
        this.editTextCity = editTextCity;
        this.editTextName = editTextName;
        this.editTextOther = editTextOther;
        this.editTextPostCode = editTextPostCode;
        this.editTextStreet = editTextStreet;
        this.editTextStreetNo = editTextStreetNo;
        this.editTextStreetNo2 = editTextStreetNo2;
    }

    @NonNull
    public static ActivityHeaderPrinterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; following LayoutInflater rules, the view is added
        // to root only when attachToRoot is true and root is not null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHeaderPrinterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityHeaderPrinterBinding>inflateInternal(inflater, R.layout.activity_header_printer, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityHeaderPrinterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so no parent supplies layout parameters
        // for the root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHeaderPrinterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityHeaderPrinterBinding>inflateInternal(inflater, R.layout.activity_header_printer, null, false, component);
    }

    public static ActivityHeaderPrinterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHeaderPrinterBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind resolves the binding for the view by layout id; the cast expects the view
        // to come from activity_header_printer.
        return (ActivityHeaderPrinterBinding)bind(component, view, R.layout.activity_header_printer);
    }
}
