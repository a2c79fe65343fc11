/*
 * Gives typed access to the payment type layout. Public final fields expose its seven named views,
 * and the sale model is held in mSale, which the subclass's setSale binds. All inflate and bind
 * helpers resolve to R.layout.fragment_payment_type through ViewDataBinding and cast the result to
 * this type.
 */
package pl.aldelin.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.aldelin.bill.R;
import pl.aldelin.bill.ui.sale.SaleViewModel;

/**
 * Binding for the payment type dialog: the three payment buttons, the invoice box, the cancel
 * button and the sale view model.
 */
public abstract class FragmentPaymentTypeBinding extends ViewDataBinding {
  /**
   * The view fields are assigned once by the constructor from the views the subclass looks up, and
   * they never change afterward.
   */
  @NonNull
  public final Button btnCard;

  @NonNull
  public final Button btnCash;

  @NonNull
  public final Button btnPrzelew;

  @NonNull
  public final Button button4;

  @NonNull
  public final CheckBox chbInvoice;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final TextView textView9;

  /**
   * Set through setSale in the concrete subclass; getSale only returns it and gives null before
   * any model is bound.
   */
  @Bindable
  protected SaleViewModel mSale;

  protected FragmentPaymentTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCard, Button btnCash, Button btnPrzelew, Button button4, CheckBox chbInvoice,
      RelativeLayout frameLayout, TextView textView9) {
    // localFieldCount comes from the subclass and sizes the table of observed fields that
    // ViewDataBinding keeps.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCard = btnCard;
    this.btnCash = btnCash;
    this.btnPrzelew = btnPrzelew;
    this.button4 = button4;
    this.chbInvoice = chbInvoice;
    this.frameLayout = frameLayout;
    this.textView9 = textView9;
  }

  public abstract void setSale(@Nullable SaleViewModel sale);

  @Nullable
  public SaleViewModel getSale() {
    return mSale;
  }

  @NonNull
  public static FragmentPaymentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads forward to the deprecated ones with the default
    // DataBindingComponent, so both paths end in the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPaymentTypeBinding>inflateInternal(inflater, R.layout.fragment_payment_type, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaymentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the returned root gets no layout params from a container until
    // it is added to one.
    return ViewDataBinding.<FragmentPaymentTypeBinding>inflateInternal(inflater, R.layout.fragment_payment_type, null, false, component);
  }

  @NonNull
  public static FragmentPaymentTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here picks the binding class, so the view is expected to be the root of
    // this layout for the cast to succeed.
    return (FragmentPaymentTypeBinding)bind(component, view, R.layout.fragment_payment_type);
  }
}
