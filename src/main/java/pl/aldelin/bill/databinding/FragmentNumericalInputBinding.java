/*
 * Declares the binding type for the fragment_numerical_input layout, holding eleven view
 * references and the SaleViewModel variable. Static inflate and bind factories create an instance
 * for that layout, and setting the variable is left to the subclass through setInput.
 */
package pl.aldelin.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.aldelin.bill.ui.sale.SaleViewModel;

public abstract class FragmentNumericalInputBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout article;

  @NonNull
  public final Button buttonAnuluj;

  @NonNull
  public final Button buttonOk;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final RelativeLayout linearLayout3;

  @NonNull
  public final LinearLayout pluFooter;

  @NonNull
  public final LinearLayout price;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final TextView textViewArticle;

  /**
   * Read by getInput; only the subclass writes it, through setInput.
   */
  @Bindable
  protected SaleViewModel mInput;

  /**
   * Stores the views a subclass resolved from the layout; _localFieldCount tells ViewDataBinding
   * how many observable slots to track.
   */
  protected FragmentNumericalInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout article, Button buttonAnuluj, Button buttonOk, LinearLayout header,
      RelativeLayout linearLayout3, LinearLayout pluFooter, LinearLayout price, TextView textView19,
      TextView textView41, TextView textView45, TextView textViewArticle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.article = article;
    this.buttonAnuluj = buttonAnuluj;
    this.buttonOk = buttonOk;
    this.header = header;
    this.linearLayout3 = linearLayout3;
    this.pluFooter = pluFooter;
    this.price = price;
    this.textView19 = textView19;
    this.textView41 = textView41;
    this.textView45 = textView45;
    this.textViewArticle = textViewArticle;
  }

  /**
   * Abstract: the concrete binding stores the model and schedules a rebind.
   */
  public abstract void setInput(@Nullable SaleViewModel Input);

  @Nullable
  public SaleViewModel getInput() {
    return mInput;
  }

  @NonNull
  public static FragmentNumericalInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; attachToRoot decides whether the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNumericalInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same inflation with an explicit component passed through to inflateInternal.
    return ViewDataBinding.<FragmentNumericalInputBinding>inflateInternal(
        inflater, pl.aldelin.bill.R.layout.fragment_numerical_input, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNumericalInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNumericalInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNumericalInputBinding>inflateInternal(
        inflater, pl.aldelin.bill.R.layout.fragment_numerical_input, null, false, component);
  }

  public static FragmentNumericalInputBinding bind(@NonNull View view) {
    // Binds a view that already holds the fragment_numerical_input layout, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNumericalInputBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the binding for this layout is produced for view.
    return (FragmentNumericalInputBinding)bind(component, view, pl.aldelin.bill.R.layout.fragment_numerical_input);
  }
}
