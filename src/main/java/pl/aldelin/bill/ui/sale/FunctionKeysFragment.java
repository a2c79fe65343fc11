/*
 * Shows a five-column grid of configurable function keys on the sale screen and turns each tap
 * into a sale action. A tap on a key flagged as a PLU looks the product up by the key's EAN in the
 * view model obtained from SaleActivity. It then applies the key's preset price and quantity,
 * checks the receipt line and value limits, and inserts a receipt line. Any other tap passes the
 * key's lowercased name to runActionFunction, which swaps a numeric input fragment into the sale
 * frames, opens the payment or discount dialog, starts another activity, or prints the daily
 * report on the fiscal printer and then checks for an update. onCreateView must run before
 * onActivityCreated, because the latter attaches the adapter and grid to the RecyclerView held by
 * the binding inflated there.
 */
package pl.aldelin.bill.ui.sale;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import pl.aldelin.bill.R;
import pl.aldelin.bill.data.FunctionKey;
import pl.aldelin.bill.data.Globals;
import pl.aldelin.bill.data.Plu;
import pl.aldelin.bill.data.SaleDetailsItem;
import pl.aldelin.bill.databinding.FragmentFunctionKeysBinding;
import pl.aldelin.bill.ecreft.ECREFTProtocol;
import pl.aldelin.bill.printer.FiscalPrinterException;
import pl.aldelin.bill.printer.FiscalPrinterProtocol;
import pl.aldelin.bill.printer.types.FiscalPrinterInfo;
import pl.aldelin.bill.printer.types.Tax;
import pl.aldelin.bill.ui.base.BaseFragment;
import pl.aldelin.bill.ui.function_keys.FunctionKeysDefinitionActivity;
import pl.aldelin.bill.ui.menu.MenuListActivity;
import pl.aldelin.bill.ui.plu.PluListActivity;
import pl.aldelin.bill.ui.report.MonthlyReportDialog;
import pl.aldelin.bill.ui.report.PeriodicalReportActivity;
import pl.aldelin.bill.ui.report.ReceiptsListSaleItemActivity;
import pl.aldelin.bill.ui.users.LoginUserActivity;
import pl.aldelin.bill.utils.ActivityUtils;
import pl.aldelin.bill.utils.NLogger;

/**
 * Holds no sale data of its own: receipt lines, totals and key definitions are read from and
 * written to mSaleViewModel, and the open-price state is the static flag
 * SaleDetailsAdapter.isOpenPrice.
 */
public class FunctionKeysFragment extends BaseFragment{
    private SaleViewModel mSaleViewModel;
    private FragmentFunctionKeysBinding mViewDataBinding;
    private FunctionKeysAdapter mAdapter;
    /**
     * Set by the one-argument constructor and overwritten with getContext() in onActivityCreated.
     * runActionFunction casts it to FragmentActivity or Activity, so it must be the hosting
     * activity.
     */
    private Context mContext;
    static AlertDialog alert = null;

    /**
     * runActionFunction compares these values with key.getName().toLowerCase() using exact string
     * equality. A key whose stored name differs in spacing, accents or spelling therefore matches
     * no case and does nothing.
     */
    private final String FUN_NAME_BRAK_TOWARU = "brak towaru";
    private final String FUN_NAME_MENU = "menu";
    private final String FUN_NAME_PERIODIC_REPORT = "raport okresowy";
    private final String FUN_NAME_MONTHLY_REPORT = "raport miesięczny";
    private final String FUN_NAME_SALE_REPORT = "raport sprzedaży";
    private final String FUN_NAME_CASH_REPORT = "raport stanu kasy";
    private final String FUN_NAME_LAST_REPORT = "ostatni wydruk";
    private final String FUN_NAME_LAST_DAILY_REPORT = "ostatni dobowy";
    private final String FUN_NAME_APP_TERMINAL = "aplikacja terminala";
    private final String FUN_NAME_RABAT_KWOTOWY_POZYCJA = "rabat kwotowy";
    private final String FUN_NAME_WYLOGUJ = "wyloguj";
    private final String FUN_NAME_FAST_SALE = "szybka sprzedaż";
    private final String FUN_NAME_ANULUJ_RECEIPT = "anuluj paragon";
    private final String FUN_NAME_COUNT = "ilość";
    private final String FUN_NAME_PRICE = "cena";
    private final String FUN_NAME_CODE = "kod";
    /**
     * Where three constants form a group, all three share one case label set in runActionFunction,
     * so any of the three strings triggers the same action.
     */
    private final String FUN_NAME_TOWARY = "towary";
    private final String FUN_NAME_TOWARY_EN = "plu";
    private final String FUN_NAME_TOWARY_UA = "товари";
    private final String FUN_NAME_RABAT = "rabat do paragonu";
    private final String FUN_NAME_RABAT_EN = "discount for the receipt";
    private final String FUN_NAME_RABAT_UA = "знижка до чека";
    private final String FUN_NAME_DAILY_REPORT = "raport dobowy";
    private final String FUN_NAME_DAILY_REPORT_EN = "daily report";
    private final String FUN_NAME_DAILY_REPORT_UA = "щоденний звіт";
    private final String FUN_NAME_NIP = "nip klienta";
    private final String FUN_NAME_NIP_EN = "customer tax id";
    private final String FUN_NAME_NIP_UA = "nip клієнта";
    private final String FUN_NAME_RAZEM = "razem";
    private final String FUN_NAME_RAZEM_EN = "subtotal";
    private final String FUN_NAME_RAZEM_UA = "разом";


