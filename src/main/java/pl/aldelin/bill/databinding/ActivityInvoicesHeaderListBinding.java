/*
 * Declares the receipt list screen's binding: nine view references plus the sale view model as a
 * bindable variable. The views are the date and price sort buttons, the receipt RecyclerView and
 * six summary text views. The view fields are final and filled once by the constructor. setSale is
 * left abstract, while getSale returns whatever mSale holds, which is null until a sale is set.
 * Static inflate and bind methods create or attach the binding for
 * R.layout.activity_invoices_header_list, and the short forms supply DataBindingUtil's default
 * component.
 */
package pl.aldelin.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pl.aldelin.bill.R;
import pl.aldelin.bill.ui.sale.SaleViewModel;

/**
 * Holds the views of R.layout.activity_invoices_header_list that have an id, plus the bindable
 * sale view model.
 */
public abstract class ActivityInvoicesHeaderListBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonReceiptsOrderByDate;

    @NonNull
    public final Button buttonReceiptsOrderByPrice;

    @NonNull
    public final RecyclerView recyclerViewListReceipts;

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
    public final TextView textViewTransfer;

    @Bindable
    protected SaleViewModel mSale;

    protected ActivityInvoicesHeaderListBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button buttonReceiptsOrderByDate,
            Button buttonReceiptsOrderByPrice, RecyclerView recyclerViewListReceipts,
            TextView textViewCard, TextView textViewCash, TextView textViewReceiptsFrom,
            TextView textViewReceiptsTo, TextView textViewSum, TextView textViewTransfer) {
        // Passes the count of observed local fields through; the view arguments are stored in
        // parameter order without checks.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonReceiptsOrderByDate = buttonReceiptsOrderByDate;
        this.buttonReceiptsOrderByPrice = buttonReceiptsOrderByPrice;
        this.recyclerViewListReceipts = recyclerViewListReceipts;
        this.textViewCard = textViewCard;
        this.textViewCash = textViewCash;
        this.textViewReceiptsFrom = textViewReceiptsFrom;
        this.textViewReceiptsTo = textViewReceiptsTo;
        this.textViewSum = textViewSum;
        this.textViewTransfer = textViewTransfer;
    }

    /**
     * Each implementation decides how a new sale reaches the views; getSale below triggers no
     * binding work.
     */
    public abstract void setSale(@Nullable SaleViewModel Sale);

    @Nullable
    public SaleViewModel getSale() {
        return mSale;
    }

    @NonNull
    public static ActivityInvoicesHeaderListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityInvoicesHeaderListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both inflate paths end here; component may be null, and with attachToRoot false the
        // returned view is not added to root.
        return ViewDataBinding.<ActivityInvoicesHeaderListBinding>inflateInternal(inflater, R.layout.activity_invoices_header_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityInvoicesHeaderListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityInvoicesHeaderListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as above with no parent, so the layout is inflated detached.
        return ViewDataBinding.<ActivityInvoicesHeaderListBinding>inflateInternal(inflater, R.layout.activity_invoices_header_list, null, false, component);
    }

    public static ActivityInvoicesHeaderListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityInvoicesHeaderListBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view already inflated from this layout; the cast expects that
        // layout to be activity_invoices_header_list.
        return (ActivityInvoicesHeaderListBinding)bind(component, view, R.layout.activity_invoices_header_list);
    }
}
