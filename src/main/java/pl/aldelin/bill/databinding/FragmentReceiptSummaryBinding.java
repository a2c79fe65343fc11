/*
 * Holds typed references to the receipt-summary layout's views plus two bindable models, a
 * SaleViewModel and a KeyboardViewModel, and offers static inflate and bind entry points. Every
 * inflate overload ends in inflateInternal with R.layout.fragment_receipt_summary, and every bind
 * overload ends in the inherited bind with the same layout. The overloads without a component
 * argument fill in DataBindingUtil's default component and delegate to the deprecated ones, which
 * do the work.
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

import pl.aldelin.bill.R;
import pl.aldelin.bill.ui.keyboard.KeyboardViewModel;
import pl.aldelin.bill.ui.sale.SaleViewModel;

public abstract class FragmentReceiptSummaryBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCash;

  @NonNull
  public final Button buttonAnuluj;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout header2;

  @NonNull
  public final RelativeLayout linearLayout3;

  @NonNull
  public final LinearLayout pluFooter;

  @NonNull
  public final LinearLayout summaryOption;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  /**
   * Read through getReceiptSum; the subclass's setReceiptSum writes it, marks it dirty and
   * schedules a rebind.
   */
  @Bindable
  protected SaleViewModel mReceiptSum;

  /**
   * Stored by setKeyboard; no view in this layout reads it while binding.
   */
  @Bindable
  protected KeyboardViewModel mKeyboard;

  /**
   * Receives the views in the order the subclass casts them from the mapped array; the local field
   * count sizes the base class's table of observed fields.
   */
  protected FragmentReceiptSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCash, Button buttonAnuluj, LinearLayout header, LinearLayout header2,
      RelativeLayout linearLayout3, LinearLayout pluFooter, LinearLayout summaryOption,
      TextView textView13, TextView textView18, TextView textView19, TextView textView20) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCash = btnCash;
    this.buttonAnuluj = buttonAnuluj;
    this.header = header;
    this.header2 = header2;
    this.linearLayout3 = linearLayout3;
    this.pluFooter = pluFooter;
    this.summaryOption = summaryOption;
    this.textView13 = textView13;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView20 = textView20;
  }

  public abstract void setReceiptSum(@Nullable SaleViewModel receiptSum);

  @Nullable
  public SaleViewModel getReceiptSum() {
    return mReceiptSum;
  }

  public abstract void setKeyboard(@Nullable KeyboardViewModel keyboard);

  @Nullable
  public KeyboardViewModel getKeyboard() {
    return mKeyboard;
  }

  @NonNull
  public static FragmentReceiptSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was registered through DataBindingUtil.setDefaultComponent, which
    // may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReceiptSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params for the inflated root; with
    // true the root is added to it.
    return ViewDataBinding.<FragmentReceiptSummaryBinding>inflateInternal(inflater, R.layout.fragment_receipt_summary, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReceiptSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReceiptSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params from a container until it is
    // added to one.
    return ViewDataBinding.<FragmentReceiptSummaryBinding>inflateInternal(inflater, R.layout.fragment_receipt_summary, null, false, component);
  }

  @NonNull
  public static FragmentReceiptSummaryBinding bind(@NonNull View view) {
    // Builds the binding over a view already inflated from fragment_receipt_summary instead of
    // inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReceiptSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_receipt_summary.
    return (FragmentReceiptSummaryBinding)bind(component, view, R.layout.fragment_receipt_summary);
  }
}