    /**
     * Android recreates fragments through this empty constructor, so mContext is only dependable
     * once onActivityCreated has assigned it.
     */
    public FunctionKeysFragment() {

    }

    /**
     * The context stored here is replaced by getContext() in onActivityCreated, so both
     * constructors end up with the same mContext after that call.
     */
    public FunctionKeysFragment(Context ctx) {
        mContext = ctx;
    }

    public static FunctionKeysFragment newInstance() {
        return new FunctionKeysFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model comes from SaleActivity for the host activity, so totals, receipt lines
        // and key lists here are the same objects that activity works with.
        mSaleViewModel = SaleActivity.obtainViewModel(getLifecycleActivity());
        mContext = getContext();

        // The tap handler reads the key list as it is at click time rather than keeping a copy. A
        // position outside that list throws, and the error is logged and the tap ignored.
        mAdapter = new FunctionKeysAdapter(getLifecycleActivity(), (v, position) -> {
            List<FunctionKey> functionKeys = mSaleViewModel.getAllFunctionKeys().getValue();
            if (functionKeys != null) {
                FunctionKey key;
                try {
                    key = functionKeys.get(position);
                } catch (Exception e) {
                    NLogger.LogStack("",e);
                    return;
                }
                // The PLU path runs only when isPlu is 1 and no open-price line is pending. While
                // SaleDetailsAdapter.isOpenPrice is true, even a PLU key falls through to
                // runActionFunction with its name.
                if (key.getIsPlu() != null && key.getIsPlu() == 1 && !SaleDetailsAdapter.isOpenPrice) {
                    // Adding this line must not exceed the line limit. With maxLineReceipt 10 and
                    // 10 lines already present, 11 > 10 and the tap returns without any message.
                    if (mSaleViewModel.getCountDetails() + 1 > Globals.maxLineReceipt) {
                        return;
                    }

                    Plu plu = mSaleViewModel.getPluEan(key.getEan());

                    // An EAN with no matching product only shows a toast; nothing is inserted.
                    if (plu == null){
                        Toast.makeText(mContext, R.string.brak_towaru_w_bazie, Toast.LENGTH_SHORT).show();
                    }
                    else {
                        Double price;
                        Double sum_price;
                        Double quantity;

                        // A positive preset price on the key overrides the product's price; zero
                        // or below falls back to the product price.
                        if (key.getPrice() > 0.0) {
                            price = key.getPrice();
                        }
                        else {
                            price = plu.getPrice();
                        }
                        sum_price = price;

                        // With price 4.50 and preset quantity 2, the line total is 9.0. A preset
                        // quantity of 0 becomes 1 and the line total stays 4.50.
                        if (key.getQuantity() > 0.0) {
                            quantity = key.getQuantity();
                            sum_price = sum_price * quantity;
                        }
                        else
                        {
                            quantity = 1.0;
                        }

                        // totalSumValue holds the running total as a string and is parsed on every
                        // tap. With a total of 95.0, a line of 9.0 gives 104.0, which against a
                        // maxReceiptValue of 100 shows a toast and adds nothing.
                        double sum = Double.parseDouble(mSaleViewModel.totalSumValue.getValue()) + sum_price;

                        if (sum> Globals.maxReceiptValue)
                        {
                            Toast.makeText(getContext(), R.string.nie_mozna_przekroczyc, Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // The line is built from the product's name, tax and unit with the chosen
                        // quantity, unit price and line total; its id is left null for
                        // insertDetails.
                        SaleDetailsItem saleDetailsItem = new SaleDetailsItem(null, plu.getName(), "0", quantity, price, plu.getPtu(), sum_price, 0.0, 0.0, plu.getUnit());
                        mSaleViewModel.insertDetails(saleDetailsItem);
                        // When neither the key nor the product carries a price, the line is
                        // entered at 0.0 and the open-price flag is set. Later PLU taps then skip
                        // the insert path until something clears the flag.
                        if (saleDetailsItem.getPrice() == 0.0) {
                            SaleDetailsAdapter.isOpenPrice = true;
                        }

                    }
                }
                else {
                    try {
                        // FiscalPrinterException can only come from the daily report branch. It is
                        // shown through a Handler on the main looper, which keeps the alert on the
                        // UI thread whichever thread the exception came from.
                        runActionFunction(key.getName().toLowerCase());
                    } catch (FiscalPrinterException e) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                ActivityUtils.showAlertDialog(e.getMessage(), mContext);
                            }
                        });
                        e.printStackTrace();
                        NLogger.LogStack("",e);
                    }
                }
            }
        });

        // A long press opens the key definition screen only for positions 5 and above. In the
        // five-column grid, positions 0 to 4 are the first row and cannot be edited this way.
        mAdapter.setLongItemClickListener((v,position)->{
            Intent intent = new Intent(getLifecycleActivity(), FunctionKeysDefinitionActivity.class);

            List<FunctionKey> functionKeys = mSaleViewModel.getAllFunctionKeys().getValue();

            FunctionKey key = functionKeys.get(position);

            if (position > 4) {
                Bundle b = new Bundle();

                // The key's current values are passed as extras so the definition screen opens
                // pre-filled; an isPlu of null is sent as 0.
                b.putInt("keyId", key.getId_function_key());
                b.putInt("functionId", key.getId_function());
                b.putString("keyColor", key.getColor());
                b.putSerializable("functionName", key.getName());
                b.putString("ean", key.getEan());
                b.putInt("isPlu", key.getIsPlu() == null ? 0 : key.getIsPlu());
                // A null price or quantity is passed as 0.0.
                b.putDouble("price", key.getPrice() == null ? 0.0 : key.getPrice());
                b.putDouble("quantity", key.getQuantity() == null ? 0.0 : key.getQuantity());
                intent.putExtras(b);
                // Request code 1000 is passed, but onActivityResult only delegates to super, so
                // any changes reach the grid through the observed key list.
                startActivityForResult(intent, 1000);
            }
        });

        // Toggling the expanded state redraws the whole grid; this observer is tied to the
        // activity's lifecycle rather than the view's.
        mSaleViewModel.functionsMenuExpanded.observe(getLifecycleActivity(), aBoolean -> {
            mAdapter.notifyDataSetChanged();
        });

        mViewDataBinding.rvFunctionsKey.setAdapter(mAdapter);
        // Five columns per row; this width is what makes the long-press threshold of position 4
        // line up with the first row.
        GridLayoutManager grid = new GridLayoutManager(getLifecycleActivity(),5);
        mViewDataBinding.rvFunctionsKey.setLayoutManager(grid);

        // Each emission of the key list replaces the adapter's data and refreshes every cell; the
        // observer stops with the fragment's view lifecycle.
        mSaleViewModel.getAllFunctionKeys().observe(getViewLifecycleOwner(), functionKeys -> {
            mAdapter.setFunctionKeys(functionKeys);
            mAdapter.notifyDataSetChanged();
        });

        // Gives the layout's binding expressions access to the sale view model, updated through
        // the activity as lifecycle owner.
        mViewDataBinding.setFunctionKeys(mSaleViewModel);
        mViewDataBinding.setLifecycleOwner(getLifecycleActivity());

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the returned root becomes the fragment's
        // view.
        mViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_function_keys, container, false);
        return mViewDataBinding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Dispatches on the lowercased key name. A name matching no case, or one of the cases that
     * only break, returns without doing anything. Only the daily report branch can reach the
     * printer.
     */
    public void runActionFunction(String name) throws FiscalPrinterException {
        switch (name) {
            // The input actions hide the sliding panel and the non-sliding view, then replace a
            // container in the host activity with a numeric input fragment. The action constant
            // passed in tells that fragment what the entered number means.
            case FUN_NAME_CODE:
                View slidingPanelForCode = getLifecycleActivity().findViewById(R.id.sliding_panel);
                slidingPanelForCode.setVisibility(View.INVISIBLE);
                getLifecycleActivity().findViewById(R.id.non_sliding_view).setVisibility(View.INVISIBLE);
                Fragment codeInputFragment = new ReceiptInputNumericalFragment(InterfaceConstActionSale.ACTION_NAME_CODE);
                ((FragmentActivity) mContext).getSupportFragmentManager().beginTransaction().replace(R.id.frameSaleItem, codeInputFragment).commit();
                break;
            case FUN_NAME_PRICE:
                View slidingPanelForPrice = getLifecycleActivity().findViewById(R.id.sliding_panel);
                slidingPanelForPrice.setVisibility(View.INVISIBLE);
                getLifecycleActivity().findViewById(R.id.non_sliding_view).setVisibility(View.INVISIBLE);
                Fragment priceInputFragment = new ReceiptInputNumericalFragment(InterfaceConstActionSale.ACTION_NAME_PRICE);
                ((FragmentActivity) mContext).getSupportFragmentManager().beginTransaction().replace(R.id.frameSaleItem, priceInputFragment).commit();
                break;
            // Unlike the code and price actions, the quantity input replaces the rvSaleDetails
            // container instead of frameSaleItem.
            case FUN_NAME_COUNT:
                View slidingPanelForCount = getLifecycleActivity().findViewById(R.id.sliding_panel);
                slidingPanelForCount.setVisibility(View.INVISIBLE);
                getLifecycleActivity().findViewById(R.id.non_sliding_view).setVisibility(View.INVISIBLE);
                Fragment countInputFragment = new ReceiptInputNumericalFragment(InterfaceConstActionSale.ACTION_NAME_COUNT);
                ((FragmentActivity) mContext).getSupportFragmentManager().beginTransaction().replace(R.id.rvSaleDetails, countInputFragment).commit();
                break;

            case FUN_NAME_ANULUJ_RECEIPT:
                break;
            // The checks run in order and each one stops with a toast before any state changes: a
            // negative total string, a negative getSum(), a total above maxReceiptValue, an empty
            // receipt, then too many lines. Only when all of them pass does the payment flow
            // start.
            case FUN_NAME_RAZEM:
            case FUN_NAME_RAZEM_EN:
            case FUN_NAME_RAZEM_UA:
                NLogger.Log("Action together");

                if (Double.parseDouble(mSaleViewModel.totalSumValue.getValue()) < 0) {
                    Toast.makeText(getContext(), R.string.blad_kwoty_paragonu, Toast.LENGTH_SHORT).show();
                    return;
                }

                if (mSaleViewModel.getSum() < 0) {
                    Toast.makeText(getContext(), R.string.blad_kwoty_paragonu, Toast.LENGTH_SHORT).show();
                    return;
                }

                if (Double.parseDouble(mSaleViewModel.totalSumValue.getValue()) > Globals.maxReceiptValue) {
                    Toast.makeText(getContext(), R.string.blad_kwoty_paragonu, Toast.LENGTH_SHORT).show();
                    return;
                }

                // The details list value is used without a null check, so it must already be
                // loaded when a key is pressed.
                if (mSaleViewModel.getAllSaleDetailsItem().getValue().size() == 0) {
                    Toast.makeText(getContext(), R.string.paragon_jest_pusty, Toast.LENGTH_SHORT).show();
                    return;
                }

                if (mSaleViewModel.getCountDetails() > Globals.maxLineReceipt) {
                    Toast.makeText(getContext(), getString(R.string.zbyt_duza_liczba_pozycji) + Globals.maxLineReceipt, Toast.LENGTH_SHORT).show();
                    return;
                }

                // The receipt is marked as being in summary before the panels are hidden, the
                // title is changed and the payment dialog opens.
                mSaleViewModel.isReceiptSummary.setValue(true);

                View slidingPanelForTotal = getLifecycleActivity().findViewById(R.id.sliding_panel);
                slidingPanelForTotal.setVisibility(View.INVISIBLE);
                getLifecycleActivity().findViewById(R.id.non_sliding_view).setVisibility(View.INVISIBLE);

                SaleActivity.titleBarViewModel.titleString.setValue(getContext().getString(R.string.okno_platnosci));

                executeRazem();

                break;

            // PluListActivity receives the current item price and the total as extras, with isPlu
            // passed as the string "0"; it is started with request code 1.
            case FUN_NAME_TOWARY:
            case FUN_NAME_TOWARY_EN:
            case FUN_NAME_TOWARY_UA:
                Intent intent = new Intent(getLifecycleActivity(), PluListActivity.class);
                intent.putExtra("price", mSaleViewModel.itemPrice.getValue());
                intent.putExtra("isPlu", "0");

                intent.putExtra("totalSum", mSaleViewModel.totalSumValue.getValue());
                startActivityForResult(intent, 1);
                break;

            case FUN_NAME_NIP:
            case FUN_NAME_NIP_EN:
            case FUN_NAME_NIP_UA:
                // Adding a customer tax number to an empty receipt is refused with an alert, after
                // which the navigation bar is hidden again.
                if (mSaleViewModel.getAllSaleDetailsItem().getValue().size() == 0) {
                    ActivityUtils.showAlertDialog(getContext().getString(R.string.nie_mozna_dodac_numer_nip_do_pustego_paragonu), getContext());
                    ActivityUtils.hideNavigationBar(getLifecycleActivity());
                    return;
                }

                View slidingPanelForNip = getLifecycleActivity().findViewById(R.id.sliding_panel);
                slidingPanelForNip.setVisibility(View.INVISIBLE);
                getLifecycleActivity().findViewById(R.id.non_sliding_view).setVisibility(View.INVISIBLE);

                // frameSaleItem is resized to the space left on screen. For example, 1280 px of
                // display height minus a 500 px receipt frame, 300 px of key area and an 80 px
                // title image gives 400 px. A missing rlBackground counts as 0, and views not yet
                // laid out report a height of 0.
                FrameLayout relativeLayout4 = getLifecycleActivity().findViewById(R.id.frameSaleItem);
                DisplayMetrics displayMetrics4 = new DisplayMetrics();
                getLifecycleActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics4);
                FrameLayout frameMainReceipt3 = getLifecycleActivity().findViewById(R.id.frameMainReceipt);
                Integer heightMainReceipt3 = frameMainReceipt3.getHeight();
                ImageView imageView3 = getLifecycleActivity().findViewById(R.id.imageView);
                Integer heightTitlebar3 = imageView3.getHeight();
                RelativeLayout rlBackground = getLifecycleActivity().findViewById(R.id.rlBackground);
                Integer heightFunctionKeys3 = 0;
                if (rlBackground != null) {
                    heightFunctionKeys3 = rlBackground.getHeight();
                }
                int screenHeight4 = displayMetrics4.heightPixels - heightMainReceipt3 - heightFunctionKeys3 - heightTitlebar3;
                int screenWidth4 = displayMetrics4.widthPixels;
                relativeLayout4.getLayoutParams().height = screenHeight4;
                Fragment nipFragment = new ReceiptInputNumericalFragment(InterfaceConstActionSale.ACTION_NIP);
                ((FragmentActivity) mContext).getSupportFragmentManager().beginTransaction().replace(R.id.frameSaleItem, nipFragment).commit();
                break;

            // The amount discount per line uses the same hide-and-replace flow as the code and
            // price inputs.
            case FUN_NAME_RABAT_KWOTOWY_POZYCJA:
                View slidingPanelForDiscount = getLifecycleActivity().findViewById(R.id.sliding_panel);
                slidingPanelForDiscount.setVisibility(View.INVISIBLE);
                getLifecycleActivity().findViewById(R.id.non_sliding_view).setVisibility(View.INVISIBLE);
                Fragment amountDiscountFragment = new ReceiptInputNumericalFragment(InterfaceConstActionSale.ACTION_RABAT_KWOTOWY);
                ((FragmentActivity) mContext).getSupportFragmentManager().beginTransaction().replace(R.id.frameSaleItem, amountDiscountFragment).commit();
                break;

            case FUN_NAME_RABAT:
            case FUN_NAME_RABAT_EN:
            case FUN_NAME_RABAT_UA:
                NLogger.Log("Action discount");

                // Fewer than one receipt line means there is nothing to discount, so only a toast
                // is shown.
                if (mSaleViewModel.getAllSaleDetailsItem().getValue().size() < 1) {
                    Toast.makeText(getContext(), R.string.paragon_jest_pusty, Toast.LENGTH_SHORT).show();
                    return;
                }

                // Same height calculation as the tax number branch. Here the panels stay visible
                // and the resized frame is not filled by this code.
                FrameLayout relativeLayout3 = getLifecycleActivity().findViewById(R.id.frameSaleItem);
                DisplayMetrics displayMetrics3 = new DisplayMetrics();
                getLifecycleActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics3);
                FrameLayout frameMainReceipt2 = getLifecycleActivity().findViewById(R.id.frameMainReceipt);
                Integer heightMainReceipt2 = frameMainReceipt2.getHeight();
                ImageView imageView2 = getLifecycleActivity().findViewById(R.id.imageView);
                Integer heightTitlebar2 = imageView2.getHeight();
                RelativeLayout rlBackground2 = getLifecycleActivity().findViewById(R.id.rlBackground);
                Integer heightFunctionKeys2 = 0;
                if (rlBackground2 != null) {
                    heightFunctionKeys2 = rlBackground2.getHeight();
                }
                int screenHeight3 = displayMetrics3.heightPixels - heightMainReceipt2 - heightFunctionKeys2 - heightTitlebar2;
                int screenWidth3 = displayMetrics3.widthPixels;
                relativeLayout3.getLayoutParams().height = screenHeight3;
                // The discount type dialog is shown in a new transaction under the tag "dialog";
                // any exception from showing it is logged and the branch ends normally.
                DialogFragment dialogTime = DiscountTypeDialog.newInstance();
                try {
                    if (dialogTime != null && dialogTime.getDialog() != null && dialogTime.getDialog().isShowing() && !dialogTime.isRemoving()) {
                        return;
                    }
                    if (dialogTime != null) {
                        dialogTime.show(getFragmentManager().beginTransaction(), "dialog");
                    } else {
                        DialogFragment dialogTime2 = DiscountTypeDialog.newInstance();
                        dialogTime2.show(getFragmentManager().beginTransaction(), "dialog");
                    }
                } catch (Exception e) {
                    NLogger.LogStack("",e);
                }
                break;

            case FUN_NAME_DAILY_REPORT:
            case FUN_NAME_DAILY_REPORT_EN:
            case FUN_NAME_DAILY_REPORT_UA:
                NLogger.Log("Action Daily Report");

                // Each daily report uses a new protocol object. Terminal-type builds first check
                // the printer with the context, and the socket is dropped before printer info is
                // read.
                FiscalPrinterProtocol fiscalPrinterProtocol = new FiscalPrinterProtocol();
                if (Globals.K29_APP || Globals.TERMINAL_APP) {
                    fiscalPrinterProtocol.checkPrinter(mContext);
                }
                fiscalPrinterProtocol.DisconnectSocket();
                FiscalPrinterInfo fiscalPrinterInfo = fiscalPrinterProtocol.readPrinterInfo(23);
                DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date currentTime = new Date();

                final Calendar cal = Calendar.getInstance();
                DateFormat dt = new SimpleDateFormat("yyyy-MM-dd HH:mm");

                int isSale = 0;

                // When the printer returns no info, an empty object is used instead. Its Sale map
                // is then skipped, so isSale stays 0 and the user gets the no-sales prompt.
                if (fiscalPrinterInfo == null){
                    fiscalPrinterInfo = new FiscalPrinterInfo();
                }

                // isSale becomes 1 when any tax group A to G has a sale total greater than zero,
                // because compareTo returns 1 only for greater. For example, A at 0 and B at 12.30
                // gives 1. A missing group throws, and the error is logged; groups after it are
                // not checked and isSale keeps its value.
                if (fiscalPrinterInfo.Sale != null) {
                    try {
                        if (fiscalPrinterInfo.Sale.get(Tax.A).compareTo(new BigDecimal(0)) == 1)
                        {
                            isSale = 1;
                        }
                        if (fiscalPrinterInfo.Sale.get(Tax.B).compareTo(new BigDecimal(0)) == 1)
                        {
                            isSale = 1;
                        }
                        if (fiscalPrinterInfo.Sale.get(Tax.C).compareTo(new BigDecimal(0)) == 1)
                        {
                            isSale = 1;
                        }
                        if (fiscalPrinterInfo.Sale.get(Tax.D).compareTo(new BigDecimal(0)) == 1)
                        {
                            isSale = 1;
                        }
                        if (fiscalPrinterInfo.Sale.get(Tax.E).compareTo(new BigDecimal(0)) == 1)
                        {
                            isSale = 1;
                        }
                        if (fiscalPrinterInfo.Sale.get(Tax.F).compareTo(new BigDecimal(0)) == 1)
                        {
                            isSale = 1;
                        }
                        if (fiscalPrinterInfo.Sale.get(Tax.G).compareTo(new BigDecimal(0)) == 1)
                        {
                            isSale = 1;
                        }

                    } catch (Exception e) {
                        NLogger.LogStack("",e);
                    }
                }

                // With no sales, the user must confirm printing anyway. If the dialog throws, a
                // stays 0 and the branch returns without printing.
                if (isSale == 0) {
                    int a = 0;
                    try {
                        a = ActivityUtils.showAlertDialogYesNo(getString(R.string.nie_bylo_sprzedazy_od_ostatniego), getContext());
                    } catch (Exception e) {
                        Log.d("", e.getMessage());
                    }
                    if (a > 0) {
                        // Printer I/O runs off the UI thread. Any open receipt is cancelled first.
                        // The report is then dated with the printer's own clock, and the socket is
                        // disconnected between calls. Errors are logged and shown in an alert.
                        new Thread(new Runnable(){
                            public void run(){
                                try {
                                    fiscalPrinterProtocol.receiptCancel();
                                    fiscalPrinterProtocol.DisconnectSocket();
                                    Calendar cal = fiscalPrinterProtocol.readClock();
                                    fiscalPrinterProtocol.DisconnectSocket();
                                    fiscalPrinterProtocol.printDailyReport(cal, null, null);
                                    Thread.sleep(2000);
                                    if (Globals.ECR_EFT && Globals.ecreftClient != null) {
                                        ECREFTProtocol ecreftProtocol = new ECREFTProtocol();
                                        ecreftProtocol.sendM1(200);
                                    }
                                } catch (Exception e){
                                    NLogger.LogStack("",e);
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            ActivityUtils.showAlertDialog(e.getMessage(), mContext);
                                        }
                                    });
                                }
                            }
                        }).start();

                        // The update check runs right after the print thread starts, so it
                        // overlaps the printing. Without a reachable server, an alert is shown,
                        // lock task mode is restored on builds that are neither K29 nor terminal,
                        // and the method returns.
                        if (ActivityUtils.executePing(Globals.serverSftpName)) {
                            if (ActivityUtils.checkUpdate(getContext()) == false) {
                                if (ActivityUtils.executePing(Globals.serverSftpName)) {
                                    Toast.makeText(mContext, getContext().getString(R.string.brak_nowszej_wersji), Toast.LENGTH_SHORT).show();
                                    if (Globals.K29_APP == false && Globals.TERMINAL_APP == false) {
                                        getLifecycleActivity().startLockTask();
                                    }
                                }
                            }
                        } else {
                            ActivityUtils.showAlertDialog(getContext().getString(R.string.sprawdz_polaczenie), mContext);
                            if (Globals.K29_APP == false && Globals.TERMINAL_APP == false) {
                                getLifecycleActivity().startLockTask();
                            }
                            return;
                        }
                    } else {
                        return;
                    }
                }
                else {
                    // The confirmation shows the device's current time formatted as yyyy-MM-dd
                    // HH:mm so the user can check it, while the printed report uses the printer's
                    // clock read in the thread.
                    int a = ActivityUtils.showAlertDialogYesNo(getString(R.string.czy_wydrukowac_raport_dobowy) + getString(R.string.czy_data_godzina_sa_prawidlowe) + df.format(currentTime), getContext());
                    if (a > 0) {
                        try {
                            new Thread(new Runnable(){
                                public void run(){
                                    try {
                                        fiscalPrinterProtocol.receiptCancel();
                                        fiscalPrinterProtocol.DisconnectSocket();
                                        Calendar cal = fiscalPrinterProtocol.readClock();
                                        fiscalPrinterProtocol.DisconnectSocket();
                                        fiscalPrinterProtocol.printDailyReport(cal, null, null);
                                        // Unlike the no-sales branch, this thread does not sleep
                                        // before the ECR message, and it drops the socket again
                                        // afterwards.
                                        if (Globals.ECR_EFT && Globals.ecreftClient != null) {
                                            ECREFTProtocol ecreftProtocol = new ECREFTProtocol();
                                            ecreftProtocol.sendM1(200);
                                        }
                                        fiscalPrinterProtocol.DisconnectSocket();
                                    } catch (Exception e){
                                        NLogger.LogStack("",e);
                                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                                            @Override
                                            public void run() {
                                                ActivityUtils.showAlertDialog(e.getMessage(), mContext);
                                            }
                                        });
                                    }
                                }
                            }).start();
                        } catch (Exception e) {
                            NLogger.LogStack("",e);
                        }

                        // ONE_APP builds leave lock task mode before the update check. It is
                        // restored when no newer version is found or the server cannot be reached.
                        if (Globals.ONE_APP){
                            getLifecycleActivity().stopLockTask();
                        }

                        if (ActivityUtils.executePing(Globals.serverSftpName)) {
                            if (ActivityUtils.checkUpdate(getContext()) == false) {
                                if (ActivityUtils.executePing(Globals.serverSftpName)) { //Check ping again
                                    Toast.makeText(mContext, getContext().getString(R.string.brak_nowszej_wersji), Toast.LENGTH_SHORT).show();
                                    if (Globals.ONE_APP){
                                        getLifecycleActivity().startLockTask();
                                    }
                                }
                            }
                        } else {
                            ActivityUtils.showAlertDialog(getContext().getString(R.string.sprawdz_polaczenie), mContext);
                            if (Globals.ONE_APP){
                                getLifecycleActivity().startLockTask();
                            }
                            return;
                        }

                    } else {
                        return;
                    }
                }

                // Both branches that did not return arrive here, and the server is pinged once
                // more before the update check.
                if (!ActivityUtils.executePing(Globals.serverSftpName)) {
                    ActivityUtils.showAlertDialog(mContext.getString(R.string.sprawdz_polaczenie), mContext);
                    if (Globals.ONE_APP){
                        getLifecycleActivity().startLockTask();
                    }
                    return;
                }

                if (ActivityUtils.checkUpdate(mContext) == true) {
                    // The yes/no dialog is shown first; mustUpdate is consulted only when the
                    // answer is not 1, and either one starts the download.
                    if (ActivityUtils.showAlertDialogYesNo(mContext.getString(R.string.istnieje_nowa_wersja_oprogramowania), mContext) == 1 || ActivityUtils.mustUpdate(mContext) == true) {
                        if (Globals.ONE_APP){
                            getLifecycleActivity().stopLockTask();
                        }
                        // Lifts the StrictMode thread policy on the current thread, which the
                        // platform otherwise uses to reject network calls on the main thread,
                        // before the APK download is started from here.
                        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                        StrictMode.setThreadPolicy(policy);
                        ActivityUtils.downloadNewVersionApk(mContext);
                    }
                }

                break;

            case FUN_NAME_FAST_SALE:
                break;
            // Report, menu and login actions only start their activity through that activity's
            // newInstance intent.
            case FUN_NAME_PERIODIC_REPORT:
                startActivity(PeriodicalReportActivity.newInstance(getContext()));
                break;
            case FUN_NAME_MONTHLY_REPORT:
                startActivity(MonthlyReportDialog.newInstance(getContext()));
                break;
            // Logging out starts the login screen and finishes the host activity, so Back does not
            // return to the sale screen.
            case FUN_NAME_WYLOGUJ:
                startActivity(LoginUserActivity.newInstance(getContext()));
                ((Activity) mContext).finish();
                break;
            case FUN_NAME_SALE_REPORT:
                startActivity(ReceiptsListSaleItemActivity.newInstance(getContext()));
                break;
            case FUN_NAME_APP_TERMINAL:
                break;
            case FUN_NAME_BRAK_TOWARU:
                break;
            case FUN_NAME_MENU:
                startActivity(MenuListActivity.newInstance(getContext()));
                break;
            case FUN_NAME_CASH_REPORT:
                break;
            case FUN_NAME_LAST_REPORT:
                break;
            case FUN_NAME_LAST_DAILY_REPORT:
                break;
        }
    }

    // Shows the payment type dialog unless it is already showing
    public void executeRazem () {
        // An empty receipt returns silently here, a case the summary branch of runActionFunction
        // has already rejected with a toast.
        if (mSaleViewModel.getAllSaleDetailsItem().getValue().size() < 1) {
            return;
        }

        DialogFragment dialog = PaymentTypeDialog.newInstance();
        try {
            if (dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing() && !dialog.isRemoving()) {

            } else {
                if (dialog != null) {
                    // The payment dialog cannot be dismissed with Back or an outside touch, so the
                    // user must finish or leave the payment through the dialog itself.
                    dialog.setCancelable(false);
                    dialog.show(getFragmentManager().beginTransaction(), "dialog");
                } else {
                    DialogFragment dialogTime2 = PaymentTypeDialog.newInstance();
                    dialogTime2.setCancelable(false);
                    dialogTime2.show(getFragmentManager().beginTransaction(), "dialog");
                }
            }
        } catch (Exception e) {
            NLogger.LogStack("",e);
        }
    }

}
