/*
 * Declares the binding type for fragment_numerical_keyboard. It publishes no views and holds a
 * bindable KeyboardViewModel whose setter, implemented by the subclass, drives the layout's
 * expressions. The static factories inflate the layout or bind an existing root. The short forms
 * add DataBindingUtil's default component.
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

import pl.aldelin.bill.R;
import pl.aldelin.bill.ui.keyboard.KeyboardViewModel;

/**
 * Binding for the numeric keypad. Its keys have no ids; they are wired to the keyboard view
 * model by the subclass.
 */
public abstract class FragmentNumericalKeyboardBinding extends ViewDataBinding {
  /**
   * Null until setKeyboard runs; the subclass reads it at the start of each binding pass.
   */
  @Bindable
  protected KeyboardViewModel mKeyboard;

  /**
   * No view parameters follow, since this type exposes no views as fields.
   */
  protected FragmentNumericalKeyboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the model, raises its dirty bit, notifies property observers and requests
   * a rebind.
   */
  public abstract void setKeyboard(@Nullable KeyboardViewModel keyboard);

  @Nullable
  public KeyboardViewModel getKeyboard() {
    return mKeyboard;
  }

  @NonNull
  public static FragmentNumericalKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNumericalKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns this layout's concrete binding, attached to root only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentNumericalKeyboardBinding>inflateInternal(inflater, R.layout.fragment_numerical_keyboard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNumericalKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNumericalKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNumericalKeyboardBinding>inflateInternal(inflater, R.layout.fragment_numerical_keyboard, null, false, component);
  }

  @NonNull
  public static FragmentNumericalKeyboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNumericalKeyboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be a fragment_numerical_keyboard root for the layout-id lookup and the cast
    // to succeed.
    return (FragmentNumericalKeyboardBinding)bind(component, view, R.layout.fragment_numerical_keyboard);
  }
}
