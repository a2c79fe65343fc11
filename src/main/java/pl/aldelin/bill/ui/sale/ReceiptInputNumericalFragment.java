/*
 * Shows a numeric entry screen for one sale action, chosen by the constant given to the
 * constructor: changing a receipt line's price or quantity, setting a percentage or amount
 * discount on that line or on the whole receipt, or entering a NIP. setTitle fills the title,
 * starting text and precision in the SaleViewModel for that action. The Ok handler parses
 * textInputNumerical, checks it against Globals.maxReceiptValue or discount limits, writes the
 * result to the item and the view model, and then replaces itself with SaleDetailsFragment in
 * frameSaleItem while res is 1. onCreateView must run before onActivityCreated, because the
 * binding it creates is used there, and the click handler relies on the view model that
 * onActivityCreated obtains.
 */
package pl.aldelin.bill.ui.sale;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import java.math.BigDecimal;
import java.util.Objects;

import pl.aldelin.bill.R;
import pl.aldelin.bill.data.Globals;
import pl.aldelin.bill.data.SaleDetailsItem;
import pl.aldelin.bill.databinding.FragmentNumericalInputBinding;
import pl.aldelin.bill.ui.base.BaseFragment;
import pl.aldelin.bill.ui.keyboard.KeyboardViewModel;
import pl.aldelin.bill.utils.ActivityUtils;
import pl.aldelin.bill.utils.DecimalDigitsInputFilter;
import pl.aldelin.bill.utils.NLogger;

public class ReceiptInputNumericalFragment extends BaseFragment {

    /**
     * Obtained in onActivityCreated. The Ok handler and setTitle read and write all input, sum,
     * discount and NIP state through it.
     */
    private SaleViewModel mSaleViewModel;
    /**
     * Created in onCreateView, so onActivityCreated and setTitle can only run after it.
     */
    private FragmentNumericalInputBinding mViewDataBinding;
    /**
     * Captured in onActivityCreated and used for most toasts and dialogs in the Ok handler.
     */
    private Context ctx;
    KeyboardViewModel keyboardViewModel;
    /**
     * Same view as mViewDataBinding.textView19, looked up by id so the cursor can be shown.
     */
    TextView text;
    /**
     * Decides whether the Ok handler opens SaleDetailsFragment after the switch. It starts at 1,
     * is set to 0 when a zero quantity is not deleted, and for ACTION_NIP takes the answer of the
     * yes/no dialog. A valid NIP sets it back to 1.
     */
    int res = 1;
    /**
     * One of the InterfaceConstActionSale constants. It selects the branch in both setTitle and
     * the Ok handler. For any other value neither switch does anything, and only the navigation at
     * the end runs.
     */
    int actionMenu;
    /**
     * Receipt line being edited. Only the two-argument constructor sets it, so the price, count
     * and item discount actions, which dereference it, need that constructor.
     */
    SaleDetailsItem itemSale;

    /**
     * Leaves actionMenu at 0 and itemSale null. Android uses this constructor when it recreates a
     * fragment, and values set through the other constructors are not restored on that path.
     */
    public ReceiptInputNumericalFragment(){}

    /**
     * Gives a fragment with actionMenu 0 and no item, so neither switch matches a case.
     */
    public static ReceiptInputNumericalFragment newInstance() {
        return new ReceiptInputNumericalFragment();
    }

