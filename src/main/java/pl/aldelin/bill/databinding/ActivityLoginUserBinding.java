/*
 * Holds typed references to the views of the activity_login_user layout, along with the
 * UserLoginViewModel variable bound to it. Every static inflate and bind method ends in a
 * ViewDataBinding helper that is given this layout id. That helper creates the concrete binding
 * and passes the views it finds into the protected constructor. Callers then use the public view
 * fields directly and supply the model through setLogin, which the subclass implements.
 */
package pl.aldelin.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pl.aldelin.bill.R;
import pl.aldelin.bill.ui.users.UserLoginViewModel;

public abstract class ActivityLoginUserBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout Footer;

  @NonNull
  public final LinearLayout addOperator;

  @NonNull
  public final Button btnAddOperator;

  @NonNull
  public final LinearLayout listUser;

  @NonNull
  public final RecyclerView recycleUser;

  @NonNull
  public final TextView textViewChooseOperator;

  @NonNull
  public final LinearLayout title;

  /**
   * Backing field for the bindable login variable. Here it is only read, by getLogin, and the
   * subclass's setLogin writes it, so it stays null until a model is set.
   */
  @Bindable
  protected UserLoginViewModel mLogin;

  /**
   * Each view argument must already be cast to its declared type and is stored once in a final
   * field. The first three arguments go to ViewDataBinding unchanged.
   */
  protected ActivityLoginUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout Footer, LinearLayout addOperator, Button btnAddOperator, LinearLayout listUser,
      RecyclerView recycleUser, TextView textViewChooseOperator, LinearLayout title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.Footer = Footer;
    this.addOperator = addOperator;
    this.btnAddOperator = btnAddOperator;
    this.listUser = listUser;
    this.recycleUser = recycleUser;
    this.textViewChooseOperator = textViewChooseOperator;
    this.title = title;
  }

  public abstract void setLogin(@Nullable UserLoginViewModel login);

  @Nullable
  public UserLoginViewModel getLogin() {
    return mLogin;
  }

  /**
   * Uses the default binding component. With attachToRoot true the inflated tree is added to root;
   * with false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivityLoginUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginUserBinding>inflateInternal(inflater, R.layout.activity_login_user, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root view to
    // a container itself.
    return ViewDataBinding.<ActivityLoginUserBinding>inflateInternal(inflater, R.layout.activity_login_user, null, false, component);
  }

  @NonNull
  public static ActivityLoginUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginUserBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from activity_login_user instead of inflating a new
    // one.
    return (ActivityLoginUserBinding)bind(component, view, R.layout.activity_login_user);
  }
}
