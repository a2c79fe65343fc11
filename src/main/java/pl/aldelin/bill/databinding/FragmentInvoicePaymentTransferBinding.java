/*
 * Declares the binding type for fragment_invoice_payment_transfer. It holds four public final
 * views supplied by the subclass, and static factories that inflate the layout or attach to an
 * already inflated root. Each shorter factory fills in DataBindingUtil's default component and
 * delegates to its deprecated counterpart, which passes that component to ViewDataBinding as an
 * Object. No bindable variable is declared, so callers only read and wire the views.
 */
package pl.aldelin.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.aldelin.bill.R;

/**
 * Binding for the transfer payment term: the day count, the resulting date and the two
 * buttons. It has no variables.
 */
public abstract class FragmentInvoicePaymentTransferBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button buttonAnuluj;

  @NonNull
  public final EditText editTextDay;

  @NonNull
  public final TextView text;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track. The views arrive
   * already located by the subclass's mapBindings call.
   */
  protected FragmentInvoicePaymentTransferBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnOk, Button buttonAnuluj, EditText editTextDay,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.buttonAnuluj = buttonAnuluj;
    this.editTextDay = editTextDay;
    this.text = text;
  }

  @NonNull
  public static FragmentInvoicePaymentTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil currently holds as default, null if none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInvoicePaymentTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInvoicePaymentTransferBinding>inflateInternal(inflater, R.layout.fragment_invoice_payment_transfer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInvoicePaymentTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInvoicePaymentTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false inflates the layout without parent layout params and leaves
    // the root unattached for the caller to add.
    return ViewDataBinding.<FragmentInvoicePaymentTransferBinding>inflateInternal(inflater, R.layout.fragment_invoice_payment_transfer, null, false, component);
  }

  @NonNull
  public static FragmentInvoicePaymentTransferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInvoicePaymentTransferBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects this layout's binding class, so the view is expected to be the root of
    // fragment_invoice_payment_transfer for the cast to hold.
    return (FragmentInvoicePaymentTransferBinding)bind(component, view, R.layout.fragment_invoice_payment_transfer);
  }
}
