/*
 * Gives typed, final references to nine views of the activity_seller_data layout and holds the
 * ConfigurationViewModel variable bound to it. The static inflate overloads inflate that layout,
 * and bind wraps a view already inflated from it. The short forms delegate to the deprecated ones
 * with DataBindingUtil's default component. ActivitySellerDataBindingImpl fills the fields through
 * the protected constructor and implements setConf.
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

public abstract class ActivitySellerDataBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonAnuluj;

  @NonNull
  public final Button buttonOk;

  @NonNull
  public final EditText editTextEcrNo;

  @NonNull
  public final EditText editTextNo;

  @NonNull
  public final LinearLayout pluFooter;

  @NonNull
  public final LinearLayout pricePlu33;

  @NonNull
  public final TextView textViewPluPrice;

  @NonNull
  public final TextView textViewPort;

  @NonNull
  public final LinearLayout title;

  /**
   * Written only by the subclass's setConf; getConf returns null until then.
   */
  @Bindable
  protected ConfigurationViewModel mConf;

  /**
   * Parameters follow the alphabetical order of the field names, and the Impl passes its bindings
   * slots in the same order. For example, buttonAnuluj comes from slot 8 and buttonOk from slot 9.
   */
  protected ActivitySellerDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonAnuluj, Button buttonOk, EditText editTextEcrNo, EditText editTextNo,
      LinearLayout pluFooter, LinearLayout pricePlu33, TextView textViewPluPrice,
      TextView textViewPort, LinearLayout title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAnuluj = buttonAnuluj;
    this.buttonOk = buttonOk;
    this.editTextEcrNo = editTextEcrNo;
    this.editTextNo = editTextNo;
    this.pluFooter = pluFooter;
    this.pricePlu33 = pricePlu33;
    this.textViewPluPrice = textViewPluPrice;
    this.textViewPort = textViewPort;
    this.title = title;
  }

  public abstract void setConf(@Nullable ConfigurationViewModel conf);

  @Nullable
  public ConfigurationViewModel getConf() {
    return mConf;
  }

  /**
   * With attachToRoot false, root only provides layout parameters and the caller adds the returned
   * root view.
   */
  @NonNull
  public static ActivitySellerDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySellerDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySellerDataBinding>inflateInternal(inflater, R.layout.activity_seller_data, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySellerDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySellerDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so layout_ attributes on the layout's root element do not become layout
    // parameters.
    return ViewDataBinding.<ActivitySellerDataBinding>inflateInternal(inflater, R.layout.activity_seller_data, null, false, component);
  }

  /**
   * For a view that already holds the activity_seller_data hierarchy; no inflation happens.
   */
  public static ActivitySellerDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySellerDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySellerDataBinding)bind(component, view, R.layout.activity_seller_data);
  }
}
