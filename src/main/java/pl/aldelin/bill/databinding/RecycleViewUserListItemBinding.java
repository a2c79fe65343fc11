/*
 * Exposes the root RelativeLayout and the textViewUserName view of recycle_view_user_list_item,
 * together with a bindable Users variable. setUser is abstract, so the subclass decides how a new
 * Users value reaches the views, while getUser only reads mUser back. Instances come from the
 * static inflate overloads, which create new views, or from bind, which wraps views already
 * inflated from this layout.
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
import pl.aldelin.bill.data.Users;

public abstract class RecycleViewUserListItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView textViewUserName;

  @Bindable
  protected Users mUser;

  protected RecycleViewUserListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout relativeLayout, TextView textViewUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relativeLayout = relativeLayout;
    this.textViewUserName = textViewUserName;
  }

  /**
   * Declared to accept null; the implementing subclass decides what a null user shows.
   */
  public abstract void setUser(@Nullable Users User);

  @Nullable
  public Users getUser() {
    // Returns null while no user has been stored.
    return mUser;
  }

  @NonNull
  public static RecycleViewUserListItemBinding inflate(@NonNull LayoutInflater inflater,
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
  public static RecycleViewUserListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecycleViewUserListItemBinding>inflateInternal(inflater, R.layout.recycle_view_user_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static RecycleViewUserListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RecycleViewUserListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned row is not attached to any
    // container.
    return ViewDataBinding.<RecycleViewUserListItemBinding>inflateInternal(inflater, R.layout.recycle_view_user_list_item, null, false, component);
  }

  public static RecycleViewUserListItemBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static RecycleViewUserListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RecycleViewUserListItemBinding)bind(component, view, R.layout.recycle_view_user_list_item);
  }
}
