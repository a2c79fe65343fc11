package pl.aldelin.bill.ecreft;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import pl.aldelin.bill.ModalDialogs;
import pl.aldelin.bill.R;
import pl.aldelin.bill.data.FunctionKey;
import pl.aldelin.bill.data.Plu;
import pl.aldelin.bill.data.local.ECRDatabase;
import pl.aldelin.bill.stub.PrinterStandIn;
import pl.aldelin.bill.ui.sale.SaleActivity;
import pl.aldelin.bill.ui.sale.SaleDetailsFragment;

/** Paying by card, the terminal's branch: a card payment goes to the terminal (S1), and its end (S2) decides the receipt. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ModalDialogs.class)
public class EftPaymentTest extends EftScreen {

    /**
     * The function-key grid: child 5 is the product's key and child 4 opens the payment dialog.
     */
    RecyclerView keys;

    /** The program with the terminal configured and a product at 4.35 sold by key 6. */
    @Before
    public void sellProduct() throws Exception {
        // The terminal settings are written before startSale, so they already exist when the sale
        // screen is created.
        configureTerminal();
        startSale();
        ECRDatabase db = ECRDatabase.getDatabase(activity);
        db.getPluDao().insertPlu(new Plu("5900000000435", "", "", "Kawa", 4.35, "A", 0, 0, 0, "szt", 0, 1, "", 0, 0));
        // Index 5 of the stored keys is the sixth key, the same one the grid shows at child 5.
        FunctionKey key = db.getFunctionKeysDao().getFunctionKeys2().get(5);
        key.setEan("5900000000435");
        key.setIsPlu(1);
        key.setName("Kawa");
        db.getFunctionKeysDao().updateFunctionKey(key);
        keys = activity.findViewById(R.id.rvFunctionsKey);
        // Waits until the grid rebinds the updated key (the name is compared ignoring case) before
        // the key is clicked.
        waitFor(() -> "Kawa".equalsIgnoreCase(((TextView) keys.getChildAt(5).findViewById(R.id.tvText)).getText().toString()));
        keys.getChildAt(5).findViewById(R.id.rlBackground).performClick();
        waitFor(() -> "4.35".equals(SaleActivity.obtainViewModel(activity).totalSumValue.getValue()));
    }

    private void payByCard() {
        keys.getChildAt(4).findViewById(R.id.rlBackground).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCard).performClick();
        idle();
    }

    @Test
    public void cardPaidAtTerminalPrintsCardReceipt() throws Exception {
        payByCard();
        // Waits for the printer's "$y" command and a row in receipts before checking the receipt.
        waitFor(() -> !printer.received("$y").isEmpty() && rows(activity, "SELECT id FROM receipts").length() > 0);

        assertEquals("S", terminal.received("S1").get(0).fields.get(0));
        // S1 carries the amount in grosz, 4.35 × 100 = 435, in field 3, while field 0 holds "S".
        assertEquals("435", terminal.received("S1").get(0).fields.get(3));
        PrinterStandIn.Command payment = printer.received("$b").get(0);
        // The printer's "$b" command carries params [0, 1] and the amount 4.35 as its first field.
        assertEquals("[0, 1]", payment.params.toString());
        assertEquals("4.35", payment.fields.get(0));
        // The header is saved with payment_type 1 and the total 4.35.
        assertEquals("1|4.35;", rows(activity, "SELECT payment_type, sum_to_pay FROM receipts_header"));
        assertEquals("Kawa|4.35;", rows(activity, "SELECT item_name, sum_to_pay FROM receipts"));
    }

    @Test
    public void refusedCardPrintsNothingAndSaysWhy() throws Exception {
        terminal.refuse = true;
        ModalDialogs.answer(BUTTON_POSITIVE);
        payByCard();
        waitFor(() -> terminal.received("ACK").size() == 2);   // the app's ACKs of I1 and S2
        waitFor(() -> "Odmowa autoryzacji".equals(dialogMessage()));

        assertTrue(printer.received("$h").isEmpty());
        assertEquals("", rows(activity, "SELECT id FROM receipts_header"));
    }

    /** An invoice paid by card asks the terminal for the total in grosz, rounded: 4.35 is 435. */
    @Test
    public void cardInvoiceAsksTerminalForTheTotalInGrosz() throws Exception {
        keys.getChildAt(4).findViewById(R.id.rlBackground).performClick();
        idle();
        ((CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.chbInvoice)).setChecked(true);
        // With the invoice box ticked, the card button first leads to the buyer form instead of
        // going straight to the terminal.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCard).performClick();
        idle();
        // Waits until the invoice form has appeared in the sale item frame.
        waitFor(() -> activity.findViewById(R.id.frameSaleItem).findViewById(R.id.editTextNip) != null);
        View form = activity.findViewById(R.id.frameSaleItem);
        ((EditText) form.findViewById(R.id.editTextNip)).setText("1234563218");
        ((EditText) form.findViewById(R.id.editTextName)).setText("Jan Nowak");
        ((EditText) form.findViewById(R.id.editTextStreet)).setText("Leśna");
        ((EditText) form.findViewById(R.id.editTextStreetNo)).setText("5");
        ((EditText) form.findViewById(R.id.editTextPostCode)).setText("20-001");
        ((EditText) form.findViewById(R.id.editTextCity)).setText("Lublin");
        // Submitting the filled form is what sends S1, still with the total in grosz: 435.
        form.findViewById(R.id.button).performClick();
        waitFor(() -> !terminal.received("S1").isEmpty());

        assertEquals("435", terminal.received("S1").get(0).fields.get(3));
    }

    /** S2's amount must be the receipt total in grosz: any other amount prints nothing and reports the payment error. */
    @Test
    public void s2AmountOtherThanTotalIsPaymentError() throws Exception {
        ModalDialogs.answer(BUTTON_POSITIVE);
        // Calls the end-of-payment handler directly with 434, one grosz short of 435, so the
        // amount check fails.
        SaleDetailsFragment.printECREFTReceipt("434");
        idle();

        assertEquals(activity.getString(R.string.blad_platnosci), dialogMessage());
        assertTrue(printer.received("$h").isEmpty());
    }
}
