/*
 * Gives typed access to the views of the fragment_invoice_data layout: four buttons, eight edit
 * texts, ten LinearLayout containers and eight text views. With no bindable variables, code that
 * holds the binding reads the edit texts and sets button listeners directly. Instances come from
 * the inflate and bind overloads, which all pass the fragment_invoice_data layout id to a
 * ViewDataBinding helper, using the default DataBindingUtil component unless one is given. The
 * protected constructor stores each view once in a final field.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.aldelin.bill.R;

/**
 * Abstract with a protected constructor, so outside code obtains instances from inflate or bind
 * rather than by constructing them.
 */
public abstract class FragmentInvoiceDataBinding extends ViewDataBinding {
  /**
   * This class attaches no click handling to any of the four buttons; the holder of the binding
   * sets their listeners.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final Button button3;

  @NonNull
  public final Button buttonAnuluj;

  @NonNull
  public final Button buttonNip;

  @NonNull
  public final LinearLayout city;

  @NonNull
  public final EditText editTextCity;

  @NonNull
  public final EditText editTextName;

  @NonNull
  public final EditText editTextNip;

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

  @NonNull
  public final LinearLayout homeNo;

  @NonNull
  public final LinearLayout name;

  @NonNull
  public final LinearLayout nip;

  @NonNull
  public final LinearLayout nipBtn;

  @NonNull
  public final LinearLayout other;

  @NonNull
  public final LinearLayout other2;

  @NonNull
  public final LinearLayout other3;

  @NonNull
  public final LinearLayout postCode;

  @NonNull
  public final LinearLayout street;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView111;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView28;

  /**
   * Parameters come in alphabetical order of field name, for example textView11, then textView111,
   * then textView12, so a subclass must keep exactly this order; swapping two EditText arguments
   * would compile and silently cross the fields.
   */
  protected FragmentInvoiceDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, Button button3, Button buttonAnuluj, Button buttonNip, LinearLayout city,
      EditText editTextCity, EditText editTextName, EditText editTextNip, EditText editTextOther,
      EditText editTextPostCode, EditText editTextStreet, EditText editTextStreetNo,
      EditText editTextStreetNo2, LinearLayout homeNo, LinearLayout name, LinearLayout nip,
      LinearLayout nipBtn, LinearLayout other, LinearLayout other2, LinearLayout other3,
      LinearLayout postCode, LinearLayout street, TextView textView11, TextView textView111,
      TextView textView12, TextView textView17, TextView textView25, TextView textView26,
      TextView textView27, TextView textView28) {
    // The observed-field count goes to ViewDataBinding, which sizes its table of field listeners
    // with it.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.button3 = button3;
    this.buttonAnuluj = buttonAnuluj;
    this.buttonNip = buttonNip;
    this.city = city;
    this.editTextCity = editTextCity;
    this.editTextName = editTextName;
    this.editTextNip = editTextNip;
    this.editTextOther = editTextOther;
    this.editTextPostCode = editTextPostCode;
    this.editTextStreet = editTextStreet;
    this.editTextStreetNo = editTextStreetNo;
    this.editTextStreetNo2 = editTextStreetNo2;
    this.homeNo = homeNo;
    this.name = name;
    this.nip = nip;
    this.nipBtn = nipBtn;
    this.other = other;
    this.other2 = other2;
    this.other3 = other3;
    this.postCode = postCode;
    this.street = street;
    this.textView11 = textView11;
    this.textView111 = textView111;
    this.textView12 = textView12;
    this.textView17 = textView17;
    this.textView25 = textView25;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.textView28 = textView28;
  }

  @NonNull
  public static FragmentInvoiceDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes DataBindingUtil's default component, null unless the app set one, then inflates
    // through the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_invoice_data, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentInvoiceDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_invoice_data and returns its binding, already added to
    // root when attachToRoot is true.
    return ViewDataBinding.<FragmentInvoiceDataBinding>inflateInternal(inflater, R.layout.fragment_invoice_data, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no container layout parameters are applied and the caller must
   * attach the root.
   */
  @NonNull
  public static FragmentInvoiceDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_invoice_data, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentInvoiceDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInvoiceDataBinding>inflateInternal(inflater, R.layout.fragment_invoice_data, null, false, component);
  }

  /**
   * Binds an already inflated fragment_invoice_data root using the default component.
   */
  public static FragmentInvoiceDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentInvoiceDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the cast narrows it to this type.
    return (FragmentInvoiceDataBinding)bind(component, view, R.layout.fragment_invoice_data);
  }
}
