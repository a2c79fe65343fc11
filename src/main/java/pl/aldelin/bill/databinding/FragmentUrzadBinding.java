/*
 * Abstract data-binding class for R.layout.fragment_urzad that exposes the two EditText views and
 * offers factories that either inflate the layout or attach to a view that is already inflated.
 * Every factory ends in ViewDataBinding.inflateInternal or bind with that layout id, and the
 * framework picks the concrete implementation. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package pl.aldelin.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.aldelin.bill.R;

/**
 * Binding for the tax office tab of the fiscalization screen: the office code and its data.
 * It has no variables.
 */
public abstract class FragmentUrzadBinding extends ViewDataBinding {
  @NonNull
  public final EditText editTextDaneUrzedu;

  @NonNull
  public final EditText editTextKodUrzedu;

  /**
   * Called by the concrete binding, which passes the EditTexts it found in the inflated layout;
   * _localFieldCount is the number of observable fields that binding tracks.
   */
  protected FragmentUrzadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editTextDaneUrzedu, EditText editTextKodUrzedu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextDaneUrzedu = editTextDaneUrzedu;
    this.editTextKodUrzedu = editTextKodUrzedu;
  }

  @NonNull
  public static FragmentUrzadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout params, and attachToRoot decides whether the inflated view is also
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUrzadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it; the cast holds
    // because the layout id is fixed.
    return ViewDataBinding.<FragmentUrzadBinding>inflateInternal(inflater, R.layout.fragment_urzad, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUrzadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUrzadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view comes back unattached and its layout params are not
    // resolved against a parent.
    return ViewDataBinding.<FragmentUrzadBinding>inflateInternal(inflater, R.layout.fragment_urzad, null, false, component);
  }

  @NonNull
  public static FragmentUrzadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUrzadBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tree inflated from fragment_urzad, since the cast matches only
    // the binding for that layout.
    return (FragmentUrzadBinding)bind(component, view, R.layout.fragment_urzad);
  }
}
