/*
 * Holds the root RelativeLayout and the date, number and value text views of
 * recycler_view_invoices_header_item, plus a bindable Receipts variable. setReceipts is abstract,
 * so how a Receipts value reaches the three text views is left to the implementing subclass, and
 * getReceipts reads mReceipts back. Instances are created by the static inflate overloads, or by
 * bind for views already inflated from this layout. DataBindingUtil's default component is used
 * when none is supplied.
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

public abstract class RecyclerViewInvoicesHeaderItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewNo;

  @NonNull
  public final TextView textViewVal;

  @Bindable
  protected Receipts mReceipts;

  /**
   * The three TextView parameters share one type, so their order (date, number, value) must match
   * the field assignments; a swapped argument compiles but fills the wrong view.
   */
  protected RecyclerViewInvoicesHeaderItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout relativeLayout, TextView textViewDate, TextView textViewNo,
      TextView textViewVal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relativeLayout = relativeLayout;
    this.textViewDate = textViewDate;
    this.textViewNo = textViewNo;
    this.textViewVal = textViewVal;
  }

  /**
   * Declared to accept null; the implementing subclass decides what a null receipt shows.
   */
  public abstract void setReceipts(@Nullable Receipts Receipts);

  @Nullable
  public Receipts getReceipts() {
    return mReceipts;
  }

  @NonNull
  public static RecyclerViewInvoicesHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; attachToRoot decides whether the row is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RecyclerViewInvoicesHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerViewInvoicesHeaderItemBinding>inflateInternal(inflater, R.layout.recycler_view_invoices_header_item, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerViewInvoicesHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the 2-argument overload and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RecyclerViewInvoicesHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned row is not attached to any
    // container.
    return ViewDataBinding.<RecyclerViewInvoicesHeaderItemBinding>inflateInternal(inflater, R.layout.recycler_view_invoices_header_item, null, false, component);
  }

  public static RecyclerViewInvoicesHeaderItemBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static RecyclerViewInvoicesHeaderItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding by this layout's id and casts it to this type.
    return (RecyclerViewInvoicesHeaderItemBinding)bind(component, view, R.layout.recycler_view_invoices_header_item);
  }
}
