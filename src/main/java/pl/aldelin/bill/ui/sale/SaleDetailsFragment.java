/*
 * Runs the sale-details screen of a point-of-sale activity: it lists the receipt's items,
 * recomputes the payable total and discounts whenever the item list changes, and mirrors the last
 * item and the total on the customer display. It shares a static SaleViewModel, which
 * onActivityCreated must set before any other method runs. That method wires the list, the
 * swipe-to-delete helper, a five-second clock task and the item listeners. It then starts a card
 * or transfer payment if the constructor asked for one. A card payment goes one of three ways: an
 * external payment activity whose answer arrives in onActivityResult, an ECR EFT terminal
 * transaction finished later by printECREFTReceipt, or a direct receipt print.
 */
package pl.aldelin.bill.ui.sale;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.TaskStackBuilder;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import pl.aldelin.bill.R;
import pl.aldelin.bill.data.Globals;
import pl.aldelin.bill.data.SaleDetailsItem;
import pl.aldelin.bill.data.paytel.MessageToSend;
import pl.aldelin.bill.databinding.FragmentSaleDetailsBinding;
import pl.aldelin.bill.ecreft.ECREFTException;
import pl.aldelin.bill.ecreft.ECREFTProtocol;
import pl.aldelin.bill.ecreft.types.TransactionStart;
import pl.aldelin.bill.printer.FiscalPrinterException;
import pl.aldelin.bill.printer.FiscalPrinterProtocol;
import pl.aldelin.bill.printer.types.FiscalPrinterInfo;
import pl.aldelin.bill.ui.base.BaseFragment;
import pl.aldelin.bill.ui.invoice.InvoiceDataFragment;
import pl.aldelin.bill.utils.ActivityUtils;
import pl.aldelin.bill.utils.NLogger;

/**
 * Implements the swipe listener so that RecyclerItemTouchHelper can report left swipes back to
 * onSwiped.
 */
public class SaleDetailsFragment extends BaseFragment implements RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {

    /**
     * One Timer per fragment instance runs the clock task on its own background thread.
     * onDestroyView cancels only the task and onDestroy cancels the Timer itself, so a recreated
     * view can schedule a new task on the same Timer.
     */
    private final Timer timer = new Timer();
    /**
     * Both flags are read once, at the end of onActivityCreated, to start a payment as soon as the
     * view is ready.
     */
    public boolean receiptCard = false;
    public boolean receiptTransfer = false;
    private FragmentSaleDetailsBinding mFragmentSaleDetailsBinding;
    private SaleDetailsAdapter mAdapter;
    private List<SaleDetailsItem> mSaleDetailsItems;
    private TimerTask updateTask;
    /**
     * Set in onCreateView from the container. It is used for the printer check, the payment intent
     * and the alert dialogs.
     */
    Context ctx;
    /**
     * Set to true by a quantity click just before the item is updated. The next list change then
     * skips the auto-scroll to the last row and resets the flag to false.
     */
    boolean isIncementPosition = false;
    public SaleDetailsFragment() {
    }
    /**
     * Maps the payment-type code to one flag. Any other code leaves both flags false, which means
     * no payment starts when the view is created. The framework recreates fragments with the
     * no-argument constructor, so a recreated instance also has both flags false.
     */
    public SaleDetailsFragment(int printerCard) {

        if (printerCard == Constans.TYPE_PAYMENT_CARD)
            receiptCard = true;
        if (printerCard == Constans.TYPE_PAYMENT_TRANSFER)
            receiptTransfer = true;
    }