    /**
     * Runs after onCreateView, so the binding already exists when the view model is attached to it
     * and setTitle changes its views.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSaleViewModel = SaleActivity.obtainViewModel(getLifecycleActivity());
        keyboardViewModel = SaleActivity.obtainKeyboardViewModel(getLifecycleActivity());
        mViewDataBinding.setInput(mSaleViewModel);
        mViewDataBinding.setLifecycleOwner(getViewLifecycleOwner());
        ctx = getContext();
        // Clears the entry and payment texts before setTitle, so only setTitle's prefill is shown.
        // Actions that prefill nothing start empty.
        mSaleViewModel.textInputNumerical.setValue("");
        mSaleViewModel.textPayEnd.setValue("");
        mSaleViewModel.textPayIn.setValue("");

        // Needs mSaleViewModel and the binding set above, since it writes to both.
        setTitle();

        text = mViewDataBinding.getRoot().findViewById(R.id.textView19);
        text.setCursorVisible(true);
        // Keeps the system soft keyboard hidden for this window while the cursor stays visible in
        // the entry view.
        getLifecycleActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.
                SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // setFilters replaces any filters set in the layout with this single
        // DecimalDigitsInputFilter built from 8 and 2.
        mViewDataBinding.textView19.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(8,2)});

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mViewDataBinding = DataBindingUtil
                .inflate(inflater, R.layout.fragment_numerical_input, container, false);
        // Runs during onCreateView and reads views from the host activity, so the activity must
        // already contain frameSaleItem and frameMainReceipt.
        hideSlidePanel();

        Button buttonOk = mViewDataBinding.getRoot().findViewById(R.id.buttonOk);
        // handler dla naciśnięcia przycisku 'Ok'
        buttonOk.setOnClickListener(v -> {

            // A lone "." is rejected before any branch runs. Other text that does not parse,
            // including an empty string, is handled inside each case.
            if (mSaleViewModel.textInputNumerical.getValue().equals(".")) {
                Toast toast = Toast.makeText(ctx, R.string.brak_lub_blad_wartosci, Toast.LENGTH_SHORT);
                toast.show();
            }
            else {
                // A case that returns early keeps the entered text and skips the navigation after
                // the switch. Otherwise most cases clear textInputNumerical and fall through to
                // the res check.
                switch (actionMenu) {
                    case InterfaceConstActionSale.ACTION_MENU_PRICE: { // Cena
                        try {
                            // The typed text is the new unit price.
                            double temp = Double.parseDouble(mSaleViewModel.textInputNumerical.getValue());
                            // Rejects a price whose line total alone is over the limit. For
                            // example, quantity 3 at 400 is 1200, which fails if the limit is
                            // 1000.
                            if (this.itemSale.getQuantity() * temp > Globals.maxReceiptValue) {
                                Toast.makeText(getContext(), R.string.zbyt_duza_cena, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // totalSumValue is held as text. If the receipt total already exceeds
                            // the limit, any price change is refused.
                            if (Double.parseDouble(mSaleViewModel.totalSumValue.getValue()) > Globals.maxReceiptValue) {
                                Toast.makeText(getContext(), R.string.zbyt_duza_wartosc_paragonu, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Takes this item's value out of the receipt sum and adds the new
                            // quantity times price. Only a raise is blocked, because of the second
                            // condition, so a lower price always passes this check.
                            double sum = mSaleViewModel.getSum();
                            sum -= this.itemSale.getValue();
                            if ((this.itemSale.getQuantity() * temp + sum > Globals.maxReceiptValue) && (temp > this.itemSale.getPrice())) {
                                Toast.makeText(getContext(), R.string.zbyt_duza_wartosc_paragonu, Toast.LENGTH_SHORT).show();
                                return;
                            }

                            //akcje reagujące na zmianę parametrów pozycji
                            if (this.itemSale.discount_amount > 0) {
                                ActivityUtils.showAlertDialog(getString(R.string.rabat_kwotowy_do_pozycji_zostanie_usuniety), ctx);
                                this.itemSale.discount_type = 0;
                                this.itemSale.discount_amount = 0;
                            }
                            // An empty discountAllReceipt means there is no receipt discount. Any
                            // positive one is cleared with a notice.
                            if (!mSaleViewModel.discountAllReceipt.getValue().equals("")) {
                                double discount = Double.parseDouble(mSaleViewModel.discountAllReceipt.getValue());
                                if (discount > 0) {
                                    ActivityUtils.showAlertDialog(getString(R.string.rabat_kwotowy_do_paragonu_zostanie_usuniety), ctx);
                                    mSaleViewModel.discountAllReceipt.setValue("");
                                }
                            }

                            // For example, quantity 2 with a new price of 4.5 gives sum_to_pay
                            // 9.0, and both price and value become 4.5.
                            this.itemSale.setSum_to_pay(temp*this.itemSale.getQuantity());
                            this.itemSale.setPrice(temp);
                            this.itemSale.setValue(temp);
                            mSaleViewModel.updateSaleDetailsItem(this.itemSale);
                            // The receipt-wide discount state is cleared on every successful price
                            // change, not only when a discount was active.
                            mSaleViewModel.discountAllPosition.setValue(false);
                            mSaleViewModel.discountAllReceipt.setValue("");
                        } catch (Exception e) {
                            Toast toast = Toast.makeText(ctx, R.string.brak_lub_blad_wartosci, Toast.LENGTH_SHORT);
                            toast.show();
                            NLogger.LogStack("", e);
                        }
                        mSaleViewModel.textInputNumerical.setValue("");
                        break;
                    }
                    case InterfaceConstActionSale.ACTION_MENU_COUNT: { // Ilość
                        try {

                            // The sum goes through BigDecimal, rounded half-even to three places,
                            // and back to double. For example, 12.34567 becomes 12.346.
                            double suma = Double.parseDouble(new BigDecimal(mSaleViewModel.getSum()).setScale(3, BigDecimal.ROUND_HALF_EVEN).toString());
                            double ilosc = Double.parseDouble(mSaleViewModel.textInputNumerical.getValue());
                            // Once the rounded receipt sum is over the limit, only an increase in
                            // quantity is refused.
                            if (suma > Globals.maxReceiptValue && this.itemSale.getQuantity() < ilosc) {
                                Toast.makeText(getContext(), R.string.zbyt_duza_ilosc, Toast.LENGTH_SHORT).show();
                                return;
                            }

                            // Projected total = new quantity × price + receipt sum − this line's
                            // current sum_to_pay. For example, price 10, quantity 2 → 5,
                            // sum_to_pay 20 and sum 100 give 50 + 100 − 20 = 130. Only increases
                            // are checked.
                            if ((ilosc * this.itemSale.getPrice() + mSaleViewModel.getSum() - this.itemSale.getSum_to_pay() > Globals.maxReceiptValue) && (ilosc > this.itemSale.getQuantity())) {
                                Toast.makeText(getContext(), R.string.blad_kwoty_paragonu, Toast.LENGTH_SHORT).show();
                                return;
                            }

                            //akcje reagujące na zmianę parametrów pozycji
                            if (this.itemSale.discount_amount > 0) {
                                this.itemSale.discount_amount = 0;
                                this.itemSale.discount_type = 0;
                                ActivityUtils.showAlertDialog(getString(R.string.rabat_kwotowy_do_pozycji_zostal_anulowany), v.getContext());
                            }

                            // A zero or negative quantity asks whether to delete the line. An
                            // answer of 1 from showAlertDialogYesNo deletes it.
                            if(ilosc <= 0){
                                int a = ActivityUtils.showAlertDialogYesNo(getString(R.string.zerowa_ilosc_pozycji),getContext());
                                if(a==1){
                                    //usuń pozycję
                                    mSaleViewModel.deleteSaleDetailsItem(this.itemSale.getItemId());

                                    // A receipt-wide discount is dropped when a line is deleted.
                                    if(mSaleViewModel.discountAllPosition.getValue()) {
                                        Toast.makeText(getContext(), R.string.rab_do_paragon_zostal_usuniety, Toast.LENGTH_SHORT).show();
                                        mSaleViewModel.discountAllPosition.setValue(false);
                                        mSaleViewModel.discountAllReceipt.setValue("");
                                    }

                                    //przejdz do ekranu wprowadzania artykułów
                                    Fragment newFragment = new SaleDetailsFragment();
                                    // Goes back to the item list at once. res is left unchanged
                                    // here.
                                    getLifecycleActivity().getSupportFragmentManager().beginTransaction()
                                            .replace(R.id.frameSaleItem,newFragment).commit();
                                }
                                else{
                                    // res 0 stops the navigation after the switch. A new fragment
                                    // for the same item reopens quantity entry, prefilled with the
                                    // unchanged quantity.
                                    res = 0;
                                    Fragment newFragment = new ReceiptInputNumericalFragment(this.itemSale, InterfaceConstActionSale.ACTION_MENU_COUNT);
                                    getLifecycleActivity().getSupportFragmentManager().beginTransaction()
                                            .replace(R.id.frameSaleItem,newFragment).commit();

                                }
                            }
                            else {

                                // Lowering a quantity cancels an active receipt-wide discount.
                                // Raising it does not.
                                if (this.itemSale.getQuantity() > ilosc) {
                                    if (mSaleViewModel.discountAllPosition.getValue()) {
                                        //anuluj rabat na cały paragon
                                        mSaleViewModel.discountAllPosition.setValue(false);
                                        mSaleViewModel.discountAllReceipt.setValue("");
                                        Toast.makeText(getContext(), R.string.rab_do_paragon_zostal_usuniety, Toast.LENGTH_SHORT).show();
                                    }
                                }
                                // sum_to_pay is price × quantity, rounded half-even to three
                                // places. For example, 2.99 × 1.5 = 4.485. value is reset to the
                                // unit price.
                                this.itemSale.setQuantity(ilosc);
                                this.itemSale.setSum_to_pay(Double.parseDouble(new BigDecimal(this.itemSale.getPrice() * ilosc).
                                        setScale(3, BigDecimal.ROUND_HALF_EVEN).toString()));
                                this.itemSale.setValue(this.itemSale.getPrice());

                                mSaleViewModel.unitSzt.setValue(true);
                                mSaleViewModel.updateSaleDetailsItem(this.itemSale);
                                // Blocks the main thread for 200 ms between the update and the
                                // getSum calls below. An InterruptedException goes to the catch
                                // block.
                                Thread.sleep(200);

                                // Recomputes the label only for an active percentage receipt
                                // discount. For example, a sum of 80 at 10 gives 8.00.
                                if (mSaleViewModel.discountAllPosition.getValue() && !mSaleViewModel.discountAllReceipt.getValue().equals("")
                                        && Objects.equals(mSaleViewModel.discountType.getValue(), Constans.DISCOUN_PERCENT_ALL_POSITION)) {
                                    double discount = Double.parseDouble(mSaleViewModel.discountAllReceipt.getValue());
                                    mSaleViewModel.getSum();
                                    String disc = ActivityUtils.FormatPrice2((mSaleViewModel.getSum() * discount) / 100.0);
                                    mSaleViewModel.discount.setValue(getString(R.string.rabat_proc) + " " + discount + "% = " + disc + " " + getString(R.string.waluta));
                                }
                            }

                        } catch (Exception e) {
                            Toast toast = Toast.makeText(ctx, R.string.brak_lub_blad_wartosci, Toast.LENGTH_LONG);
                            toast.show();
                            NLogger.LogStack("", e);
                        }
                        mSaleViewModel.textInputNumerical.setValue("");
                        break;
                    }
                    case InterfaceConstActionSale.ACTION_MENU_DISCOUNT: { // Rabat procentowy
                        try {
                            double temp = Double.parseDouble(mSaleViewModel.textInputNumerical.getValue());
                            // Values above 100 are refused and the text is kept.
                            if (temp > 100) {
                                Toast.makeText(getContext(), R.string.blad_rabatu, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            this.itemSale.discount_percent = temp;
                            this.itemSale.discount_type= Constans.DISCOUN_PERCENT_POSITION;
                            // sum_to_pay is passed through FormatPrice2 and parsed back before the
                            // discount is taken from it.
                            this.itemSale.setSum_to_pay(Double.parseDouble(ActivityUtils.FormatPrice2(this.itemSale.getSum_to_pay())));
                            // For example, sum_to_pay 20 at 15 gives a discount of 3, and value
                            // becomes 17. In this branch value holds the discounted line total.
                            double rabat = (this.itemSale.getSum_to_pay() * temp) / 100;
                            rabat = Double.parseDouble(ActivityUtils.FormatPrice2(rabat));
                            this.itemSale.setValue(Double.parseDouble(ActivityUtils.FormatPrice2(this.itemSale.getSum_to_pay() - rabat)));
                            // The percentage and amount discounts on a line exclude each other.
                            this.itemSale.discount_amount = 0;
                            mSaleViewModel.updateSaleDetailsItem(this.itemSale);
                            // An item discount turns off the receipt-wide flag, but
                            // discountAllReceipt keeps its text.
                            if(mSaleViewModel.discountAllPosition.getValue()){
                                Toast.makeText(getContext(), R.string.rabat_dodany_do_paragonu_anulowany, Toast.LENGTH_LONG).show();
                                mSaleViewModel.discountAllPosition.setValue(false);
                            }
                            // Marks that an item-level discount is now in place.
                            mSaleViewModel.discountItem.setValue(true);

                        } catch (Exception e) {
                            Toast toast = Toast.makeText(ctx, R.string.brak_lub_blad_wartosci, Toast.LENGTH_SHORT);
                            toast.show();
                            NLogger.LogStack("", e);
                        }
                        mSaleViewModel.textInputNumerical.setValue("");
                        break;
                    }
                    case InterfaceConstActionSale.ACTION_MENU_AMOUNT: { // Rabat kwotowy
                        try {
                            double temp = Double.parseDouble(mSaleViewModel.textInputNumerical.getValue());
                            // The amount is passed through FormatPrice2 and parsed back before it
                            // is compared.
                            temp = Double.parseDouble(ActivityUtils.FormatPrice2(temp));
                            // The discount may not exceed price × quantity. For example, price 5
                            // with quantity 3 allows up to 15.
                            if (temp > (this.itemSale.getPrice() * this.itemSale.getQuantity())) {
                                Toast.makeText(getContext(), R.string.blad_rabatu, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            this.itemSale.discount_amount = temp;
                            this.itemSale.discount_percent = 0;
                            this.itemSale.discount_type = Constans.DISCOUN_AMOUNT_POSITION;
                            // rabat here holds the remaining line value, sum_to_pay minus the
                            // discount, not the discount itself.
                            double rabat = this.itemSale.getSum_to_pay() - temp;
                            this.itemSale.setValue(Double.parseDouble(ActivityUtils.FormatPrice2(rabat)));
                            mSaleViewModel.updateSaleDetailsItem(this.itemSale);
                            if(mSaleViewModel.discountAllPosition.getValue()){
                                Toast.makeText(getContext(), R.string.rabat_dodany_do_paragonu_anulowany, Toast.LENGTH_SHORT).show();
                                mSaleViewModel.discountAllPosition.setValue(false);
                            }
                            mSaleViewModel.discountItem.setValue(true);

                        } catch (Exception e) {
                            Toast toast = Toast.makeText(ctx, R.string.brak_lub_blad_wartosci, Toast.LENGTH_SHORT);
                            toast.show();
                            NLogger.LogStack("", e);
                        }
                        mSaleViewModel.textInputNumerical.setValue("");
                        break;
                    }
                    case InterfaceConstActionSale.ACTION_RABAT_PROCENTOWY: { // rabat procentowy do paragonu
                        // Empty or digitless input is ignored without a message. The text is still
                        // cleared and navigation still happens.
                        if(!mSaleViewModel.textInputNumerical.getValue().equals("") && ActivityUtils.containsDigit(mSaleViewModel.textInputNumerical.getValue())) {
                            double discount = Double.parseDouble(mSaleViewModel.textInputNumerical.getValue());
                            // A receipt percentage above 100 is refused and the text is kept.
                            if (discount>100) {
                                Toast.makeText(getContext(), R.string.blad_rabatu, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            mSaleViewModel.discountAllReceipt.setValue("" + discount);
                            mSaleViewModel.discountType.setValue(Constans.DISCOUN_PERCENT_ALL_POSITION);
                            double sum = mSaleViewModel.getSum();
                            ActivityUtils.FormatPrice2((sum * discount) / 100.0);
                            boolean isPositionDiscount = false;
                            double rab = 0.0;
                            //reset rabatu dla wszystkich pozycji
                            for (int x = 0; x < mSaleViewModel.getAllSaleDetailsItem().getValue().size(); x++) {
                                SaleDetailsItem details = mSaleViewModel.getAllSaleDetailsItem().getValue().get(x);
                                // Only a percentage discount on a line triggers the notice below.
                                // A line with only an amount discount does not.
                                if(details.discount_percent > 0){
                                    isPositionDiscount = true;
                                }
                                details.discount_amount=0.0;
                                details.discount_percent=0.0;
                                details.discount_type=0;
                                details.value=details.getPrice();
                                mSaleViewModel.updateSaleDetailsItem(details);
                                // For example, value 2.5 with quantity 4 at 10 gives 1.0. Each
                                // share goes through FormatPrice2 before it is added.
                                double d = details.getValue() * details.getQuantity();
                                d = d * discount;
                                d = d / 100.0;
                                d = Double.parseDouble(ActivityUtils.FormatPrice2(d));
                                rab = rab + d;
                            }

                            mSaleViewModel.discount.setValue(getString(R.string.rabat_proc) + " " + discount + "% = " + ActivityUtils.FormatPrice2(rab) + " " + getString(R.string.waluta));
                            if (isPositionDiscount) {
                                Toast.makeText(getContext(), R.string.rabaty_dodane_do_pozycji, Toast.LENGTH_SHORT).show();
                            }
                            // A receipt discount replaces item discounts, so the two flags are set
                            // the opposite way to the item branches.
                            mSaleViewModel.discountAllPosition.setValue(true);
                            mSaleViewModel.discountItem.setValue(false);
                        }
                        mSaleViewModel.textInputNumerical.setValue("");
                        break;
                    }
                    case InterfaceConstActionSale.ACTION_RABAT_KWOTOWY: { // rabat kwotowy do paragonu
                        // Only an empty string is screened here. "." was already rejected earlier.
                        if(!mSaleViewModel.textInputNumerical.getValue().equals("")) {
                            double discount = Double.parseDouble(mSaleViewModel.textInputNumerical.getValue());
                            double sum = mSaleViewModel.getSum();
                            // A discount above the current sum is refused only while totalSumValue
                            // parses to more than -1.
                            if((discount > sum) && Double.parseDouble(mSaleViewModel.totalSumValue.getValue()) > -1) {
                                Toast.makeText(getContext(), R.string.blad_rabatu, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Stored as the text of a double, in the same way as the percentage
                            // case.
                            mSaleViewModel.discountAllReceipt.setValue("" + discount);
                            mSaleViewModel.discountType.setValue(Constans.DISCOUN_AMOUNT_ALL_POSITION);
                            mSaleViewModel.discount.setValue(getString(R.string.rabat_pln) + " " + ActivityUtils.FormatPrice2(discount) + " " + getString(R.string.waluta));
                            boolean isPositionDiscount = false;

                            //reset rabatu dla wszystkich pozycji
                            for (int x = 0; x < mSaleViewModel.getAllSaleDetailsItem().getValue().size(); x++) {
                                SaleDetailsItem details = mSaleViewModel.getAllSaleDetailsItem().getValue().get(x);
                                // Here the notice is triggered by an existing amount discount, not
                                // by a percentage one.
                                if(details.discount_amount > 0){
                                    isPositionDiscount = true;
                                }
                                details.discount_amount=0.0;
                                details.discount_percent=0.0;
                                details.discount_type=0;
                                mSaleViewModel.updateSaleDetailsItem(details);
                            }
                            if (isPositionDiscount) {
                                Toast.makeText(getContext(), R.string.rabaty_dodane_do_pozycji, Toast.LENGTH_SHORT).show();
                            }
                            mSaleViewModel.discountAllPosition.setValue(true);
                            mSaleViewModel.discountItem.setValue(false);
                        }
                        // This case leaves textInputNumerical as entered, while the other discount
                        // cases clear it.
                        break;
                    }
                    case InterfaceConstActionSale.ACTION_NIP: { // NIP
                        // Validates the text shown in the bound view, while the stored NIP comes
                        // from textInputNumerical.
                        if (!ActivityUtils.isNipValid(mViewDataBinding.textView19.getText().toString())) {
                            // res takes the dialog answer. 1 keeps the invalid number and leaves
                            // the screen. Any other answer keeps the screen open with the text
                            // unchanged.
                            res = ActivityUtils.showAlertDialogYesNo(getString(R.string.wpisano_bledny_nip), ctx);
                            if (res == 1) {
                                mSaleViewModel.nip.setValue(mSaleViewModel.textInputNumerical.getValue());
                                // An empty NIP also clears the label. Otherwise the "NIP:" label
                                // is shown.
                                if(mSaleViewModel.textInputNumerical.getValue().equals("")){
                                    mSaleViewModel.nipString.setValue("");
                                }
                                else {
                                    mSaleViewModel.nipString.setValue("NIP:");
                                }
                                mSaleViewModel.textInputNumerical.setValue("");
                            }
                            break;
                        }
                        mSaleViewModel.nip.setValue(mSaleViewModel.textInputNumerical.getValue());
                        mSaleViewModel.nipString.setValue("NIP:");
                        // Resets res so that an earlier rejection does not block leaving the
                        // screen.
                        res = 1;
                        break;
                    }
                }
                // Reached after every case that did not return early, including after a caught
                // parse error.
                if (res == 1) {
                    Fragment newFragment = new SaleDetailsFragment();
                    getLifecycleActivity().getSupportFragmentManager().beginTransaction()
                            .replace(R.id.frameSaleItem, newFragment).commit();
                }
            }

        });


        return mViewDataBinding.getRoot();
    }


    /**
     * Sets frameSaleItem's height to the display height minus the heights of frameMainReceipt and
     * rlBackground, counting rlBackground as 0 when it is absent. For example, 1920 − 600 − 300 =
     * 1020. getHeight returns 0 for a view that has not been laid out yet.
     */
    public void hideSlidePanel(){
        FrameLayout frameSaleItem;
        frameSaleItem = (FrameLayout)getLifecycleActivity().findViewById(R.id.frameSaleItem);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getLifecycleActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        FrameLayout frameLayout = (FrameLayout) getLifecycleActivity().findViewById(R.id.frameMainReceipt);

        Integer heightMainReceipt = frameLayout.getHeight();
        RelativeLayout rlBackground = (RelativeLayout)getLifecycleActivity().findViewById(R.id.rlBackground);
        Integer heightFunctionKeys=0;
        if(rlBackground!=null) {
            heightFunctionKeys = rlBackground.getHeight();
        }
        double screenHeight = displayMetrics.heightPixels - heightMainReceipt - heightFunctionKeys;
        double screenWidth = displayMetrics.widthPixels;
        frameSaleItem.getLayoutParams().height = (int)screenHeight;
    }

