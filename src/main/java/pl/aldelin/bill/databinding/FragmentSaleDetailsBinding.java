/*
 * Holds references to the sale-details layout's root RelativeLayout and its RecyclerView, plus a
 * bindable SaleViewModel. It supplies static inflate and bind entry points for
 * R.layout.fragment_sale_details. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated ones, which call inflateInternal or the inherited bind.
 */
package pl.aldelin.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pl.aldelin.bill.R;
import pl.aldelin.bill.ui.sale.SaleViewModel;

public abstract class FragmentSaleDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout itemList;

  @NonNull
  public final RecyclerView rvSaleDetails;

  /**
   * Exposed through getSaleDetails and written by the subclass's setSaleDetails.
   */
  @Bindable
  protected SaleViewModel mSaleDetails;

  /**
   * The local field count sizes the base class's table of observed fields.
   */
  protected FragmentSaleDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout itemList, RecyclerView rvSaleDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemList = itemList;
    this.rvSaleDetails = rvSaleDetails;
  }

  public abstract void setSaleDetails(@Nullable SaleViewModel saleDetails);

  @Nullable
  public SaleViewModel getSaleDetails() {
    return mSaleDetails;
  }

  @NonNull
  public static FragmentSaleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was registered through DataBindingUtil.setDefaultComponent, which
    // may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSaleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only if attachToRoot is true; otherwise root just shapes its
    // layout params.
    return ViewDataBinding.<FragmentSaleDetailsBinding>inflateInternal(inflater, R.layout.fragment_sale_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSaleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSaleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the returned root is unattached and has no layout params from a
    // container.
    return ViewDataBinding.<FragmentSaleDetailsBinding>inflateInternal(inflater, R.layout.fragment_sale_details, null, false, component);
  }

  @NonNull
  public static FragmentSaleDetailsBinding bind(@NonNull View view) {
    // Builds the binding over a view already inflated from fragment_sale_details instead of
    // inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSaleDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSaleDetailsBinding)bind(component, view, R.layout.fragment_sale_details);
  }
}
