/*
 * Gives typed, final references to the views of the activity_receipts_header_list layout and holds
 * the SaleViewModel variable bound to it. Callers get an instance in one of two ways: the static
 * inflate overloads inflate that layout, and bind wraps a view that was already inflated from it.
 * The short overloads only add DataBindingUtil's default component and delegate to the deprecated
 * ones. ActivityReceiptsHeaderListBindingImpl fills the fields through the protected constructor
 * and implements setSale, so getSale returns whatever that setter last stored.
 */
package pl.aldelin.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pl.aldelin.bill.R;
import pl.aldelin.bill.ui.sale.SaleViewModel;

public abstract class ActivityReceiptsHeaderListBinding extends ViewDataBinding {
  /**
   * A LinearLayout rather than a Button; the Impl fills it from bindings slot 10, which
   * sViewsWithIds maps from R.id.button.
   */
  @NonNull
  public final LinearLayout button;

  /**
   * The Impl sets a listener on this view only: while a model is bound, its clicks go to
   * SaleViewModel.anulujClick.
   */
  @NonNull
  public final Button buttonPluAnuluj;

  @NonNull
  public final Button buttonReceiptsOrderByDate;

  @NonNull
  public final Button buttonReceiptsOrderByName;

  @NonNull
  public final Button buttonReceiptsOrderByPrice;

  @NonNull
  public final Button buttonReceiptsOrderByQuantity;

  @NonNull
  public final LinearLayout card;

  @NonNull
  public final LinearLayout cash;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final LinearLayout from;

  @NonNull
  public final LinearLayout header2;

  @NonNull
  public final LinearLayout receiptList;

  @NonNull
  public final RecyclerView recyclerViewListReceipts;

  @NonNull
  public final LinearLayout sum;

  @NonNull
  public final LinearLayout summ;

  @NonNull
  public final TextView textVieTransfer;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView textView444;

  @NonNull
  public final TextView textViewCard;

  @NonNull
  public final TextView textViewCash;

  @NonNull
  public final TextView textViewReceiptsFrom;

  @NonNull
  public final TextView textViewReceiptsTo;

  @NonNull
  public final TextView textViewSum;

  @NonNull
  public final LinearLayout transfer;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final LinearLayout userListHeader;

  /**
   * Written by the subclass's setSale and read by its executeBindings; stays null until a model is
   * set.
   */
  @Bindable
  protected SaleViewModel mSale;

  /**
   * Parameters follow the alphabetical order of the field names, not the layout order. The Impl
   * passes its bindings slots in exactly this order, so adding or reordering a view means changing
   * both lists together.
   */
  protected ActivityReceiptsHeaderListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout button, Button buttonPluAnuluj,
      Button buttonReceiptsOrderByDate, Button buttonReceiptsOrderByName,
      Button buttonReceiptsOrderByPrice, Button buttonReceiptsOrderByQuantity, LinearLayout card,
      LinearLayout cash, LinearLayout footer, LinearLayout from, LinearLayout header2,
      LinearLayout receiptList, RecyclerView recyclerViewListReceipts, LinearLayout sum,
      LinearLayout summ, TextView textVieTransfer, TextView textView39, TextView textView42,
      TextView textView44, TextView textView444, TextView textViewCard, TextView textViewCash,
      TextView textViewReceiptsFrom, TextView textViewReceiptsTo, TextView textViewSum,
      LinearLayout transfer, TextView txt1, TextView txt2, TextView txt3,
      LinearLayout userListHeader) {
    // The Impl passes 0 here, as it observes no fields of the bound model.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.buttonPluAnuluj = buttonPluAnuluj;
    this.buttonReceiptsOrderByDate = buttonReceiptsOrderByDate;
    this.buttonReceiptsOrderByName = buttonReceiptsOrderByName;
    this.buttonReceiptsOrderByPrice = buttonReceiptsOrderByPrice;
    this.buttonReceiptsOrderByQuantity = buttonReceiptsOrderByQuantity;
    this.card = card;
    this.cash = cash;
    this.footer = footer;
    this.from = from;
    this.header2 = header2;
    this.receiptList = receiptList;
    this.recyclerViewListReceipts = recyclerViewListReceipts;
    this.sum = sum;
    this.summ = summ;
    this.textVieTransfer = textVieTransfer;
    this.textView39 = textView39;
    this.textView42 = textView42;
    this.textView44 = textView44;
    this.textView444 = textView444;
    this.textViewCard = textViewCard;
    this.textViewCash = textViewCash;
    this.textViewReceiptsFrom = textViewReceiptsFrom;
    this.textViewReceiptsTo = textViewReceiptsTo;
    this.textViewSum = textViewSum;
    this.transfer = transfer;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.userListHeader = userListHeader;
  }

  public abstract void setSale(@Nullable SaleViewModel sale);

  /**
   * Returns null before the first setSale call and after setSale(null).
   */
  @Nullable
  public SaleViewModel getSale() {
    return mSale;
  }

  /**
   * root and attachToRoot have the usual LayoutInflater meaning: with attachToRoot false, root
   * only supplies layout parameters and the caller must add the returned root view itself.
   */
  @NonNull
  public static ActivityReceiptsHeaderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReceiptsHeaderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, typed by the
    // explicit generic argument.
    return ViewDataBinding.<ActivityReceiptsHeaderListBinding>inflateInternal(inflater, R.layout.activity_receipts_header_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReceiptsHeaderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReceiptsHeaderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so layout_ attributes on the layout's root element are not turned into
    // layout parameters, as with LayoutInflater.inflate(id, null).
    return ViewDataBinding.<ActivityReceiptsHeaderListBinding>inflateInternal(inflater, R.layout.activity_receipts_header_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_receipts_header_list without inflating it again.
   */
  public static ActivityReceiptsHeaderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReceiptsHeaderListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityReceiptsHeaderListBinding)bind(component, view, R.layout.activity_receipts_header_list);
  }
}