    /**
     * Used for the price, count and item discount actions, which need the item.
     */
    public ReceiptInputNumericalFragment(SaleDetailsItem item, int action){
        itemSale = item;
        actionMenu = action;
    }

    /**
     * Used for the receipt discounts and NIP, which leave itemSale null.
     */
    public ReceiptInputNumericalFragment(int action){
        actionMenu = action;
    }

    /**
     * Sets the title and, for some actions, the starting text and the precision. It runs from
     * onActivityCreated after the entry text has been cleared.
     */
    public void setTitle(){

        switch(actionMenu){

            case InterfaceConstActionSale.ACTION_MENU_PRICE:{
                // The price screen is prefilled with the unit price.
                mSaleViewModel.textInputNumerical.setValue(ActivityUtils.FormatPrice2(itemSale.getPrice()));
                mSaleViewModel.textInputNumericalTitle.setValue(getString(R.string.zmien_cene));
                // precision is 1 for price and every discount action. The count action sets it to
                // 0 or 2, and NIP leaves it unchanged.
                mSaleViewModel.precision.setValue(1);
                break;
            }
            case InterfaceConstActionSale.ACTION_MENU_COUNT:{
                // A unit of "szt" gets precision 0, and any other unit gets 2.
                if(!itemSale.getUnit().equals("szt")){
                    mSaleViewModel.precision.setValue(2);
                }
                else {
                    mSaleViewModel.precision.setValue(0);
                }
                // Plain string concatenation of a double, so a quantity of 3 is shown as "3.0".
                mSaleViewModel.textInputNumerical.setValue(""+itemSale.getQuantity());
                mSaleViewModel.textInputNumericalTitle.setValue(getString(R.string.zmien_ilosc));
                break;
            }
            case InterfaceConstActionSale.ACTION_MENU_DISCOUNT:{
                // An existing percentage is prefilled only when it is positive. Otherwise the
                // entry stays empty.
                if(itemSale.discount_percent > 0){
                    mSaleViewModel.textInputNumerical.setValue(ActivityUtils.FormatPrice2(itemSale.discount_percent));
                }
                // The article and price rows are made visible only for the two item discount
                // actions.
                mViewDataBinding.article.setVisibility(View.VISIBLE);
                mViewDataBinding.price.setVisibility(View.VISIBLE);
                mSaleViewModel.textInputNumericalArticle.setValue(itemSale.getItem_name()+ "    "+ ActivityUtils.FormatPrice2(itemSale.getQuantity())+ " "+itemSale.getUnit());
                // Shows getValue, which after an earlier item discount is the discounted value
                // rather than the unit price.
                mSaleViewModel.textInputNumericalPrice.setValue(getString(R.string.cena_standard)+"         "+ActivityUtils.FormatPrice2(itemSale.getValue()));
                mSaleViewModel.textInputNumericalTitle.setValue(getString(R.string.podaj_rabat_procentowy));
                mSaleViewModel.precision.setValue(1);
                break;
            }
            case InterfaceConstActionSale.ACTION_MENU_AMOUNT:{
                if(itemSale.discount_amount > 0){
                    mSaleViewModel.textInputNumerical.setValue(ActivityUtils.FormatPrice2(itemSale.discount_amount));
                }
                mViewDataBinding.article.setVisibility(View.VISIBLE);
                mViewDataBinding.price.setVisibility(View.VISIBLE);
                mSaleViewModel.textInputNumericalArticle.setValue(itemSale.getItem_name()+"    "+ActivityUtils.FormatPrice2(itemSale.getQuantity()) +" "+itemSale.getUnit());
                mSaleViewModel.textInputNumericalPrice.setValue(getString(R.string.cena_standard)+"         "+ActivityUtils.FormatPrice2(itemSale.getValue()));
                mSaleViewModel.textInputNumericalTitle.setValue(getString(R.string.podaj_rabat_kwotowy));
                mSaleViewModel.precision.setValue(1);
                break;
            }
            case InterfaceConstActionSale.ACTION_RABAT_PROCENTOWY: //rabat procentowy do paragonu
            {
                mSaleViewModel.textInputNumericalTitle.setValue(getString(R.string.rabat_procentowy_do_paragonu));
                mSaleViewModel.precision.setValue(1);
                break;
            }
            case InterfaceConstActionSale.ACTION_RABAT_KWOTOWY: //rabat kwotowy do paragonu
            {
                mSaleViewModel.textInputNumericalTitle.setValue(getString(R.string.rabat_kwotowy_do_paragonu));
                mSaleViewModel.precision.setValue(1);
                break;
            }
            case InterfaceConstActionSale.ACTION_NIP: //NIP
            {
                // Prefills the current NIP when one is set. No precision is set for this action.
                if(mSaleViewModel.nip.getValue() != null){
                    mSaleViewModel.textInputNumerical.setValue(mSaleViewModel.nip.getValue());
                }

                mSaleViewModel.textInputNumericalTitle.setValue(getString(R.string.numer_nip));
                break;
            }
        }
    }
}
