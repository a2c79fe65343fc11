/*
 * Gives typed access to the title bar layout. It exposes the menu button and the image view as
 * fields and keeps the TitleBarViewModel in mTitlebar, which the subclass's setTitlebar writes.
 * The static helpers all end in ViewDataBinding with R.layout.fragment_title_bar. The ones without
 * a component argument use DataBindingUtil's default, and the two-argument inflate leaves the view
 * unattached.
 */
package pl.aldelin.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.aldelin.bill.R;
import pl.aldelin.bill.ui.titlebar.TitleBarViewModel;

/**
 * Instances come from the static helpers below, while the concrete subclass supplies setTitlebar
 * and the binding pass.
 */
public abstract class FragmentTitleBarBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor; the subclass also sets its visibility from the model on each
   * relevant rebind.
   */
  @NonNull
  public final Button buttonMenu;

  @NonNull
  public final ImageView imageView;

  /**
   * Null until setTitlebar is called; getTitlebar returns whatever was last set, including null.
   */
  @Bindable
  protected TitleBarViewModel mTitlebar;

  protected FragmentTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonMenu, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonMenu = buttonMenu;
    this.imageView = imageView;
  }

  public abstract void setTitlebar(@Nullable TitleBarViewModel titlebar);

  @Nullable
  public TitleBarViewModel getTitlebar() {
    return mTitlebar;
  }

  @NonNull
  public static FragmentTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so that the deprecated overload's inflateInternal call
    // does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_title_bar, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTitleBarBinding>inflateInternal(inflater, R.layout.fragment_title_bar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_title_bar, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTitleBarBinding>inflateInternal(inflater, R.layout.fragment_title_bar, null, false, component);
  }

  /**
   * Uses the default component; the view is expected to be the root of the title bar layout.
   */
  public static FragmentTitleBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentTitleBarBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTitleBarBinding)bind(component, view, R.layout.fragment_title_bar);
  }
}
