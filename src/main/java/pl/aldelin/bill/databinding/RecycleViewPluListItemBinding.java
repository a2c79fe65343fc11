/*
 * Abstract binding for R.layout.recycle_view_plu_list_item that exposes the row's two layouts and
 * two TextViews and holds one bindable variable, a PluViewModel. Callers pass the model to setPlu,
 * which the concrete binding chosen by inflateInternal or bind implements. getPlu returns the
 * field mPlu, which stays null until something assigns it. The static inflate and bind overloads
 * all end in ViewDataBinding.inflateInternal or bind with this layout id, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package pl.aldelin.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.aldelin.bill.R;
import pl.aldelin.bill.ui.plu.PluViewModel;

/**
 * Binding for one row of the PLU list: name and price, and the bindable plu view model.
 */
public abstract class RecycleViewPluListItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView textViewPluName;

  @NonNull
  public final TextView textViewPluPrice;

  @Bindable
  protected PluViewModel mPlu;

  /**
   * Called by the concrete binding with views it already mapped; the order is layout1,
   * relativeLayout, name, then price.
   */
  protected RecycleViewPluListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layout1, RelativeLayout relativeLayout,
      TextView textViewPluName, TextView textViewPluPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout1 = layout1;
    this.relativeLayout = relativeLayout;
    this.textViewPluName = textViewPluName;
    this.textViewPluPrice = textViewPluPrice;
  }

  /**
   * Implemented by the concrete binding class that inflateInternal or bind returns.
   */
  public abstract void setPlu(@Nullable PluViewModel plu);

  @Nullable
  public PluViewModel getPlu() {
    return mPlu;
  }

  @NonNull
  public static RecycleViewPluListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecycleViewPluListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the row into root, attaching it only when attachToRoot is true, and
    // returns the binding created for it.
    return ViewDataBinding.<RecycleViewPluListItemBinding>inflateInternal(inflater, R.layout.recycle_view_plu_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static RecycleViewPluListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecycleViewPluListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row comes back detached and its layout params are not resolved against a
    // parent.
    return ViewDataBinding.<RecycleViewPluListItemBinding>inflateInternal(inflater, R.layout.recycle_view_plu_list_item, null, false, component);
  }

  @NonNull
  public static RecycleViewPluListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecycleViewPluListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tree inflated from recycle_view_plu_list_item, since the cast
    // matches only that layout's binding.
    return (RecycleViewPluListItemBinding)bind(component, view, R.layout.recycle_view_plu_list_item);
  }
}
