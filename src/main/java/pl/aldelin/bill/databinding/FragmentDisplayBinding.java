/*
 * Gives typed access to the two text views of the fragment_display layout and holds the
 * SaleViewModel from which the layout reads its sum. The subclass implements setDisplay, which
 * stores the model, marks it changed and schedules a rebind, while getDisplay returns whatever was
 * last stored. Instances come from the static inflate and bind overloads, each of which passes the
 * fragment_display layout id to a ViewDataBinding helper.
 */
package pl.aldelin.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.aldelin.bill.R;
import pl.aldelin.bill.ui.sale.SaleViewModel;

public abstract class FragmentDisplayBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSum;

  @NonNull
  public final TextView tvSumValue;

  @Bindable
  protected SaleViewModel mDisplay;

  protected FragmentDisplayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSum, TextView tvSumValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSum = tvSum;
    this.tvSumValue = tvSumValue;
  }

  /**
   * Setting the model is what connects tvSumValue to the model's sumValue; the new value appears
   * on the next binding pass, not at once.
   */
  public abstract void setDisplay(@Nullable SaleViewModel Display);

  @Nullable
  public SaleViewModel getDisplay() {
    return mDisplay;
  }

  @NonNull
  public static FragmentDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, then inflates through the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_display, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDisplayBinding>inflateInternal(inflater, R.layout.fragment_display, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent, so the caller must attach the returned root itself.
   */
  @NonNull
  public static FragmentDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_display, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDisplayBinding>inflateInternal(inflater, R.layout.fragment_display, null, false, component);
  }

  /**
   * Binds an existing fragment_display root with the default component; the model still has to be
   * supplied through setDisplay before a sum is shown.
   */
  public static FragmentDisplayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentDisplayBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the result is cast to this type.
    return (FragmentDisplayBinding)bind(component, view, R.layout.fragment_display);
  }
}
