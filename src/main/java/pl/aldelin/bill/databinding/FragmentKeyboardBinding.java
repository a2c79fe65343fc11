/*
 * Declares the binding type for fragment_keyboard. It exposes a public RecyclerView and a bindable
 * SaleViewModel slot, which the subclass fills through setKeyboard. The inflate and bind factories
 * create the layout or attach to an existing root. The short forms add DataBindingUtil's default
 * component and defer to the deprecated forms that take it as an Object.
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

/**
 * Binding for the function key grid and the sale view model set as keyboard.
 */
public abstract class FragmentKeyboardBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvButtons;

  /**
   * Written only through the subclass's setKeyboard and read back by getKeyboard; null until a
   * model is set.
   */
  @Bindable
  protected SaleViewModel mKeyboard;

  protected FragmentKeyboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvButtons) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvButtons = rvButtons;
  }

  /**
   * The subclass implements this and also reaches it through setVariable with its variable id.
   */
  public abstract void setKeyboard(@Nullable SaleViewModel keyboard);

  @Nullable
  public SaleViewModel getKeyboard() {
    return mKeyboard;
  }

  @NonNull
  public static FragmentKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal resolves the binding class from the layout id, so the result is this
    // layout's concrete binding.
    return ViewDataBinding.<FragmentKeyboardBinding>inflateInternal(inflater, R.layout.fragment_keyboard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns an unattached root that the caller adds to a
    // container itself.
    return ViewDataBinding.<FragmentKeyboardBinding>inflateInternal(inflater, R.layout.fragment_keyboard, null, false, component);
  }

  @NonNull
  public static FragmentKeyboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeyboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects this layout's binding, so the view is expected to be a
    // fragment_keyboard root.
    return (FragmentKeyboardBinding)bind(component, view, R.layout.fragment_keyboard);
  }
}
