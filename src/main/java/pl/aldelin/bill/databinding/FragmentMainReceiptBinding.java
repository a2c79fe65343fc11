/*
 * Declares the binding type for fragment_main_receipt. It exposes one LinearLayout and a bindable
 * SaleViewModel slot whose setter is left to the subclass. Instances come from the static
 * factories, which inflate the layout or attach to an existing root view. The forms without a
 * component fill in DataBindingUtil's default and call their deprecated counterparts.
 */
package pl.aldelin.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.aldelin.bill.R;
import pl.aldelin.bill.ui.sale.SaleViewModel;

public abstract class FragmentMainReceiptBinding extends ViewDataBinding {
  /**
   * Supplied already cast by the subclass constructor; set once in the constructor and final
   * thereafter.
   */
  @NonNull
  public final LinearLayout layout1;

  /**
   * Holds whatever setMainReceipt last stored; getMainReceipt returns it, and it is null before
   * any call.
   */
  @Bindable
  protected SaleViewModel mMainReceipt;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass will register.
   */
  protected FragmentMainReceiptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layout1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout1 = layout1;
  }

  /**
   * The subclass decides whether setting the model raises dirty bits and requests a rebind.
   */
  public abstract void setMainReceipt(@Nullable SaleViewModel mainReceipt);

  @Nullable
  public SaleViewModel getMainReceipt() {
    return mMainReceipt;
  }

  @NonNull
  public static FragmentMainReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_main_receipt, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentMainReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the matching concrete binding, attached to
    // root only when attachToRoot is true.
    return ViewDataBinding.<FragmentMainReceiptBinding>inflateInternal(inflater, R.layout.fragment_main_receipt, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_main_receipt, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentMainReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMainReceiptBinding>inflateInternal(inflater, R.layout.fragment_main_receipt, null, false, component);
  }

  /**
   * The view is expected to be the root of a fragment_main_receipt layout for the binding lookup
   * and the cast below to hold.
   */
  public static FragmentMainReceiptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentMainReceiptBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class; the cast narrows the general ViewDataBinding result
    // to this type.
    return (FragmentMainReceiptBinding)bind(component, view, R.layout.fragment_main_receipt);
  }
}
