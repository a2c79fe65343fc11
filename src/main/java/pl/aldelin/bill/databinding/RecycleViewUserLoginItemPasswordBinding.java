/*
 * Exposes the eight views of the recycle_view_user_login_item_password row, among them the
 * password EditText and the user name, role and status texts, plus a bindable UserLoginViewModel.
 * setLogin is abstract, and getLogin returns whatever mLogin holds. The static inflate overloads
 * create the row's views, while bind wraps views already inflated from this layout. Both pairs of
 * overloads fall back to DataBindingUtil's default component when none is given.
 */
package pl.aldelin.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.aldelin.bill.R;
import pl.aldelin.bill.ui.users.UserLoginViewModel;

public abstract class RecycleViewUserLoginItemPasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText editTextPassword;

  @NonNull
  public final ImageView imageViewUp;

  @NonNull
  public final ImageView imageViewUserStatus;

  /**
   * Holds a ConstraintLayout, whatever the field name suggests.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final LinearLayout linearPassword;

  @NonNull
  public final TextView textUserName;

  @NonNull
  public final TextView textUserRole;

  @NonNull
  public final TextView textUserStatus;

  @Bindable
  protected UserLoginViewModel mLogin;

  /**
   * Several parameters share a type (two ImageViews, three TextViews), so subclasses must pass
   * views in exactly this order; a swapped argument still compiles but fills the wrong field.
   */
  protected RecycleViewUserLoginItemPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editTextPassword, ImageView imageViewUp,
      ImageView imageViewUserStatus, ConstraintLayout linearLayout, LinearLayout linearPassword,
      TextView textUserName, TextView textUserRole, TextView textUserStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextPassword = editTextPassword;
    this.imageViewUp = imageViewUp;
    this.imageViewUserStatus = imageViewUserStatus;
    this.linearLayout = linearLayout;
    this.linearPassword = linearPassword;
    this.textUserName = textUserName;
    this.textUserRole = textUserRole;
    this.textUserStatus = textUserStatus;
  }

  /**
   * Declared to accept null; the implementing subclass decides what a null model shows.
   */
  public abstract void setLogin(@Nullable UserLoginViewModel Login);

  @Nullable
  public UserLoginViewModel getLogin() {
    // Returns null while no model has been stored.
    return mLogin;
  }

  @NonNull
  public static RecycleViewUserLoginItemPasswordBinding inflate(@NonNull LayoutInflater inflater,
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
  public static RecycleViewUserLoginItemPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecycleViewUserLoginItemPasswordBinding>inflateInternal(inflater, R.layout.recycle_view_user_login_item_password, root, attachToRoot, component);
  }

  @NonNull
  public static RecycleViewUserLoginItemPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the 2-argument overload and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RecycleViewUserLoginItemPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned row is not attached to any
    // container.
    return ViewDataBinding.<RecycleViewUserLoginItemPasswordBinding>inflateInternal(inflater, R.layout.recycle_view_user_login_item_password, null, false, component);
  }

  public static RecycleViewUserLoginItemPasswordBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static RecycleViewUserLoginItemPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RecycleViewUserLoginItemPasswordBinding)bind(component, view, R.layout.recycle_view_user_login_item_password);
  }
}
