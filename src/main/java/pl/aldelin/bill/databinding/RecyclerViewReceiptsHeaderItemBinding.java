/*
 * Typed binding for the receipts header row layout. It holds final references to the root layout
 * and four text views, plus a bindable Receipts that only a subclass assigns through setReceipts.
 * Its static factories either inflate the layout or attach to an existing view. The non-deprecated
 * factories pass the default binding component to the deprecated overloads, which do the work
 * through ViewDataBinding.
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

public abstract class RecyclerViewReceiptsHeaderItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewNo;

  @NonNull
  public final TextView textViewPoz;

  @NonNull
  public final TextView textViewVal;

  /**
   * Returned by getReceipts; this class never writes it, so it stays null until a subclass's
   * setReceipts runs.
   */
  @Bindable
  protected Receipts mReceipts;

  /**
   * The subclass looks up the views and passes them in; _localFieldCount is the number of
   * observable fields the subclass tracks.
   */
  protected RecyclerViewReceiptsHeaderItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout relativeLayout, TextView textViewDate,
      TextView textViewNo, TextView textViewPoz, TextView textViewVal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relativeLayout = relativeLayout;
    this.textViewDate = textViewDate;
    this.textViewNo = textViewNo;
    this.textViewPoz = textViewPoz;
    this.textViewVal = textViewVal;
  }

  public abstract void setReceipts(@Nullable Receipts receipts);

  @Nullable
  public Receipts getReceipts() {
    return mReceipts;
  }

  @NonNull
  public static RecyclerViewReceiptsHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerViewReceiptsHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters; with true the inflated
    // view is also added to the parent.
    return ViewDataBinding.<RecyclerViewReceiptsHeaderItemBinding>inflateInternal(inflater, R.layout.recycler_view_receipts_header_item, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerViewReceiptsHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerViewReceiptsHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<RecyclerViewReceiptsHeaderItemBinding>inflateInternal(inflater, R.layout.recycler_view_receipts_header_item, null, false, component);
  }

  public static RecyclerViewReceiptsHeaderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerViewReceiptsHeaderItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding picks the binding class by layout ID, so this cast holds only for a view
    // inflated from this same header layout.
    return (RecyclerViewReceiptsHeaderItemBinding)bind(component, view, R.layout.recycler_view_receipts_header_item);
  }
}
