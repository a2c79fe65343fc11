/*
 * Holds typed references to the views of the recycle_view_sale_details_item layout: minus and plus
 * image buttons, three text views and layout1. It declares no binding variables, so it only saves
 * view lookups. The static inflate and bind methods create or attach an instance through
 * ViewDataBinding. Overloads without a component argument fall back to DataBindingUtil's default
 * component.
 */
package pl.aldelin.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.aldelin.bill.R;

/**
 * Subclasses supply the view references through the protected constructor; callers obtain
 * instances through inflate or bind.
 */
public abstract class RecycleViewSaleDetailsItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton imgButtonMinus;

  @NonNull
  public final ImageButton imgButtonPlus;

  @NonNull
  public final TextView itemCode;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final LinearLayout layout1;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields a subclass may
   * watch. The six views are stored once and, being final, never reassigned.
   */
  protected RecycleViewSaleDetailsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton imgButtonMinus, ImageButton imgButtonPlus,
      TextView itemCode, TextView itemName, TextView itemPrice, LinearLayout layout1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgButtonMinus = imgButtonMinus;
    this.imgButtonPlus = imgButtonPlus;
    this.itemCode = itemCode;
    this.itemName = itemName;
    this.itemPrice = itemPrice;
    this.layout1 = layout1;
  }

  @NonNull
  public static RecycleViewSaleDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the 4-argument overload, using the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RecycleViewSaleDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated row is added to root; with false, root only
    // supplies layout parameters.
    return ViewDataBinding.<RecycleViewSaleDetailsItemBinding>inflateInternal(inflater, R.layout.recycle_view_sale_details_item, root, attachToRoot, component);
  }

  @NonNull
  public static RecycleViewSaleDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the 2-argument overload with the default component, so the row is inflated without a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RecycleViewSaleDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root view is not attached to any
    // container.
    return ViewDataBinding.<RecycleViewSaleDetailsItemBinding>inflateInternal(inflater, R.layout.recycle_view_sale_details_item, null, false, component);
  }

  public static RecycleViewSaleDetailsItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static RecycleViewSaleDetailsItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RecycleViewSaleDetailsItemBinding)bind(component, view, R.layout.recycle_view_sale_details_item);
  }
}
