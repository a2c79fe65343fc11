/*
 * Typed binding for one receipts list row. It keeps final references to the row's root layout and
 * its count, name and price text views, plus a bindable Receipts that a subclass sets. Static
 * factories create the binding either by inflating the row layout or by wrapping an already
 * inflated view. Each non-deprecated factory forwards the default binding component to a
 * deprecated overload that calls ViewDataBinding.
 */
package pl.aldelin.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.aldelin.bill.R;
import pl.aldelin.bill.data.Receipts;

public abstract class RecyclerViewReceiptsItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView textViewCount;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewPrice;

  /**
   * Exposed through getReceipts; assignment is left to the subclass's setReceipts.
   */
  @Bindable
  protected Receipts mReceipts;

  /**
   * The views come in already resolved, in the order count, name, price, which the subclass must
   * match when it unpacks its bindings array.
   */
  protected RecyclerViewReceiptsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout relativeLayout, TextView textViewCount,
      TextView textViewName, TextView textViewPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relativeLayout = relativeLayout;
    this.textViewCount = textViewCount;
    this.textViewName = textViewName;
    this.textViewPrice = textViewPrice;
  }

  public abstract void setReceipts(@Nullable Receipts receipts);

  @Nullable
  public Receipts getReceipts() {
    return mReceipts;
  }

  @NonNull
  public static RecyclerViewReceiptsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerViewReceiptsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerViewReceiptsItemBinding>inflateInternal(inflater, R.layout.recycler_view_receipts_item, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerViewReceiptsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerViewReceiptsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout parameters from the row's root element are not applied until a
    // caller adds the view to a parent.
    return ViewDataBinding.<RecyclerViewReceiptsItemBinding>inflateInternal(inflater, R.layout.recycler_view_receipts_item, null, false, component);
  }

  public static RecyclerViewReceiptsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerViewReceiptsItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only on a view whose layout ID is this row layout; otherwise the returned binding is
    // not of this type and the cast fails.
    return (RecyclerViewReceiptsItemBinding)bind(component, view, R.layout.recycler_view_receipts_item);
  }
}
