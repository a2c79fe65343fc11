/*
 * Declares the view fields and bindable variables for the PLU list screen, plus static ways to
 * inflate or bind its layout. Subclasses pass the found views to the constructor and supply setPlu
 * and setPresenter. Every inflate and bind path resolves to the activity_plu_list layout, either
 * with the default binding component or with one the caller gives.
 */
package pl.aldelin.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
import pl.aldelin.bill.ui.plu.PluListActivity;
import pl.aldelin.bill.ui.plu.PluViewModel;

/**
 * Abstract base; the concrete subclass provides the setters for the two bindable variables and the
 * binding logic.
 */
public abstract class ActivityPluListBinding extends ViewDataBinding {

    @NonNull
    public final Button buttonAddPlu;
    @NonNull
    public final Button buttonPluFindCancel;
    @NonNull
    public final Button buttonPluOrderByName;
    @NonNull
    public final Button buttonPluOrderByPrice;
    @NonNull
    public final Button buttonPluPrinter;
    @NonNull
    public final EditText editTextFindPlu;
    @NonNull
    public final LinearLayout findName;
    @NonNull
    public final LinearLayout footer;
    @NonNull
    public final ImageView imageViewClear;
    @NonNull
    public final LinearLayout list;
    @NonNull
    public final LinearLayout orderby;
    /**
     * Held for bindings in the layout; only the subclass's setPresenter assigns it, and
     * getPresenter reads it back.
     */
    @Bindable
    protected PluListActivity mPresenter;
    @NonNull
    public final LinearLayout pluLisHeader;
    @NonNull
    public final RecyclerView recyclerViewListPlu;
    @NonNull
    public final LinearLayout summary;
    /**
     * The list screen's PluViewModel, assigned only through the subclass's setPlu.
     */
    @Bindable
    protected PluViewModel mPlu;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView txtSumPlu;


    /**
     * _localFieldCount is handed to ViewDataBinding and sets how many observable slots the
     * subclass may register. The view arguments are stored unchanged in the matching final fields.
     */
    protected ActivityPluListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button buttonAddPlu
        , Button buttonPluFindCancel
        , Button buttonPluOrderByName
        , Button buttonPluOrderByPrice
        , Button buttonPluPrinter
        , EditText editTextFindPlu
        , LinearLayout findName
        , LinearLayout footer
        , ImageView imageViewClear
        , LinearLayout list
        , LinearLayout orderby
        , LinearLayout pluLisHeader
        , RecyclerView recyclerViewListPlu
        , LinearLayout summary
        , TextView textView
        , TextView txtSumPlu
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonAddPlu = buttonAddPlu;
        this.buttonPluFindCancel = buttonPluFindCancel;
        this.buttonPluOrderByName = buttonPluOrderByName;
        this.buttonPluOrderByPrice = buttonPluOrderByPrice;
        this.buttonPluPrinter = buttonPluPrinter;
        this.editTextFindPlu = editTextFindPlu;
        this.findName = findName;
        this.footer = footer;
        this.imageViewClear = imageViewClear;
        this.list = list;
        this.orderby = orderby;
        this.pluLisHeader = pluLisHeader;
        this.recyclerViewListPlu = recyclerViewListPlu;
        this.summary = summary;
        this.textView = textView;
        this.txtSumPlu = txtSumPlu;
    }
    /**
     * Each implementation stores the view model in mPlu and schedules a rebind.
     */
    public abstract void setPlu(@Nullable PluViewModel Plu);
    @Nullable
    public PluViewModel getPlu() {
        return mPlu;
    }

    public abstract void setPresenter(@Nullable PluListActivity Presenter);
    @Nullable
    public PluListActivity getPresenter() {
        return mPresenter;
    }

    /**
     * Uses the app-wide default component; attachToRoot decides whether the inflated view is added
     * to root.
     */
    @NonNull
    public static ActivityPluListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPluListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates activity_plu_list and returns its binding; the cast holds only if that layout
        // maps to this binding class.
        return (ActivityPluListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_plu_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPluListBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent; see the overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPluListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the returned root view is detached and has no parent
        // layout parameters.
        return (ActivityPluListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_plu_list, null, false, bindingComponent);
    }
    /**
     * Binds an already inflated view from activity_plu_list using the default component.
     */
    public static ActivityPluListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPluListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up or creates the binding for view as layout activity_plu_list; a view inflated
        // from another layout gives a result that does not fit this cast.
        return (ActivityPluListBinding)bind(bindingComponent, view, R.layout.activity_plu_list);
    }

}
