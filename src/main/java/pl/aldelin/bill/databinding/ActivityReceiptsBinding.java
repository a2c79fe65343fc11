/*
 * Exposes the views of the receipts layout as typed final fields and holds the sale view model for
 * binding. Each static factory funnels into ViewDataBinding. The short inflate and bind overloads
 * supply DataBindingUtil's default component and delegate to the overloads that take a component.
 * Those pass R.layout.activity_receipts, so the library builds the concrete binding for that
 * layout and the cast back to this type holds. A subclass hands in the views it has already found
 * through the protected constructor and must implement setSale; getSale only reads the mSale field
 * that setSale writes.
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
 * Holds the views of R.layout.activity_receipts that have an id, plus the bindable sale view
 * model.
 */
public abstract class ActivityReceiptsBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonReceiptsOrderByCount;

    @NonNull
    public final Button buttonReceiptsOrderByName;

    @NonNull
    public final Button buttonReceiptsOrderByPrice;

    @NonNull
    public final Button buttonSalePrinter;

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

    /**
     * Stays null until a subclass's setSale assigns it; getSale returns whatever was last stored
     * here, including null.
     */
    @Bindable
    protected SaleViewModel mSale;

    /**
     * The views arrive already resolved, and the caller decides which one feeds which parameter.
     * Several parameters share a type, for example textViewCard and textViewCash are both
     * TextView, so swapping two arguments would compile and silently show data in the wrong view.
     */
    protected ActivityReceiptsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button buttonReceiptsOrderByCount, Button buttonReceiptsOrderByName,
            Button buttonReceiptsOrderByPrice, Button buttonSalePrinter,
            RecyclerView recyclerViewListReceipts, TextView textViewCard, TextView textViewCash,
            TextView textViewReceiptsFrom, TextView textViewReceiptsTo, TextView textViewSum,
            TextView textViewTransfer) {
        // _localFieldCount tells the base class how many observable fields it must track for
        // change callbacks.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonReceiptsOrderByCount = buttonReceiptsOrderByCount;
        this.buttonReceiptsOrderByName = buttonReceiptsOrderByName;
        this.buttonReceiptsOrderByPrice = buttonReceiptsOrderByPrice;
        this.buttonSalePrinter = buttonSalePrinter;
        this.recyclerViewListReceipts = recyclerViewListReceipts;
        this.textViewCard = textViewCard;
        this.textViewCash = textViewCash;
        this.textViewReceiptsFrom = textViewReceiptsFrom;
        this.textViewReceiptsTo = textViewReceiptsTo;
        this.textViewSum = textViewSum;
        this.textViewTransfer = textViewTransfer;
    }

    /**
     * Implementations are expected to store the model in mSale so that getSale returns it.
     */
    public abstract void setSale(@Nullable SaleViewModel Sale);

    @Nullable
    public SaleViewModel getSale() {
        return mSale;
    }

    @NonNull
    public static ActivityReceiptsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // As with LayoutInflater, attachToRoot true adds the inflated view to root; with false,
        // root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReceiptsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing the layout id lets the library pick the binding class registered for
        // activity_receipts; the type argument only fixes the return type.
        return ViewDataBinding.<ActivityReceiptsBinding>inflateInternal(inflater, R.layout.activity_receipts, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityReceiptsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReceiptsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false means no parent layout parameters are applied, and
        // the caller must attach the returned root view itself.
        return ViewDataBinding.<ActivityReceiptsBinding>inflateInternal(inflater, R.layout.activity_receipts, null, false, component);
    }

    /**
     * Wraps a view that is already inflated instead of inflating the layout again.
     */
    public static ActivityReceiptsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityReceiptsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the base bind returns a plain ViewDataBinding; the layout id
        // ties the result to this class.
        return (ActivityReceiptsBinding)bind(component, view, R.layout.activity_receipts);
    }
}
