/*
 * Gives typed access to the fragment_turn_off_ecr layout. It exposes no views as fields and
 * carries only a UserLoginViewModel in mLogin. The subclass implements setLogin to store and bind
 * the model, and getLogin just reads it back. The inflate and bind helpers forward to
 * ViewDataBinding with this layout id, and the shorter ones fill in DataBindingUtil's default
 * component.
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
import pl.aldelin.bill.ui.users.UserLoginViewModel;

/**
 * Binding for the login footer with the button that turns the app off.
 */
public abstract class FragmentTurnOffEcrBinding extends ViewDataBinding {
  /**
   * Null until the subclass's setLogin stores a model; getLogin returns it unchanged.
   */
  @Bindable
  protected UserLoginViewModel mLogin;

  /**
   * There are no view fields to assign, so only the base class is initialized.
   */
  protected FragmentTurnOffEcrBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLogin(@Nullable UserLoginViewModel login);

  @Nullable
  public UserLoginViewModel getLogin() {
    return mLogin;
  }

  @NonNull
  public static FragmentTurnOffEcrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTurnOffEcrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTurnOffEcrBinding>inflateInternal(inflater, R.layout.fragment_turn_off_ecr, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTurnOffEcrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTurnOffEcrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned view is in no hierarchy yet.
    return ViewDataBinding.<FragmentTurnOffEcrBinding>inflateInternal(inflater, R.layout.fragment_turn_off_ecr, null, false, component);
  }

  @NonNull
  public static FragmentTurnOffEcrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTurnOffEcrBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, so the view is expected to be the root of this
    // layout.
    return (FragmentTurnOffEcrBinding)bind(component, view, R.layout.fragment_turn_off_ecr);
  }
}
