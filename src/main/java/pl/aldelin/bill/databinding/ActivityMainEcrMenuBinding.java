/*
 * Gives typed access to the views of the activity_main_ecr_menu layout and carries the
 * MenuViewModel variable for it. Every inflate and bind overload ends in a ViewDataBinding helper
 * that is given the layout id. That helper builds the concrete subclass and passes the views it
 * finds into the protected constructor. Storing the menu model is left to the subclass's setMenu,
 * and getMenu returns whatever was last stored.
 */
package pl.aldelin.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pl.aldelin.bill.R;
import pl.aldelin.bill.ui.menu.MenuViewModel;

public abstract class ActivityMainEcrMenuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewUp;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final RecyclerView recyclerViewMenuList;

  @NonNull
  public final TextView textMenuTitle;

  /**
   * Null until a subclass's setMenu stores a model.
   */
  @Bindable
  protected MenuViewModel mMenu;

  /**
   * Arguments come in the same order as the field declarations, and each view is kept in a final
   * field.
   */
  protected ActivityMainEcrMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewUp, LinearLayout layout1, RecyclerView recyclerViewMenuList,
      TextView textMenuTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewUp = imageViewUp;
    this.layout1 = layout1;
    this.recyclerViewMenuList = recyclerViewMenuList;
    this.textMenuTitle = textMenuTitle;
  }

  public abstract void setMenu(@Nullable MenuViewModel menu);

  @Nullable
  public MenuViewModel getMenu() {
    return mMenu;
  }

  /**
   * With attachToRoot true the inflated tree is added under root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityMainEcrMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainEcrMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainEcrMenuBinding>inflateInternal(inflater, R.layout.activity_main_ecr_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainEcrMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainEcrMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root view to a container.
    return ViewDataBinding.<ActivityMainEcrMenuBinding>inflateInternal(inflater, R.layout.activity_main_ecr_menu, null, false, component);
  }

  @NonNull
  public static ActivityMainEcrMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainEcrMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view of this layout instead of inflating a new one.
    return (ActivityMainEcrMenuBinding)bind(component, view, R.layout.activity_main_ecr_menu);
  }
}
