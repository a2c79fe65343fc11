/*
 * Gives typed, final references to the 34 named views of the activity_tax_rates layout and holds
 * the ServicesViewModel variable bound to it. The static inflate overloads inflate that layout,
 * and bind wraps a view already inflated from it. The short forms delegate to the deprecated ones
 * with DataBindingUtil's default component. setServices is abstract, so the concrete subclass that
 * is instantiated decides how a model reaches the views, and getServices returns whatever
 * mServices holds.
 */
package pl.aldelin.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.aldelin.bill.R;
import pl.aldelin.bill.ui.services.ServicesViewModel;

public abstract class ActivityTaxRatesBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final Button button3;

  @NonNull
  public final Button button4;

  @NonNull
  public final Button buttonAnuluj;

  /**
   * First of seven CheckBox fields suffixed A to G; the EditText fields and the tax LinearLayout
   * fields use the same seven suffixes.
   */
  @NonNull
  public final CheckBox checkBoxA;

  @NonNull
  public final CheckBox checkBoxB;

  @NonNull
  public final CheckBox checkBoxC;

  @NonNull
  public final CheckBox checkBoxD;

  @NonNull
  public final CheckBox checkBoxE;

  @NonNull
  public final CheckBox checkBoxF;

  @NonNull
  public final CheckBox checkBoxG;

  @NonNull
  public final EditText editTextA;

  @NonNull
  public final EditText editTextB;

  @NonNull
  public final EditText editTextC;

  @NonNull
  public final EditText editTextD;

  @NonNull
  public final EditText editTextE;

  @NonNull
  public final EditText editTextF;

  @NonNull
  public final EditText editTextG;

  @NonNull
  public final LinearLayout other;

  @NonNull
  public final LinearLayout taxA;

  @NonNull
  public final LinearLayout taxB;

  @NonNull
  public final LinearLayout taxC;

  @NonNull
  public final LinearLayout taxD;

  @NonNull
  public final LinearLayout taxE;

  @NonNull
  public final LinearLayout taxF;

  @NonNull
  public final LinearLayout taxG;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final LinearLayout userList;

  /**
   * Null until setServices stores a model; only getServices reads it here.
   */
  @Bindable
  protected ServicesViewModel mServices;

  /**
   * Parameters run in alphabetical order of the field names, so the A-to-G groups arrive as blocks
   * of seven rather than one row at a time. A subclass must pass its views in this exact order,
   * since each argument is stored into the field of the same name.
   */
  protected ActivityTaxRatesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, Button button3, Button button4, Button buttonAnuluj, CheckBox checkBoxA,
      CheckBox checkBoxB, CheckBox checkBoxC, CheckBox checkBoxD, CheckBox checkBoxE,
      CheckBox checkBoxF, CheckBox checkBoxG, EditText editTextA, EditText editTextB,
      EditText editTextC, EditText editTextD, EditText editTextE, EditText editTextF,
      EditText editTextG, LinearLayout other, LinearLayout taxA, LinearLayout taxB,
      LinearLayout taxC, LinearLayout taxD, LinearLayout taxE, LinearLayout taxF,
      LinearLayout taxG, TextView textView11, TextView textView12, TextView textView17,
      TextView textView26, TextView textView27, TextView textView28, TextView textView29,
      LinearLayout userList) {
    // _localFieldCount sizes the set of observable fields ViewDataBinding tracks for the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.button3 = button3;
    this.button4 = button4;
    this.buttonAnuluj = buttonAnuluj;
    this.checkBoxA = checkBoxA;
    this.checkBoxB = checkBoxB;
    this.checkBoxC = checkBoxC;
    this.checkBoxD = checkBoxD;
    this.checkBoxE = checkBoxE;
    this.checkBoxF = checkBoxF;
    this.checkBoxG = checkBoxG;
    this.editTextA = editTextA;
    this.editTextB = editTextB;
    this.editTextC = editTextC;
    this.editTextD = editTextD;
    this.editTextE = editTextE;
    this.editTextF = editTextF;
    this.editTextG = editTextG;
    this.other = other;
    this.taxA = taxA;
    this.taxB = taxB;
    this.taxC = taxC;
    this.taxD = taxD;
    this.taxE = taxE;
    this.taxF = taxF;
    this.taxG = taxG;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView17 = textView17;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.textView28 = textView28;
    this.textView29 = textView29;
    this.userList = userList;
  }

  public abstract void setServices(@Nullable ServicesViewModel services);

  @Nullable
  public ServicesViewModel getServices() {
    return mServices;
  }

  /**
   * With attachToRoot false, root only provides layout parameters and the caller adds the returned
   * root view.
   */
  @NonNull
  public static ActivityTaxRatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTaxRatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_tax_rates and returns the binding created for it,
    // typed by the explicit generic argument.
    return ViewDataBinding.<ActivityTaxRatesBinding>inflateInternal(inflater, R.layout.activity_tax_rates, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTaxRatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTaxRatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so layout_ attributes on the layout's root element are ignored, as with
    // LayoutInflater.inflate(id, null).
    return ViewDataBinding.<ActivityTaxRatesBinding>inflateInternal(inflater, R.layout.activity_tax_rates, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_tax_rates without inflating it again.
   */
  public static ActivityTaxRatesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTaxRatesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTaxRatesBinding)bind(component, view, R.layout.activity_tax_rates);
  }
}
