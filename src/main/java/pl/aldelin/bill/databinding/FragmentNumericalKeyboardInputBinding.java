/*
 * Gives typed access to the numeric keypad layout. Every static inflate and bind helper reaches
 * ViewDataBinding with R.layout.fragment_numerical_keyboard_input and casts the result to this
 * type. The concrete subclass fills imgPrev and implements setKeyboard. The keyboard model is held
 * in mKeyboard, and getKeyboard only reads it, so a model reaches the views only through
 * setKeyboard.
 */
package pl.aldelin.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.aldelin.bill.R;
import pl.aldelin.bill.ui.keyboard.KeyboardViewModel;

/**
 * Binding for the numeric keypad with an image backspace key, imgPrev, which the fragment
 * wires itself.
 */
public abstract class FragmentNumericalKeyboardInputBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor and never reassigned; it is the only view this class exposes.
   */
  @NonNull
  public final ImageButton imgPrev;

  @Bindable
  protected KeyboardViewModel mKeyboard;

  protected FragmentNumericalKeyboardInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton imgPrev) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPrev = imgPrev;
  }

  public abstract void setKeyboard(@Nullable KeyboardViewModel keyboard);

  @Nullable
  public KeyboardViewModel getKeyboard() {
    return mKeyboard;
  }

  @NonNull
  public static FragmentNumericalKeyboardInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component; with attachToRoot false the root only supplies layout
    // params to the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNumericalKeyboardInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNumericalKeyboardInputBinding>inflateInternal(inflater, R.layout.fragment_numerical_keyboard_input, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNumericalKeyboardInputBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated view stays detached until the caller adds it to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNumericalKeyboardInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNumericalKeyboardInputBinding>inflateInternal(inflater, R.layout.fragment_numerical_keyboard_input, null, false, component);
  }

  @NonNull
  public static FragmentNumericalKeyboardInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNumericalKeyboardInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here picks the binding class, so the view is expected to be the root of
    // this layout for the cast to hold.
    return (FragmentNumericalKeyboardInputBinding)bind(component, view, R.layout.fragment_numerical_keyboard_input);
  }
}
