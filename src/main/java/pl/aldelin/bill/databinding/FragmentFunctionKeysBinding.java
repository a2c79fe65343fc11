/*
 * Gives typed access to the RecyclerView of the fragment_function_keys layout and holds a
 * SaleViewModel variable for that layout. Storing the model is left to the abstract
 * setFunctionKeys, and getFunctionKeys returns the stored field. Each inflate and bind overload
 * passes the fragment_function_keys layout id to a ViewDataBinding helper, using either the
 * caller's component or the default component from DataBindingUtil.
 */
package pl.aldelin.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pl.aldelin.bill.R;
import pl.aldelin.bill.ui.sale.SaleViewModel;

public abstract class FragmentFunctionKeysBinding extends ViewDataBinding {
  /**
   * This class gives the RecyclerView no adapter or layout manager; whoever holds the binding must
   * supply them.
   */
  @NonNull
  public final RecyclerView rvFunctionsKey;

  @Bindable
  protected SaleViewModel mFunctionKeys;

  protected FragmentFunctionKeysBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvFunctionsKey) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFunctionsKey = rvFunctionsKey;
  }

  /**
   * The layout's subclass implements this, and the stored model is read back through
   * getFunctionKeys.
   */
  public abstract void setFunctionKeys(@Nullable SaleViewModel functionKeys);

  @Nullable
  public SaleViewModel getFunctionKeys() {
    return mFunctionKeys;
  }

  @NonNull
  public static FragmentFunctionKeysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_function_keys, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentFunctionKeysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_function_keys and returns its binding, already added to
    // root when attachToRoot is true.
    return ViewDataBinding.<FragmentFunctionKeysBinding>inflateInternal(inflater, R.layout.fragment_function_keys, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching, so the caller adds the returned root to its container.
   */
  @NonNull
  public static FragmentFunctionKeysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_function_keys, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentFunctionKeysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFunctionKeysBinding>inflateInternal(inflater, R.layout.fragment_function_keys, null, false, component);
  }

  /**
   * The view should be the root inflated from fragment_function_keys, since the lookup uses that
   * layout id.
   */
  public static FragmentFunctionKeysBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentFunctionKeysBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, hence the cast.
    return (FragmentFunctionKeysBinding)bind(component, view, R.layout.fragment_function_keys);
  }
}
