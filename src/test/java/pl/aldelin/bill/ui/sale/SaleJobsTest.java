/*
 * Runs each sale-screen job through helpers inherited from SaleScreen: sell, pressKey, edit, type,
 * ok, waitFor and rows. Each test checks the cart rows in sale_details_item, the total shown and
 * the commands that the printer records. Payment tests also check the rows saved in
 * receipts_header and receipts and that the cart ends up empty. Results that arrive later are
 * waited for with waitFor on the total or on the printer's record.
 */
package pl.aldelin.bill.ui.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import pl.aldelin.bill.ModalDialogs;
import pl.aldelin.bill.R;
import pl.aldelin.bill.SaleStart;
import pl.aldelin.bill.ui.plu.PluListActivity;

/** The sale screen's jobs, each run from SaleActivity's start against the printer stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SaleJobsTest extends SaleScreen {

    /**
     * rows joins each row's columns with '|' and ends each row with ';', so one string compares
     * the whole cart.
     */
    static final String LINES = "SELECT quantity, price, discount_type, discount_percent, discount_amount, value FROM sale_details_item";

    @Test
    public void productKeyAddsLineTotalAndCustomerDisplay() throws Exception {
        // Selling the same product twice gives two rows of quantity 1, not one row of quantity 2.
        sell("Chleb", 4.5, 2);
        assertEquals("Chleb|1|4.5;Chleb|1|4.5;", rows("SELECT item_name, quantity, price FROM sale_details_item"));
        // 2 × 4.50 = 9.00. The customer display command is awaited as well, because it arrives
        // separately from the total.
        waitFor(() -> total().equals("9.00") && !printer.received("!d").isEmpty());
        assertTrue(printer.received("$d").toString().contains("SUMA                    9.00"));
        assertEquals("[Chleb]", printer.received("!d").get(0).fields.toString());
        assertEquals("9.00", text(activity.findViewById(R.id.tvSumValue)));   // the title bar's SUMA
    }

    @Test
    public void towaryOpensProductListAndThePickIsAdded() throws Exception {
        addPlu("Mleko", 3.2, -1);
        // The tax number is set before the pick so that the last assertion can show the pick
        // clears it.
        SaleActivity.obtainViewModel(activity).nip.setValue("5260250995");
        pressKey(0);
        PluListActivity list = SaleStart.next(activity, PluListActivity.class);
        RecyclerView plu = list.findViewById(R.id.recyclerViewListPlu);
        plu.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(list.isFinishing());
        waitFor(() -> lines().getAdapter().getItemCount() == 1 && total().equals("3.20"));
        assertEquals("Mleko|1|3.2;", rows("SELECT item_name, quantity, price FROM sale_details_item"));
        assertEquals("", SaleActivity.obtainViewModel(activity).nip.getValue());   // a pick clears the tax number
    }

    @Test
    public void lineEditsPriceQuantityDiscountsDeletePlusMinusSwipe() throws Exception {
        sell("Ser", 10, 2);
        // The second argument picks the line action. Action 1 sets the price to 12.5, action 2
        // sets the quantity to 3, action 3 gives row 0 a 10 percent discount and action 4 gives
        // row 1 a discount of 2.
        edit(0, 1);
        clearInput();
        type("12.5");
        ok();
        edit(0, 2);
        clearInput();
        type("3");
        ok();
        edit(0, 3);
        type("10");
        ok();
        edit(1, 4);
        type("2");
        ok();
        waitFor(() -> total().equals("41.75"));
        // Row 0: 3 × 12.5 = 37.5 less 10% gives 33.75, stored with discount_type 2. Row 1: 10 − 2
        // = 8, stored with discount_type 1. Together they make 41.75.
        assertEquals("3|12.5|2|10|0|33.75;1|10|1|0|2|8;", rows(LINES));

        // Plus raises row 0 to 4 × 12.5 = 50, less 10% gives 45, plus 8 makes 53.00; minus brings
        // it back to 41.75.
        click(lines().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgButtonPlus));
        waitFor(() -> total().equals("53.00"));
        click(lines().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgButtonMinus));
        waitFor(() -> total().equals("41.75"));

        // Action 5 asks for confirmation before deleting. The positive button removes row 1, which
        // leaves 33.75.
        edit(1, 5);
        click(((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> total().equals("33.75"));
        assertEquals("3|12.5|2|10|0|33.75;", rows(LINES));

        swipeLeft(lines().findViewHolderForAdapterPosition(0).itemView);
        waitFor(() -> total().equals("0.00"));
        assertEquals("", rows(LINES));
    }

    /** The price screen opens on the line's unit price, so OK without typing keeps it. */
    @Test
    public void priceScreenOpensOnUnitPrice() throws Exception {
        sell("Ser", 10, 1);
        edit(0, 2);
        clearInput();
        type("3");
        ok();
        waitFor(() -> total().equals("30.00"));
        edit(0, 1);
        ok();
        // Nothing changes that could be waited on, so a fixed sleep and an idle stand in for
        // waitFor before the row is read. The price stays 10, so the sum is 3 × 10 = 30.
        Thread.sleep(1000);
        idle();
        assertEquals("3|10|30;", rows("SELECT quantity, price, sum_to_pay FROM sale_details_item"));
    }

    /** A cancelled discount dialog comes back on the next press of its key. */
    @Test
    public void discountDialogShowsAgainAfterCancel() throws Exception {
        sell("Ser", 10, 1);
        pressKey(1);
        Dialog cancelled = dialog();
        cancelled.cancel();
        idle();
        pressKey(1);
        // A new dialog must appear; showing the cancelled instance again would fail this check.
        assertTrue(dialog() != cancelled && dialog().isShowing());
    }

    @Test
    public void receiptDiscountPercentThenAmount() throws Exception {
        sell("Ser", 10, 2);
        pressKey(1);
        click(dialog().findViewById(R.id.radioButton));
        type("10");
        ok();
        // 10% off 20 gives 18.00.
        waitFor(() -> total().equals("18.00"));
        pressKey(1);
        click(dialog().findViewById(R.id.radioButton2));
        type("5");
        ok();
        // 15.00 is 20 − 5, so the amount discount replaces the percent discount instead of
        // stacking on the 18.
        waitFor(() -> total().equals("15.00"));

        payByTransfer();
        assertEquals("[2, kasjer1, , 20.00, 0, 5.0, 0, 0]", printer.received("$y").get(0).fields.toString());
        // The header holds quantity 2, payment_type 8, discount_type 3 and 15 to pay.
        assertEquals("2|8|3|15;", rows("SELECT quantity, payment_type, discount_type, sum_to_pay FROM receipts_header"));
        // The 5 is shared equally over two lines of 10, so each line pays 7.5.
        assertEquals("7.5;7.5;", rows("SELECT sum_to_pay FROM receipts"));
    }

    @Test
    public void customerTaxNumberRefusedWhenWrongThenPrinted() throws Exception {
        sell("Ser", 10, 1);
        pressKey(3);
        type("123");
        // The negative answer is queued for the error alert that the wrong number raises.
        ModalDialogs.answer(DialogInterface.BUTTON_NEGATIVE);
        ok();
        assertEquals(activity.getString(R.string.wpisano_bledny_nip), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // A refused number leaves the stored tax number empty.
        assertEquals("", SaleActivity.obtainViewModel(activity).nip.getValue());
        clearInput();
        type("5260250995");
        ok();
        assertEquals("5260250995", SaleActivity.obtainViewModel(activity).nip.getValue());

        payByTransfer();
        assertEquals("[5260250995]", printer.received("$h").get(0).fields.toString());
    }

    @Test
    public void cashTenderedChangePrintedSavedCartEmptied() throws Exception {
        sell("Chleb", 4.5, 2);
        pressKey(4);
        // btnCash in the dialog opens cash entry; the second btnCash, in frameSaleItem, confirms
        // the 10 typed.
        click(dialog().findViewById(R.id.btnCash));
        type("10");
        click(activity.findViewById(R.id.frameSaleItem).findViewById(R.id.btnCash));
        waitFor(() -> !rows("SELECT * FROM receipts_header").isEmpty() && total().equals("0.00"));

        // One "$l" command is recorded for each of the two cart rows.
        assertEquals(2, printer.received("$l").size());
        assertEquals("[Chleb A, 1.0 szt, A, 4.50, 4.50]", printer.received("$l").get(0).fields.toString());
        assertEquals("[10, Gotówka]", printer.received("$b").get(0).fields.toString());
        assertEquals("[2, kasjer1, , 9.00, 0, 0, 10.000, 0]", printer.received("$y").get(0).fields.toString());
        // The saved header has id 1, and both receipt rows point to it through header_no.
        assertEquals("1|2|0|9;", rows("SELECT id, quantity, payment_type, sum_to_pay FROM receipts_header"));
        assertEquals("Chleb|4.5|0|1;Chleb|4.5|0|1;", rows("SELECT item_name, price, payment_type, header_no FROM receipts"));
        // The change is 10 − 9.00 = 1.00.
        assertEquals("Reszta 1.00 zł", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertEquals("", rows(LINES));
    }

    @Test
    public void cardStartsPaymentAppAndItsAnswerPrints() throws Exception {
        sell("Ser", 12.5, 1);
        pressKey(4);
        click(dialog().findViewById(R.id.btnCard));
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals("pt.sibs.android.mpos.sibsPagamentosPLQLY.NexGo", pay.getComponent().getPackageName());
        Bundle data = pay.getBundleExtra("DATA_MPOS");
        // The amount is sent in hundredths: 12.50 × 100 = 1250. The JSON is Base64-encoded inside
        // the DATA_MPOS bundle.
        assertEquals("{\"ammount\":\"1250\",\"reference\":\"\"}", new String(Base64.decode(data.getString("BASE64REFERENCE"), 0)));
        // an answer without a status is passed over
        shadowOf(activity).receiveResult(pay, Activity.RESULT_OK, new Intent().putExtra("CALL_IN_ERROR", ""));
        // After an answer is passed over, the payment dialog has to be opened again to retry.
        pressKey(4);
        click(dialog().findViewById(R.id.btnCard));
        pay = shadowOf(activity).getNextStartedActivity();
        // the customer cancels in the payment app: nothing is printed, and the card payment is started again
        shadowOf(activity).receiveResult(pay, Activity.RESULT_CANCELED, new Intent().putExtra("CALL_IN_STATUS", "UserCancelled"));
        idle();
        assertEquals(activity.getString(R.string.alert_smartpos_operacja_odrzucona_przez_uzytkownika), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertTrue(printer.received("$h").isEmpty());
        pressKey(4);
        click(dialog().findViewById(R.id.btnCard));
        pay = shadowOf(activity).getNextStartedActivity();

        shadowOf(activity).receiveResult(pay, Activity.RESULT_OK, new Intent().putExtra("CALL_IN_STATUS", "Success"));
        waitFor(() -> !rows("SELECT * FROM receipts_header").isEmpty() && total().equals("0.00"));
        assertEquals("[12.50, ]", printer.received("$b").get(0).fields.toString());
        // Param 1 of "$b" is 1 for a card, the same value as the header's payment_type.
        assertEquals(1, printer.received("$b").get(0).param(1));
        assertEquals("1|1|12.5;", rows("SELECT quantity, payment_type, sum_to_pay FROM receipts_header"));
    }

    @Test
    public void transferPrintsAndSaves() throws Exception {
        sell("Ser", 10, 1);
        payByTransfer();
        assertEquals("[10.00, ]", printer.received("$b").get(0).fields.toString());
        // For a transfer the same param is 8.
        assertEquals(8, printer.received("$b").get(0).param(1));
        assertEquals("1|8|10;", rows("SELECT quantity, payment_type, sum_to_pay FROM receipts_header"));
        waitFor(() -> total().equals("0.00"));
        assertEquals("", rows(LINES));
    }
}
