/*
 * Checks the refusals the sale jobs make and the arithmetic behind receipt discounts, using the
 * SaleScreen helpers, Globals limits and toasts. The first test sends discounts beyond a line or
 * the receipt, then calls SaleViewModel's share-out methods directly. The second test lowers
 * maxReceiptValue and maxLineReceipt and raises the line limit back between steps. The third test
 * points the printer at a port where nothing listens so that printing fails, then restores the
 * saved port and pays normally.
 */
package pl.aldelin.bill.ui.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import pl.aldelin.bill.R;
import pl.aldelin.bill.SaleStart;
import pl.aldelin.bill.data.Globals;
import pl.aldelin.bill.printer.FiscalPrinterException;
import pl.aldelin.bill.printer.FiscalPrinterProtocol;

/** The rules the sale jobs rest on: discount arithmetic and bounds, receipt limits, a failed print. */
@RunWith(RobolectricTestRunner.class)
public class SaleRulesTest extends SaleScreen {

    @Test
    public void discountsBeyondTheLineOrReceiptAreRefusedAndReceiptDiscountIsSharedOut() throws Exception {
        sell("Ser", 10, 2);
        String refused = activity.getString(R.string.blad_rabatu);
        edit(0, 3);
        // 150% is more than the whole line, 25 is more than the line value of 10, and 30 is more
        // than the receipt of 20. Each is refused with a toast, and buttonAnuluj closes the input.
        type("150");
        ok();
        assertEquals(refused, ShadowToast.getTextOfLatestToast());
        // The toast is reset so that the next assertion cannot pass on the previous toast.
        ShadowToast.reset();
        click(activity.findViewById(R.id.buttonAnuluj));
        edit(0, 4);
        type("25");
        ok();
        assertEquals(refused, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        click(activity.findViewById(R.id.buttonAnuluj));
        pressKey(1);
        click(dialog().findViewById(R.id.radioButton2));
        type("30");
        ok();
        assertEquals(refused, ShadowToast.getTextOfLatestToast());
        click(activity.findViewById(R.id.buttonAnuluj));
        waitFor(() -> total().equals("20.00"));
        // After the refusals no discount is stored and the total stays 20.
        assertEquals("0|0|0;0|0|0;", rows("SELECT discount_type, discount_percent, discount_amount FROM sale_details_item"));

        // a receipt discount reaches the rows line by line: a percent rounded half-even, an amount in proportion
        SaleViewModel sale = SaleActivity.obtainViewModel(activity);
        // The delta of 0 demands an exact match with the rounded value.
        assertEquals(1.13, sale.calcDiscountPositionPercent(1.25, 10), 0);
        // This fits a line of 20 in a receipt of 50 taking 20/50 of a discount of 5, which is 2,
        // leaving 18.
        assertEquals(18.0, sale.calcDiscountPositionAmount(50, 20, 5), 0);
    }

    @Test
    public void receiptLimitsOnValueAndLines() throws Exception {
        // Set before the sale, so the two lines of 8 fill the line limit and leave 4 of value
        // room.
        Globals.maxReceiptValue = 20;
        Globals.maxLineReceipt = 2;
        sell("Ser", 8, 2);
        pressKey(5);                          // a third line: ignored
        Globals.maxLineReceipt = 255;
        // The line limit is lifted, so only the value limit of 20 refuses this line.
        pressKey(5);                          // 16 + 8 > 20
        assertEquals(activity.getString(R.string.nie_mozna_przekroczyc), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // Plus on a line would also bring the total to 24, so it is refused the same way.
        click(lines().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgButtonPlus));
        assertEquals(activity.getString(R.string.nie_mozna_przekroczyc), ShadowToast.getTextOfLatestToast());
        waitFor(() -> total().equals("16.00"));
        assertEquals("1;1;", rows("SELECT quantity FROM sale_details_item"));

        // Key 4 is the total key; with a limit of 1 it refuses the two-line receipt.
        Globals.maxLineReceipt = 1;           // RAZEM refuses a receipt of more lines
        pressKey(4);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(activity.getString(R.string.zbyt_duza_liczba_pozycji)));
        Globals.maxLineReceipt = 255;
        pressKey(4);
        click(dialog().findViewById(R.id.btnCash));
        // 30 is above the maxReceiptValue of 20, so the payment is refused and nothing is printed.
        type("30");                           // more tendered than a receipt may hold
        click(activity.findViewById(R.id.frameSaleItem).findViewById(R.id.btnCash));
        assertEquals(activity.getString(R.string.zbyt_duza_kwota_wplaty), ShadowToast.getTextOfLatestToast());
        assertTrue(printer.received("$h").isEmpty());
    }

    @Test
    public void failedPrintLeavesReceiptUnsavedAndTheNextPrintWorks() throws Exception {
        sell("Ser", 10, 1);
        // The current port is saved so that the last step can restore it.
        int port = activity.getSharedPreferences("printer", 0).getInt("PrinterPort", 0);
        activity.getSharedPreferences("printer", 0).edit().putInt("PrinterPort", 1).commit();   // nothing listens
        // Closes the current printer socket, so the next print has to connect to the new port.
        new FiscalPrinterProtocol().DisconnectSocket();
        pressKey(4);
        click(dialog().findViewById(R.id.btnPrzelew));
        SaleStart.settle();
        // The expected text is built from the exception itself, not written out.
        String noPrinter = new FiscalPrinterException(FiscalPrinterException.OFP_ERR_NO_PRINTER).getMessage();
        assertEquals(noPrinter, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // After the failure no header is saved and the cart line is kept.
        assertEquals("", rows("SELECT * FROM receipts_header"));
        assertEquals("1;", rows("SELECT quantity FROM sale_details_item"));
        // so is a card receipt printed with no payment terminal
        Globals.TERMINAL_APP = false;
        try {
            ShadowAlertDialog.reset();
            pressKey(4);
            click(dialog().findViewById(R.id.btnCard));
            SaleStart.settle();
            assertEquals(noPrinter, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        } finally {
            Globals.TERMINAL_APP = true;
        }

        activity.getSharedPreferences("printer", 0).edit().putInt("PrinterPort", port).commit();
        payByTransfer();
        assertEquals("1|8|10;", rows("SELECT quantity, payment_type, sum_to_pay FROM receipts_header"));
        // Exactly one "$y" command is recorded, so neither failed attempt added one.
        assertEquals(1, printer.received("$y").size());
    }
}