    /**
     * Returns an instance with both payment flags false, so it only shows and edits the receipt.
     */
    public static SaleDetailsFragment newInstance() {
        return new SaleDetailsFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate this fragment layout
        mFragmentSaleDetailsBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_sale_details, container, false);
        // ctx comes from the parent container, so it belongs to the hosting activity's view
        // hierarchy.
        ctx = container.getContext();
        return mFragmentSaleDetailsBinding.getRoot();
    }

    /**
     * Static, so it is shared by every instance and by the static printECREFTReceipt. That method
     * works only after some instance has run onActivityCreated.
     */
    static SaleViewModel mSaleViewModel;
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSaleViewModel = SaleActivity.obtainViewModel(getLifecycleActivity());

        FragmentActivity lifecycleActivity = getLifecycleActivity();
        mAdapter = new SaleDetailsAdapter(lifecycleActivity);
        // Each time the screen is set up, the shared menu lock in Globals is cleared.
        Globals.lockedMenu = false;
        mFragmentSaleDetailsBinding.rvSaleDetails.setAdapter(mAdapter);
        mFragmentSaleDetailsBinding.rvSaleDetails.setItemAnimator(new DefaultItemAnimator());
        mFragmentSaleDetailsBinding.rvSaleDetails.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        // A snapshot of the current list. onSwiped reloads it before use, because the LiveData
        // value is replaced on later changes.
        mSaleDetailsItems = mSaleViewModel.getAllSaleDetailsItem().getValue();

        // A drag-direction mask of 0 and ItemTouchHelper.LEFT allow only left swipes, with no drag
        // reordering.
        ItemTouchHelper.SimpleCallback itemTouchHelperCallback =
                new RecyclerItemTouchHelper(getContext(), 0, ItemTouchHelper.LEFT, this);
        new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(mFragmentSaleDetailsBinding.rvSaleDetails);

        // Each of the three activity panels is set GONE and then VISIBLE, so after this block all
        // three are visible, whatever state they were in before.
        View vSL = getLifecycleActivity().findViewById(R.id.sliding_panel);
        vSL.setVisibility(View.GONE);
        View vSL2 = getLifecycleActivity().findViewById(R.id.non_sliding_view);
        vSL2.setVisibility(View.GONE);
        View vKF = getLifecycleActivity().findViewById(R.id.frameFunctionKeys);
        vKF.setVisibility(View.GONE);
        vSL.setVisibility(View.VISIBLE);
        vSL2.setVisibility(View.VISIBLE);
        vKF.setVisibility(View.VISIBLE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(lifecycleActivity, LinearLayoutManager.VERTICAL, false);
        // Stacking from the end keeps the newest rows at the bottom of the visible list, next to
        // the total.
        layoutManager.setStackFromEnd(true);
        mFragmentSaleDetailsBinding.rvSaleDetails.setLayoutManager(layoutManager);

        // The task runs on the Timer thread, not the main thread. That is why setDateTime
        // publishes with postValue; LiveData.setValue may only be called on the main thread.
        updateTask = new TimerTask() {
            @Override
            public void run() {
                setDateTime();
            }
        };
        // The first run is immediate, then one run every 5000 ms, so the clock shown can lag by up
        // to five seconds.
        timer.schedule(updateTask, 0, 5000);

        // Runs on every change to the item list. It recomputes the totals first, so the adapter
        // shows rows whose discount fields have already been adjusted by recalculateSumToPay.
        mSaleViewModel.getAllSaleDetailsItem().observe(getViewLifecycleOwner(), saleDetailItems -> {
            recalculateSumToPay(saleDetailItems);
            mAdapter.setDetailItems(saleDetailItems);
            mAdapter.notifyDataSetChanged();
            // An empty receipt also clears the receipt-wide discount value, its type and the
            // discount label.
            if (saleDetailItems.size() == 0) {
                mSaleViewModel.discountAllReceipt.setValue("");
                mSaleViewModel.discountType.setValue(0);
                mSaleViewModel.discount.setValue("");
            }
            // A change caused by a quantity click keeps the scroll position. Any other non-empty
            // change, such as a newly added item, scrolls to the last row.
            if (saleDetailItems.size() > 0 && !isIncementPosition)
                mFragmentSaleDetailsBinding.rvSaleDetails.scrollToPosition(saleDetailItems.size()-1);
            else
                isIncementPosition = false;
        });
        mFragmentSaleDetailsBinding.setSaleDetails(mSaleViewModel);
        mFragmentSaleDetailsBinding.setLifecycleOwner(getViewLifecycleOwner());

        mAdapter.setOnItemClickListener(new OnItemSaleDetailsClickListener() {
            @Override
            public void onItemDetailsClick(SaleDetailsItem saleDetailsItem, boolean incrementQuantity) {
                // The receipt limit is checked against the current total plus one unit price. For
                // example, with a limit of 10000, a total of 9990.00 and a price of 20.00, the sum
                // 10010 is over the limit: the quantity is lowered by one again and nothing is
                // saved.
                if (incrementQuantity) {
                    isIncementPosition = true;
                    if (Double.parseDouble(mSaleViewModel.totalSumValue.getValue()) + (saleDetailsItem.getPrice()) > Globals.maxReceiptValue) {
                        saleDetailsItem.setQuantity(saleDetailsItem.getQuantity() - 1);
                        Toast.makeText(getContext(), R.string.zbyt_duza_wartosc_paragonu, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                else {
                    isIncementPosition = true;
                    // For a decrease, the item's own payable sum is subtracted from the total
                    // before the limit check.
                    if (Double.parseDouble(mSaleViewModel.totalSumValue.getValue()) - saleDetailsItem.getSum_to_pay() > Globals.maxReceiptValue) {
                        Toast.makeText(getContext(), R.string.zbyt_duza_wartosc_paragonu, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Any decrease drops a whole-receipt discount and tells the user, because that
                    // discount was based on the earlier items.
                    if (mSaleViewModel.discountAllPosition.getValue()) {
                        Toast.makeText(getContext(), R.string.rab_do_paragon_zostal_usuniety, Toast.LENGTH_SHORT).show();
                        mSaleViewModel.discountAllPosition.setValue(false);
                        mSaleViewModel.discountAllReceipt.setValue("");
                    }
                }
                // An item with a negative payable sum is dropped silently, without saving or any
                // message.
                if (saleDetailsItem.getSum_to_pay() < 0)
                    return;

                // A single item worth more than the whole-receipt limit is refused with its own
                // message.
                if (saleDetailsItem.getSum_to_pay() > Globals.maxReceiptValue)
                {
                    Toast.makeText(getContext(), R.string.zbyt_duza_cena, Toast.LENGTH_SHORT).show();
                    return;
                }

                // Saves the item first, then refreshes the list and the binding, then asks the
                // view model to recompute its own totals.
                mSaleViewModel.updateSaleDetailsItem(saleDetailsItem);
                mAdapter.notifyDataSetChanged();
                mFragmentSaleDetailsBinding.setSaleDetails(mSaleViewModel);
                mSaleViewModel.recalculateSumToPay();
            }
            @Override
            public void onItemDelete(SaleDetailsItem saleItem) {
                // The dialog's result is an int; only a positive value counts as a confirmed
                // delete.
                int anwser = ActivityUtils.showAlertDialogYesNo(getString(R.string.ilosc_nie_moze_byc_zerowa), getContext());
                if (anwser > 0)
                {
                    mSaleViewModel.deleteSaleDetailsItem(saleItem.getItemId());

                    mAdapter.notifyDataSetChanged();
                    mFragmentSaleDetailsBinding.setSaleDetails(mSaleViewModel);
                    mSaleViewModel.recalculateSumToPay();
                    // Recomputes twice: in the view model, and here from the view model's current
                    // list, which refreshes totalSumValue and the display.
                    recalculateSumToPay(mSaleViewModel.getAllSaleDetailsItem().getValue());
                    if (mSaleViewModel.discountAllPosition.getValue()) {
                        Toast.makeText(getContext(), R.string.rab_do_paragon_zostal_usuniety, Toast.LENGTH_SHORT).show();
                        mSaleViewModel.discountAllPosition.setValue(false);
                        mSaleViewModel.discountAllReceipt.setValue("");
                    }
                }
            }
        });

        // Unlike onItemDelete, the menu delete asks for no confirmation. It waits 100 ms on the
        // calling thread before checking for a whole-receipt discount to drop.
        mAdapter.setOnItemMenuClickListener(new RecyclerViewItemClickListenerMenu() {
            @Override
            public void onItemMenuClick(SaleDetailsItem item) {

                mSaleViewModel.deleteSaleDetailsItem(item.getItemId());
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (mSaleViewModel.discountAllPosition.getValue()) {
                    Toast.makeText(getContext(), R.string.rab_do_paragon_zostal_usuniety, Toast.LENGTH_SHORT).show();
                    mSaleViewModel.discountAllPosition.setValue(false);
                    mSaleViewModel.discountAllReceipt.setValue("");
                }

            }
        });

        // A long press saves the item as it is, without the receipt-limit or negative-sum checks
        // used for quantity clicks.
        mAdapter.setOnItemClickLongListener(new RecyclerViewItemClickListenerLongPress() {
            @Override
            public void onItemLongClick(SaleDetailsItem item) {
                mSaleViewModel.updateSaleDetailsItem(item);
                mAdapter.notifyDataSetChanged();
                mFragmentSaleDetailsBinding.setSaleDetails(mSaleViewModel);
            }
        });
        // The first resize can run before layout, when View.getHeight() still returns 0 for the
        // measured frames; onResume and every recalculation repeat it.
        resizieSlider();

        // Card payment goes one of three ways, in this order of precedence: TERMINAL_APP launches
        // the external payment activity, ECR_EFT starts a terminal transaction, and otherwise the
        // receipt is printed directly.
        if (receiptCard) {
            if (Globals.TERMINAL_APP)
            {
                if (Globals.K29_APP || Globals.TERMINAL_APP)
                {
                    FiscalPrinterProtocol fiscalPrinterProtocol = new FiscalPrinterProtocol();
                    try {
                        // The printer is checked twice, 200 ms apart. The payment is abandoned
                        // only if the second check throws or returns a non-zero code; a first
                        // check that returns any value without throwing lets the payment go on.
                        fiscalPrinterProtocol.checkPrinter(ctx);
                    } catch (FiscalPrinterException e) {
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException interruptedException) {
                            interruptedException.printStackTrace();
                        }
                        try {
                            if (fiscalPrinterProtocol.checkPrinter(ctx) != 0) {
                                ActivityUtils.showAlertDialog(e.getMessage(), ctx);
                                return;
                            }
                        } catch (FiscalPrinterException fiscalPrinterException) {
                            ActivityUtils.showAlertDialog(fiscalPrinterException.getMessage(), ctx);
                            return;
                        }
                    }
                }

                // The total is normalised through FormatPrice2 before it is sent, so for example
                // "12.34" becomes "1234" inside createPendingIntent.
                double sumInDecimal = Double.parseDouble(mSaleViewModel.totalSumValue.getValue());
                String sum = ActivityUtils.FormatPrice2(sumInDecimal);
                Intent pendingIntent = createPendingIntent("", "SIBS", sum);
                // The result comes back in onActivityResult under the same request code that
                // createPendingIntent put into the extras.
                startActivityForResult(pendingIntent, activityRequestCodePaytel);
            }
            else if (Globals.ECR_EFT)
            {
                ECREFTProtocol ecreftProtocol = new ECREFTProtocol();

                // An existing client that connects is required; a missing client or a failed
                // Connect() shows the same no-connection alert and stops.
                if (Globals.ecreftClient != null) {
                    if (!Globals.ecreftClient.Connect()) {
                        ActivityUtils.showAlertDialog(getString(R.string.uwaga_brak_polaczenia), ctx);
                        return;
                    }
                } else {
                    ActivityUtils.showAlertDialog(getString(R.string.uwaga_brak_polaczenia), ctx);
                    return;
                }


                ecreftProtocol = new ECREFTProtocol();

                // The amount is in grosz, so "12.34" becomes 1234.
                int sumInGrosz = (int)Math.round(Double.parseDouble(mSaleViewModel.totalSumValue.getValue())*100);
                String suma = ""+sumInGrosz;

                FiscalPrinterProtocol fiscalPrinterProtocol = new FiscalPrinterProtocol();
                FiscalPrinterInfo fiscalPrinterInfo = null;
                String terminalId = "";
                // the transaction is started only when the printer info could be read
                try {
                    // When readPrinterInfo returns null, the transaction still starts, with the
                    // fixed terminal id below; only an exception skips it.
                    fiscalPrinterInfo = fiscalPrinterProtocol.readPrinterInfo(22);
                    if (fiscalPrinterInfo == null)
                        terminalId = "1234";
                    else
                        terminalId = fiscalPrinterInfo.UniqueNumber;

                    // The amount goes as a whole number of grosz, and the cashback, tip, other and
                    // original-transaction amounts are all zero.
                    BigInteger amount1 = new BigInteger(suma);
                    BigInteger cashbackAmount1 = new BigInteger("0");
                    BigInteger tipAmount1 = new BigInteger("0");
                    BigInteger otherAmount1 = new BigInteger("0");
                    String furtherInputRequested1 = "";

                    String currency = "PLN";
                    BigInteger originalTransactionAmount = new BigInteger("0");

                    TransactionStart transStartMsg = new TransactionStart("S", terminalId, "1234", amount1, cashbackAmount1, tipAmount1, currency, otherAmount1, originalTransactionAmount, furtherInputRequested1);
                    try {
                        ecreftProtocol.startTransaction(transStartMsg);
                        // The START status is recorded only when startTransaction returns without
                        // an exception. The receipt itself is printed later, in
                        // printECREFTReceipt, once the terminal reports the paid amount.
                        Globals.ecreftTransactionStatus = Globals.ECREFTTransactionStatusEnum.START;

                    } catch (ECREFTException e) {
                        e.printStackTrace();
                        ActivityUtils.showAlertDialog(e.getMessage(), ctx);
                    }
                } catch (FiscalPrinterException e) {
                    e.printStackTrace();
                    ActivityUtils.showAlertDialog(e.getMessage(), ctx);
                }
            }
            else
            {
                try {
                    // With neither TERMINAL_APP nor ECR_EFT set, the card receipt is printed at
                    // once, with no terminal step, using the global context.
                    mSaleViewModel.printReceipt(null, Constans.TYPE_PAYMENT_CARD, "", Globals.GlobalContext, null);
                } catch (FiscalPrinterException e) {
                    e.printStackTrace();
                    ActivityUtils.showAlertDialog(e.getMessage(), ctx);
                }
            }

        }
        // A transfer payment always prints straight away; failures are logged with their stack and
        // shown to the user.
        if (receiptTransfer) {
            try {
                mSaleViewModel.printReceipt(null, Constans.TYPE_PAYMENT_TRANSFER,"", getContext(),null);
            } catch (FiscalPrinterException e) {
                NLogger.LogStack("",e);
                ActivityUtils.showAlertDialog(e.getMessage(), getContext());
            }
        }


    }

    /**
     * Prints the card receipt only when the amount reported by the terminal equals the current
     * total written without a decimal point. The comparison is textual: "12.34" becomes "1234",
     * and "0.05" becomes "5" because a leading "0" whole part is dropped through Integer.parseInt.
     * Dialogs are posted with runOnUiThread on Globals.GlobalContext, which must be an Activity,
     * so this can be called from a non-main thread.
     */
    public static void printECREFTReceipt(String price)
    {
        try {
            String sum = mSaleViewModel.totalSumValue.getValue().toString();
            String tab[] = sum.split("\\.");
            if (tab[0].equals("0"))
                sum = ""+ Integer.parseInt(tab[1]);
            sum = sum.replace(".","");
            // A pending invoice from ECREFTProtocol.invoiceOpen is passed to the print and then
            // cleared, so it is used for one receipt only.
            if (price.equals(sum)) { //wydrukuj paragon

                mSaleViewModel.printReceipt(ECREFTProtocol.invoiceOpen==null ?
                        null : ECREFTProtocol.invoiceOpen, Constans.TYPE_PAYMENT_CARD,"", Globals.GlobalContext,
                        null);
                ECREFTProtocol.invoiceOpen = null;
            }
            else
            {
                // finishDialog is raised before the mismatch alert is posted, which flags that
                // dialog for ActivityUtils.
                ActivityUtils.finishDialog = true;
                ((Activity) Globals.GlobalContext).runOnUiThread(() -> ActivityUtils.showAlertDialog(applicationContext.getString(R.string.blad_platnosci), Globals.GlobalContext));
            }
        } catch (FiscalPrinterException e) {
            e.printStackTrace();
            // The pending invoice is cleared on a print failure too, so a later receipt does not
            // reuse it.
            ECREFTProtocol.invoiceOpen = null;
            ((Activity) Globals.GlobalContext).runOnUiThread(() -> ActivityUtils.showAlertDialog(e.getMessage(), Globals.GlobalContext));
        }
    }

    /**
     * The same value is sent to the payment app as REQUEST_KEY and used as the
     * startActivityForResult code, and onActivityResult matches on it.
     */
    private final int activityRequestCodePaytel = 100;

    @Override
    public void onResume() {
        super.onResume();

        // The list can still be null here before the LiveData has its first value, so the
        // recalculation is skipped in that case.
        if (mSaleViewModel.getAllSaleDetailsItem().getValue() != null)
            recalculateSumToPay(mSaleViewModel.getAllSaleDetailsItem().getValue());
        View vSL = getLifecycleActivity().findViewById(R.id.sliding_panel);
        vSL.setVisibility(View.VISIBLE);
        View vSL2 = getLifecycleActivity().findViewById(R.id.non_sliding_view);
        vSL2.setVisibility(View.VISIBLE);
        resizieSlider();
    }

    @Override
    public void onDestroyView() {
        // Only the task is cancelled here; the Timer stays alive for the next view until
        // onDestroy.
        if (updateTask != null)
            updateTask.cancel();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }


    /**
     * Builds the payable total item by item, in this order: the line value rounded to two
     * decimals, minus the item's amount discount, minus its percent discount, minus its share of a
     * receipt-wide percent discount. A receipt-wide amount discount is subtracted after the loop.
     * It writes totalSumValue, the discount label, the current product fields and the display. An
     * early return (over the limit, an amount discount larger than its line, or any exception)
     * leaves the previous total in place.
     */
    public void recalculateSumToPay(List<SaleDetailsItem> saleDetailsItems)
    {
        double sum_to_pay = 0;
        double discountSum = 0;

        // An empty receipt also clears both tax-id fields.
        if (saleDetailsItems.size() == 0)
        {
            mSaleViewModel.nip.setValue("");
            mSaleViewModel.nipString.setValue("");
        }
        if (saleDetailsItems.size() > 0) {
            try {
                for (int i = 0; i < saleDetailsItems.size(); i++) {
                    // Each line is rounded before it is added, and the running sum is rounded
                    // again, so several lines each worth 0.333 add up as 0.33 each rather than as
                    // a sum rounded once.
                    sum_to_pay += Double.parseDouble(ActivityUtils.FormatPrice2(saleDetailsItems.get(i).getQuantity() * saleDetailsItems.get(i).getPrice()));
                    sum_to_pay = Double.parseDouble(ActivityUtils.FormatPrice2(sum_to_pay));
                    // The check runs after each line is added, so the loop stops at the first line
                    // that takes the total over the limit, and the toast shows only once.
                    if (sum_to_pay > Globals.maxReceiptValue) {
                        Toast.makeText(getContext(), R.string.zbyt_duza_wartosc_paragonu, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // When item discounts are off, each item's own discount fields are reset to
                    // zero in the list itself. When they are on, the receipt-wide discount fields
                    // are cleared instead, on every pass of the loop.
                    if (!mSaleViewModel.discountItem.getValue()) {
                        saleDetailsItems.get(i).discount_percent = 0;
                        saleDetailsItems.get(i).discount_amount = 0;
                        saleDetailsItems.get(i).discount_type = 0;
                    }
                    else
                    {
                        mSaleViewModel.discount.setValue("");
                        mSaleViewModel.discountAllReceipt.setValue("");
                        mSaleViewModel.discountType.setValue(0);
                    }
                    if (saleDetailsItems.get(i).getDiscount_amount() > 0) {

                        // An amount discount is compared with this item's own value.
                        if (Double.parseDouble(ActivityUtils.FormatPrice2(saleDetailsItems.get(i).getQuantity() * saleDetailsItems.get(i).getPrice())) - saleDetailsItems.get(i).getDiscount_amount() < 0) {
                            Toast.makeText(getContext(), R.string.rabat_kwotowy_nie_moze_byc_wiekszy_od_pozycji, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The amount discount comes off the total and adds to the discount sum
                        // shown in the label.
                        sum_to_pay -= saleDetailsItems.get(i).getDiscount_amount();
                        discountSum += saleDetailsItems.get(i).getDiscount_amount();
                    }
                    
                    if (saleDetailsItems.get(i).getDiscount_percent() > 0) {
                        // The item's price is rewritten in place to two decimals before the
                        // percent is applied, so later reads see the rounded price.
                        saleDetailsItems.get(i).setPrice(Double.parseDouble(ActivityUtils.FormatPrice2(saleDetailsItems.get(i).getPrice())));
                        double quantity = Double.parseDouble(ActivityUtils.FormatPrice3(saleDetailsItems.get(i).getQuantity()));
                        double discount = 0;
                        String strQuantity = "" + saleDetailsItems.get(i).getQuantity();
                        if (strQuantity.contains(".")) {
                            String decimaPart = strQuantity.split("\\.")[1];
                            if (decimaPart.length() > 2)  {
                                // In each of the three branches the discount is price × quantity ×
                                // percent / 100, rounded half-even to three decimals. For example,
                                // price 10.00, quantity 3 and 15% give 4.500, and 30.00 − 4.50
                                // leaves 25.50.
                                discount = Double.parseDouble(new BigDecimal(((saleDetailsItems.get(i).getPrice() * quantity) * saleDetailsItems.get(i).getDiscount_percent() / 100)).setScale(3, BigDecimal.ROUND_HALF_EVEN).toString());

                            } else {
                                discount = Double.parseDouble(new BigDecimal(((saleDetailsItems.get(i).getPrice() * quantity) * saleDetailsItems.get(i).getDiscount_percent() / 100)).setScale(3, BigDecimal.ROUND_HALF_EVEN).toString());

                            }
                        }
                        else {
                            discount = Double.parseDouble(new BigDecimal(((saleDetailsItems.get(i).getPrice() * quantity) * saleDetailsItems.get(i).getDiscount_percent() / 100)).setScale(3, BigDecimal.ROUND_HALF_EVEN).toString());
                        }
                        sum_to_pay -= discount;
                        // The total is rounded to two decimals after each percent discount, but
                        // the discount sum gets its own two-decimal rounding of the same value.
                        sum_to_pay = Double.parseDouble(ActivityUtils.FormatPrice2(sum_to_pay));
                        discountSum += Double.parseDouble(ActivityUtils.FormatPrice2(discount));
                    }
                    if (mSaleViewModel.discountAllPosition.getValue()) {
                        // This tests the list parameter.
                        if (saleDetailsItems.size() > 0) {

                            // The receipt-wide percent is itself rounded to two decimals, then
                            // applied to price × quantity for this item only.
                            if (mSaleViewModel.discountType.getValue() == Constans.DISCOUN_PERCENT_ALL_POSITION) {
                                double discountCurrent = Double.parseDouble(ActivityUtils.FormatPrice2((saleDetailsItems.get(i).getPrice() * saleDetailsItems.get(i).getQuantity()) *
                                        Double.parseDouble(ActivityUtils.FormatPrice2(Double.parseDouble(mSaleViewModel.discountAllReceipt.getValue()))) / 100));

                                double discount = 0;
                                String strQuantity = "" +saleDetailsItems.get(i).getQuantity();
                                if (strQuantity.contains(".")) {
                                    String decimaPart = strQuantity.split("\\.")[1];
                                    if (decimaPart.length() > 2)  {
                                        discount = Double.parseDouble(new BigDecimal(((saleDetailsItems.get(i).getPrice() * saleDetailsItems.get(i).getQuantity()) *
                                                Double.parseDouble(ActivityUtils.FormatPrice2(Double.valueOf(Double.parseDouble(mSaleViewModel.discountAllReceipt.getValue())))) / 100)).setScale(3, BigDecimal.ROUND_HALF_EVEN).toString());

                                    } else {
                                        // Only a quantity whose text has one or two decimal digits
                                        // is rounded to two places; the other branches keep three.
                                        // For example, price 10.00, quantity "2.5" and 10% give
                                        // 2.50.
                                        discount = Double.parseDouble(new BigDecimal(((saleDetailsItems.get(i).getPrice() * saleDetailsItems.get(i).getQuantity()) *
                                                        Double.parseDouble(ActivityUtils.FormatPrice2(Double.valueOf(Double.parseDouble(mSaleViewModel.discountAllReceipt.getValue())))) / 100)).setScale(2, BigDecimal.ROUND_HALF_EVEN).toString());

                                    }
                                }
                                else {
                                    discount = Double.parseDouble(new BigDecimal(((saleDetailsItems.get(i).getPrice() * saleDetailsItems.get(i).getQuantity()) *
                                            Double.parseDouble(ActivityUtils.FormatPrice2(Double.valueOf(Double.parseDouble(mSaleViewModel.discountAllReceipt.getValue())))) / 100)).setScale(3, BigDecimal.ROUND_HALF_EVEN).toString());
                                }
                                sum_to_pay = sum_to_pay - discount;
                                discountSum +=discount;
                            }
                        }
                    }
                    // After the last item, the product line shows the item count label and the
                    // last item's price.
                    if (i == saleDetailsItems.size()-1) //ostatnia pozycja
                    {
                        mSaleViewModel.currentProductName.setValue(getString(R.string.ilosc_pozycji)+" "+saleDetailsItems.size());
                        mSaleViewModel.currentProductPrice.setValue("" + saleDetailsItems.get(i).getPrice());
                    }
                }
            }
            catch (Exception ex)
            {
                // Any parsing or null error is logged and ends the method before the total and the
                // display are updated.
                NLogger.LogStack("",ex);
                return;
            }
        }
        else
        {
            mSaleViewModel.currentProductName.setValue("");
            mSaleViewModel.currentProductPrice.setValue("0");
        }
        // A receipt-wide amount discount is taken off only after all lines, and the result is
        // clamped at zero. For example, a total of 20.00 with an amount discount of 25 gives −5,
        // which is shown as 0.00.
        if (mSaleViewModel.discountAllPosition.getValue()) {
            if (mSaleViewModel.discountType.getValue() != null) {
                if (mSaleViewModel.discountType.getValue() == Constans.DISCOUN_AMOUNT_ALL_POSITION) { //discount amount to whole receipt
                    if (!mSaleViewModel.discountAllReceipt.getValue().equals("")) {
                        sum_to_pay -= Double.parseDouble(mSaleViewModel.discountAllReceipt.getValue());
                    }
                }
            }
            sum_to_pay = Double.parseDouble(ActivityUtils.FormatPrice2(sum_to_pay));
            if (sum_to_pay < 0)
                sum_to_pay = 0;
        }
        // Stored as a two-decimal string; other methods in this class parse this string back with
        // Double.parseDouble.
        mSaleViewModel.totalSumValue.setValue(ActivityUtils.FormatPrice2(sum_to_pay));

        // The label is cleared only when there is no item discount and no receipt-wide discount. A
        // positive sum is shown unless discountType is 1; otherwise the label keeps its old text.
        if (discountSum == 0 && !mSaleViewModel.discountAllPosition.getValue())
            mSaleViewModel.discount.setValue("");
        else
        if (discountSum > 0) {
            if (mSaleViewModel.discountType.getValue() != 1)
                mSaleViewModel.discount.setValue(getString(R.string.suma_rabatow) + ActivityUtils.FormatPrice2(discountSum) + " zł");
        }

        // The display is updated on a separate, newly created thread for each recalculation, using
        // a copy of the final total.
        double finalSum_to_pay = sum_to_pay;
        new Thread(new Runnable() {
            @Override
            public void run() {
                sendDisplay(saleDetailsItems, finalSum_to_pay);
            }
        }).start();

        resizieSlider();
    }

    /**
     * An empty or missing list, or a total of exactly "0.00", sends an empty line in mode 3.
     * Otherwise the last item and the total are shown, but only when Globals.sendToDisplay is set.
     */
    public void sendDisplay(List<SaleDetailsItem> saleDetailsItems, double amount_to_pay)
    {
        try {
            FiscalPrinterProtocol fiscalPrinterProtocol = new FiscalPrinterProtocol();
            if (saleDetailsItems == null || saleDetailsItems.size() == 0 || mSaleViewModel.totalSumValue.getValue().equals("0.00"))
                fiscalPrinterProtocol.sendLineToDisplay("", 3);
            else {
                SaleDetailsItem item = saleDetailsItems.get(saleDetailsItems.size() - 1);
                if (Globals.sendToDisplay) {
                    CustomerDisplay(item.getItem_name(), item.getValue(), ActivityUtils.FormatPrice2(amount_to_pay));
                }
            }
        } catch (FiscalPrinterException e) {
            e.printStackTrace();
        }

    }

    /**
     * Lays out three display rows: the first 20 characters of the name with the value
     * right-aligned in 8 characters, any name text beyond 20 characters on the second row, then a
     * blank row and the sum label with the total. A 25-character name puts its last 5 characters
     * on the second row.
     */
    public void CustomerDisplay(String articleDisplay, Double valueDisplay, String amountDisplay)
    {
        String art1 = "";
        String art2= "";
        
        if (articleDisplay.length() > 20) {
            art1 = articleDisplay.substring(0,20);
            art2 = articleDisplay.substring(20);
        } else
        {
            art1 = articleDisplay;
        }
        String value = ActivityUtils.FormatPrice2(valueDisplay);
        // With no name text, the value is blanked too, so the first row is empty.
        if (art1.equals(""))
            value = "";

        String all_text = String.format("%-20s%8s\n%-20s\n\n%-20s%8s", art1.trim(), value.trim(), art2.trim(), getString(R.string.suma), amountDisplay);
        try {
            FiscalPrinterProtocol fiscalPrinterProtocol = new FiscalPrinterProtocol();
            // With ONE_APP set, only the main display is written. Otherwise the first name row is
            // also sent to the client display in mode 0, after the main display.
            if (Globals.ONE_APP)
                fiscalPrinterProtocol.sendLineToDisplay(all_text, 2);
            else {
                fiscalPrinterProtocol.sendLineToDisplay(all_text, 2);
                fiscalPrinterProtocol.sendLineToClientDisplay(art1, 0);
            }
        } catch (FiscalPrinterException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the item frame's height to the screen height minus the receipt frame, the function-key
     * area and the title image, plus the navigation bar height. For example, 1920 − 300 − 400 −
     * 100 + 120 = 1240 pixels. When the functions menu is expanded, the key area is the real key
     * frame. Otherwise it is the rlBackground height, or 76 dp when that view is absent.
     */
    public void resizieSlider()
    {


            if (mSaleViewModel.functionsMenuExpanded.getValue() != null && mSaleViewModel.functionsMenuExpanded.getValue()) {
            FrameLayout fl = (FrameLayout) getLifecycleActivity().findViewById(R.id.frameSaleItem);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getLifecycleActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            FrameLayout flMainReceiptEx = (FrameLayout) getLifecycleActivity().findViewById(R.id.frameMainReceipt);
            Integer heightMainReceiptEx = flMainReceiptEx.getHeight();
            FrameLayout flFunctionKeysEx = (FrameLayout) getLifecycleActivity().findViewById(R.id.frameFunctionKeys);
            Integer heightFunctionKeysEx = flFunctionKeysEx.getHeight();
            ImageView relativeLayout = (ImageView) getLifecycleActivity().findViewById(R.id.imageView);
            Integer heightTitlebarEx = relativeLayout.getHeight();

            double heightInPixels = (displayMetrics.heightPixels - heightMainReceiptEx - heightFunctionKeysEx - heightTitlebarEx + ActivityUtils.getNavigationBarHeight(getContext()));
            double widthInPixels = displayMetrics.widthPixels;
            // Only the layout params are changed, with no requestLayout call here, so the new
            // height applies at the next layout pass of that frame.
            fl.getLayoutParams().height = (int) heightInPixels;
        }
        else
        {
            FrameLayout fl = (FrameLayout) getLifecycleActivity().findViewById(R.id.frameSaleItem);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getLifecycleActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            FrameLayout flMainReceiptEx = (FrameLayout) getLifecycleActivity().findViewById(R.id.frameMainReceipt);
            Integer heightMainReceiptEx = flMainReceiptEx.getHeight();
            ImageView relativeLayout = (ImageView) getLifecycleActivity().findViewById(R.id.imageView);
            Integer heightTitlebarEx = relativeLayout.getHeight();
            RelativeLayout relativeLayoutTitlebar = (RelativeLayout)getLifecycleActivity().findViewById(R.id.rlBackground);


            Integer heightFunctionKeysEx = 0;
            Resources r = getResources();
            if (relativeLayoutTitlebar == null)
                heightFunctionKeysEx = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 76, r.getDisplayMetrics()));
            if (relativeLayoutTitlebar != null)
                heightFunctionKeysEx = relativeLayoutTitlebar.getHeight();

            double heightInPixels = (displayMetrics.heightPixels - heightMainReceiptEx - heightFunctionKeysEx - heightTitlebarEx + ActivityUtils.getNavigationBarHeight(getContext()));
            double widthInPixels = displayMetrics.widthPixels;
            fl.getLayoutParams().height = (int) heightInPixels;
        }
    }

    /**
     * Deletes the row at the swiped adapter position by its item id, taken from a freshly read
     * list. Errors such as a stale position are logged and leave the list as it was.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        if (viewHolder instanceof SaleDetailsAdapter.SaleDetailsHolder) {
            int pos = 0;
            try
            {
                mSaleDetailsItems = mSaleViewModel.getAllSaleDetailsItem().getValue();
                pos = viewHolder.getAdapterPosition();
                SaleDetailsItem item = mSaleDetailsItems.get(pos);
                int idItem = item.getItemId();
                mSaleViewModel.deleteSaleDetailsItem(idItem);
                mAdapter.notifyDataSetChanged();
                mFragmentSaleDetailsBinding.setSaleDetails(mSaleViewModel);
                mSaleViewModel.recalculateSumToPay();
                // An adapter count of 1 at this point also clears the receipt-wide discount value,
                // its type and the label.
                if (mAdapter.getItemCount() == 1)
                {
                    mSaleViewModel.discountAllReceipt.setValue("");
                    mSaleViewModel.discountType.setValue(0);
                    mSaleViewModel.discount.setValue("");
                }
                if (mSaleViewModel.discountAllPosition.getValue()) {
                    Toast.makeText(getContext(), R.string.rab_do_paragon_zostal_usuniety, Toast.LENGTH_SHORT).show();
                    mSaleViewModel.discountAllPosition.setValue(false);
                    mSaleViewModel.discountAllReceipt.setValue("");
                }
            }catch (Exception ex)
            {
                NLogger.LogStack("",ex);    //swiped recycler-items
            }
        }
    }

    /**
     * Called from the Timer thread. It reuses the itemPrice and itemQuantity fields to show the
     * time and the date, and it builds new formatters on each call, since SimpleDateFormat
     * instances are not safe to share between threads.
     */
    public void setDateTime()
    {
        DateFormat dateFormat = new SimpleDateFormat("HH:mm");
        Date date = new Date();
        mSaleViewModel.itemPrice.postValue(dateFormat.format(date));
        DateFormat dateFormat2 = new SimpleDateFormat("dd.MM.yyyy");
        Date date2 = new Date();
        mSaleViewModel.itemQuantity.postValue(dateFormat2.format(date2));
    }



    /**
     * Builds an explicit intent for the external card-payment activity. SMARTPOS_PROD selects
     * which package is targeted, and any other versionToCall leaves the intent without a
     * component. The amount and the reference are sent as JSON, encoded in Base64 inside a Bundle
     * under DATA_MPOS, together with flags asking for status, error and amount in the reply.
     */
    private Intent createPendingIntent(String transanctionId, String versionToCall, String valueToSend) {
        Intent paramIntent = new Intent();

        switch (versionToCall){
            case "SIBS":
                if (Globals.SMARTPOS_PROD)
                    paramIntent.setClassName("pt.sibs.android.mpos.sibsPagamentosPLPRD.NexGo", "pt.sibs.android.mpos.activities.MainActivity");
                else
                    paramIntent.setClassName("pt.sibs.android.mpos.sibsPagamentosPLQLY.NexGo", "pt.sibs.android.mpos.activities.MainActivity");
                break;
            default:
                break;
        }

        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(ctx);
        taskStackBuilder.addNextIntent(paramIntent);


        // Values to fill the intent's extra
        String reference = transanctionId;
        boolean statusRead = true;
        boolean amountRead = true;
        boolean errorRead = true;
        // The caller passes a FormatPrice2 string, so "12.34" becomes "1234", an amount in grosz.
        String ammount = valueToSend.replace(".","");

        MessageToSend msg = new MessageToSend();
        msg.setAmmount(ammount);
        msg.setReference(reference);

        Gson gsonReference = new GsonBuilder().create();
        String referencetoSend = gsonReference.toJson(msg, MessageToSend.class);

        byte[] dataReference = referencetoSend.getBytes(StandardCharsets.UTF_8);
        // Base64.DEFAULT can insert line breaks into the encoded text.
        referencetoSend = Base64.encodeToString(dataReference, Base64.DEFAULT);

        Bundle extras = new Bundle();
        extras.putString("PACKAGE_ID", "pl.aldelin.bill");
        extras.putBoolean("RETURN_VALUE_BOOLEAN", true);
        extras.putString("BASE64REFERENCE", referencetoSend);
        extras.putInt("REQUEST_KEY", activityRequestCodePaytel);
        extras.putBoolean("lockAmountValue", true);
        extras.putBoolean("EDITABLE_REFERENCE", false);

        extras.putBoolean("CALL_IN_STATUS", statusRead);
        extras.putBoolean("CALL_IN_ERROR", errorRead);
        extras.putBoolean("CALL_IN_AMOUNT", amountRead);

        // SINGLE_TOP reuses the target activity if it is already on top instead of starting a
        // second copy.
        paramIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        paramIntent.putExtra("DATA_MPOS",extras);

        return paramIntent;

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A missing intent or missing extras counts as a rejected operation. A known status picks
        // the follow-up step, and an unknown status does nothing.
        if(requestCode == activityRequestCodePaytel) {
            if (data != null && data.getExtras() != null) {
                String status = "";
                String error = data.getExtras().getString("CALL_IN_ERROR");
                status = data.getExtras().getString("CALL_IN_STATUS", "");

                Log.d("BILL:","Odpowiedź ze smartpos: "+status);
                if (data.getExtras().containsKey("CALL_IN_AMOUNT")) {
                    String amount = data.getExtras().getString("CALL_IN_AMOUNT");
                }

                switch (status) {
                    case "Success":
                        // After a successful payment, an invoice request replaces the item frame
                        // with the invoice data form for a card payment; otherwise the receipt is
                        // printed at once.
                        if ( mSaleViewModel.printerInvoice.getValue()) {
                            Fragment fragment = new InvoiceDataFragment(Constans.TYPE_PAYMENT_CARD);
                            FragmentManager manager = ((FragmentActivity) getContext()).getSupportFragmentManager();
                            manager.beginTransaction().replace(R.id.frameSaleItem, fragment).commit();
                        } else {
                            try {
                                mSaleViewModel.printReceipt(null, Constans.TYPE_PAYMENT_CARD, "", getContext(), null);
                            } catch (FiscalPrinterException e) {
                                e.printStackTrace();
                                ActivityUtils.showAlertDialog(e.getMessage(), getContext());
                            }
                        }
                        break;
                    case "DeviceError":
                    case "Declined":
                    case "CommError":
                    case "UserTimeout":
                    case "MissingCredentials":
                        // Among the failure statuses, only an error text of SESSION_EXPIRED,
                        // compared case-insensitively, gets the login prompt; the rest share one
                        // generic alert.
                        if (error!=null && error.toUpperCase().equals("SESSION_EXPIRED"))
                            ActivityUtils.showAlertDialog(getString(R.string.alert_smartpos_czy_zalogowany),getContext());
                        else
                            ActivityUtils.showAlertDialog(getString(R.string.blad_operacji), getContext());
                        break;
                    case "UserCancelled":
                        ActivityUtils.showAlertDialog(getString(R.string.alert_smartpos_operacja_odrzucona_przez_uzytkownika), getContext());
                        break;
                }
            }
            else
            {
                ActivityUtils.showAlertDialog(getString(R.string.operacja_odrzucona), getContext());
            }
        }
    }
}
