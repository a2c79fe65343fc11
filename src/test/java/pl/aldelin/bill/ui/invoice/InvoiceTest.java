package pl.aldelin.bill.ui.invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.aldelin.bill.SaleStart.await;
import static pl.aldelin.bill.SaleStart.settle;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import pl.aldelin.bill.ModalDialogs;
import pl.aldelin.bill.R;
import pl.aldelin.bill.SaleStart;
import pl.aldelin.bill.data.Configuration;
import pl.aldelin.bill.data.FunctionKey;
import pl.aldelin.bill.data.Globals;
import pl.aldelin.bill.data.Plu;
import pl.aldelin.bill.data.local.ECRDatabase;
import pl.aldelin.bill.stub.CustomerDataStandIn;
import pl.aldelin.bill.stub.PrinterStandIn;
import pl.aldelin.bill.ui.report.InvoiceListActivity;

/** Invoices from the payment dialog's invoice box, with the printer and company-data stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi", shadows = ModalDialogs.class)
public class InvoiceTest {

    static final String KNOWN = "6260181591";
    CustomerDataStandIn companies;
    SaleStart start;

    @Before
    public void setUp() throws Exception {
        companies = new CustomerDataStandIn(0, CustomerDataStandIn.DEFAULT_DATA);
        Globals.serverCustomerData = "http://127.0.0.1:" + companies.getPort() + "/";
        start = new SaleStart();
        start.repository.insert(new Plu(null, "0", "0", "Kawa", 12.5, "A", 0, 0, 0, "szt", 0, 0, "1", 0, 0));
        await(() -> start.repository.getPluOrderByName().size() == 1);
        FunctionKey key = start.repository.getFunctionKeyList().get(5);
        // The key is bound to the product by storing the product's index as its EAN and setting
        // isPlu to 1.
        key.setEan("" + start.repository.getPluOrderByName().get(0).getIndex());
        key.setIsPlu(1);
        key.setName("Kawa");
        start.repository.updateItemKeyFunction(key);
        await(() -> "Kawa".contentEquals(((TextView) start.keys.getChildAt(5).findViewById(R.id.tvText)).getText()));
        // The tutorial started by a start without products is cleared, so getNextStartedActivity
        // later returns only the card payment's activity.
        shadowOf(start.sale).clearNextStartedActivities();   // the tutorial of the first start
    }

    @After
    public void tearDown() {
        // start may still be null if setUp failed before it was assigned.
        if (start != null)
            start.close();
        companies.close();
        Globals.serverCustomerData = "http://127.0.0.1:9/";
    }

    View frame() {
        return start.sale.findViewById(R.id.frameSaleItem);
    }

    /**
     * Clicks inside the payment form and lets the click's work run.
     */
    void click(int id) throws Exception {
        frame().findViewById(id).performClick();
        settle();
    }

    void type(int id, String text) {
        ((EditText) frame().findViewById(id)).setText(text);
    }

    String text(int id) {
        return ((TextView) frame().findViewById(id)).getText().toString();
    }

    static String alert() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** Sells the product, RAZEM opens the payment dialog: invoice box ticked, then the payment button. */
    void payWithInvoice(int button) throws Exception {
        // Cleared so that the received calls below see only this payment's commands.
        start.printer.commands.clear();
        // Key 5 sells the product. Key 4 (RAZEM) opens the payment dialog, whose invoice box is
        // ticked before the payment button is pressed.
        start.keys.getChildAt(5).findViewById(R.id.rlBackground).performClick();
        settle();
        start.keys.getChildAt(4).findViewById(R.id.rlBackground).performClick();
        settle();
        ((CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.chbInvoice)).setChecked(true);
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        settle();
    }

    /** Types the NIP and presses "get data", until the lookup has answered. */
    void lookUp(String nip) throws Exception {
        // The NIP box appears only once the invoice form has been shown.
        await(() -> frame().findViewById(R.id.editTextNip) != null);
        type(R.id.editTextNip, nip);
        // The old alerts are dropped, so the wait below ends on this lookup's own alert or on the
        // filled-in name.
        ShadowAlertDialog.reset();
        click(R.id.buttonNip);
        await(() -> text(R.id.editTextName).length() > 0 || ShadowAlertDialog.getLatestAlertDialog() != null);
    }

    /** Once printed and the cart emptied: the invoice opening ($h) the printer got last, its fields joined by '/'. */
    String printed() throws Exception {
        // The invoice counts as done once the printer has the receipt's close ($y) and
        // sale_details_item is empty. The last $h is the one for this invoice, because
        // payWithInvoice clears the commands.
        await(() -> !start.printer.received("$y").isEmpty() && rows("SELECT item_name FROM sale_details_item").isEmpty());
        List<PrinterStandIn.Command> opened = start.printer.received("$h");
        return String.join("/", opened.get(opened.size() - 1).fields);
    }

    /** The rows of a query, columns joined by '|', rows by ';'. */
    String rows(String sql) {
        // For example, two rows (a, b) and (c, d) give "a|b;c|d;". An empty result gives "".
        StringBuilder sb = new StringBuilder();
        try (Cursor c = ECRDatabase.getDatabase(start.app).getOpenHelper().getReadableDatabase().query(sql)) {
            while (c.moveToNext()) {
                for (int i = 0; i < c.getColumnCount(); i++)
                    sb.append(i > 0 ? "|" : "").append(c.getString(i));
                sb.append(';');
            }
        }
        return sb.toString();
    }

    /**
     * Today moved by the given number of days, as dd-MM-yyyy. For example, 14 gives the date two
     * weeks ahead.
     */
    static String date(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        return new SimpleDateFormat("dd-MM-yyyy").format(c.getTime());
    }

    /**
     * Calendar.MONTH is 0-based, hence the +1. Count 2 on register 1 gives F/2/<month>/<year>/1.
     */
    static String number(int count, int register) {
        Calendar c = Calendar.getInstance();
        return "F/" + count + "/" + (c.get(Calendar.MONTH) + 1) + "/" + c.get(Calendar.YEAR) + "/" + register;
    }

    @Test
    public void cashCardAndTransferInvoicesPrintedSavedNumberedListed() throws Exception {
        // cash: a known NIP fills the buyer
        payWithInvoice(R.id.btnCash);
        click(R.id.btnCash);
        lookUp(KNOWN);
        assertEquals("Piekarnia Złoty Kłos Sp. z o.o.|Lipowa|12|3|00-950|Warszawa", text(R.id.editTextName) + "|" + text(R.id.editTextStreet)
                + "|" + text(R.id.editTextStreetNo) + "|" + text(R.id.editTextStreetNo2) + "|" + text(R.id.editTextPostCode) + "|" + text(R.id.editTextCity));
        click(R.id.button);
        // The invoice opening carries the number, the street line, the postcode and city, the NIP,
        // the payment date (today for cash) and the payment name.
        assertTrue(printed().startsWith(number(1, 1) + "/Lipowa 12/3/00-950 Warszawa/" + KNOWN + "/" + date(0) + "/Gotówka/"));

        // transfer: the payment days give the payment date on the invoice
        payWithInvoice(R.id.btnPrzelew);
        // With no days typed, OK asks for the number of days.
        click(R.id.btnOk);
        assertEquals(start.app.getString(R.string.podaj_ilosc_dni), alert());
        // Typing 14 days moves the payment date shown to today plus 14.
        type(R.id.editTextDay, "14");
        assertEquals(date(14), text(R.id.text));
        click(R.id.btnOk);
        lookUp(KNOWN);
        click(R.id.button);
        assertTrue(printed().startsWith(number(2, 1) + "/Lipowa 12/3/00-950 Warszawa/" + KNOWN + "/" + date(14) + "/Przelew/"));

        // card: an unknown NIP says so, the buyer is typed; the external app's answer prints it (due today)
        payWithInvoice(R.id.btnCard);
        lookUp("1234563218");
        assertEquals(start.app.getString(R.string.bledny_numer_nip_lub_internetu), alert());
        assertEquals("", text(R.id.editTextName));
        type(R.id.editTextName, "Jan Nowak");
        type(R.id.editTextStreet, "Leśna");
        type(R.id.editTextStreetNo, "5");
        type(R.id.editTextPostCode, "20-001");
        type(R.id.editTextCity, "Lublin");
        click(R.id.button);
        // A card payment starts an external app. Its answer is fed back by hand, and a
        // CALL_IN_STATUS of "Success" prints the invoice.
        Intent pay = shadowOf(start.sale).getNextStartedActivity();
        shadowOf(start.sale).receiveResult(pay, Activity.RESULT_OK, new Intent().putExtra("CALL_IN_STATUS", "Success"));
        assertTrue(printed().startsWith(number(3, 1) + "/Leśna 5/20-001 Lublin/1234563218/" + date(0) + "/Karta/"));
        // payment_type is stored as 0 for cash, 8 for transfer and 1 for card. Each header holds
        // the sale's 12.50, and each invoice line points to its header by header_no.
        await(() -> rows("SELECT invoice_no, payment_type, sum_to_pay FROM invoices_header ORDER BY id")
                .equals(number(1, 1) + "|0|12.5;" + number(2, 1) + "|8|12.5;" + number(3, 1) + "|1|12.5;"));
        await(() -> rows("SELECT item_name, sum_to_pay, header_no FROM invoices ORDER BY id").equals("Kawa|12.5|1;Kawa|12.5|2;Kawa|12.5|3;"));

        // the invoice list (menu 40) shows them
        InvoiceListActivity list = Robolectric.buildActivity(InvoiceListActivity.class, InvoiceListActivity.newInstance(start.sale)).setup().get();
        RecyclerView rv = list.findViewById(R.id.recyclerViewListReceipts);
        await(() -> rv.getAdapter().getItemCount() == 3);
        Set<String> listed = new HashSet<>();
        for (int i = 0; i < rv.getChildCount(); i++)
            listed.add(((TextView) rv.getChildAt(i).findViewById(R.id.textViewNo)).getText().toString());
        // The set compares the shown numbers without depending on the list's order.
        assertEquals(new HashSet<>(Arrays.asList(number(1, 1), number(2, 1), number(3, 1))), listed);
    }

    /** F/count/month/year/register; the count restarts each year and moves on only once an invoice is printed. */
    @Test
    public void numberRestartsEachYearAndAdvancesOnlyWhenPrinted() throws Exception {
        Configuration seller = start.repository.getConfiguration();
        seller.ecr_no = "3";
        seller.bank_no = "61 1090 1014 0000 0712 1981 2874";
        // A count left at 7 from last year: the first invoice this year must be number 1.
        seller.invoice_no = 7;
        seller.invoice_no_year = Calendar.getInstance().get(Calendar.YEAR) - 1;
        start.repository.updateConfiguration(seller);
        await(() -> rows("SELECT invoice_no FROM configuration").equals("7;"));
        payWithInvoice(R.id.btnCard);
        await(() -> frame().findViewById(R.id.editTextNip) != null);
        type(R.id.editTextNip, KNOWN);
        // Without the buyer's data, the form alerts and starts no payment.
        click(R.id.button);
        assertEquals(start.app.getString(R.string.nie_wypelniono_wymaganych_danych), alert());
        assertEquals(null, shadowOf(start.sale).getNextStartedActivity());
        lookUp(KNOWN);
        click(R.id.button);
        Intent pay = shadowOf(start.sale).getNextStartedActivity();
        // an answer without a status is passed over
        shadowOf(start.sale).receiveResult(pay, Activity.RESULT_OK, new Intent().putExtra("CALL_IN_ERROR", ""));
        // The invoice button has to be pressed again to start a new payment.
        click(R.id.button);
        pay = shadowOf(start.sale).getNextStartedActivity();
        // A "Declined" answer shows an error and prints no invoice.
        shadowOf(start.sale).receiveResult(pay, Activity.RESULT_OK, new Intent().putExtra("CALL_IN_STATUS", "Declined"));
        settle();
        assertEquals(start.app.getString(R.string.blad_operacji), alert());
        assertTrue(start.printer.received("$h").isEmpty());
        click(R.id.button);
        pay = shadowOf(start.sale).getNextStartedActivity();
        shadowOf(start.sale).receiveResult(pay, Activity.RESULT_OK, new Intent().putExtra("CALL_IN_STATUS", "Success"));
        // The number restarts at 1 and uses the configured register 3.
        assertTrue(printed().startsWith(number(1, 3) + "/"));
        // The second $w text line carries the configured bank account.
        assertEquals("[61 1090 1014 0000 0712 1981 2874]", start.printer.received("$w").get(1).fields.toString());
        // After printing, the configuration holds 2 as the next number and this year as its year.
        await(() -> rows("SELECT invoice_no, invoice_no_year FROM configuration").equals("2|" + Calendar.getInstance().get(Calendar.YEAR) + ";"));
    }

    /** The payment date is today plus the days typed, each time from today; nothing or no number gives today. */
    @Test
    public void paymentDateIsTodayPlusDays() throws Exception {
        payWithInvoice(R.id.btnPrzelew);
        assertEquals(date(0), text(R.id.text));
        // Typing 14 and then 400 gives today plus 400, not 414: each value is counted from today.
        type(R.id.editTextDay, "14");
        type(R.id.editTextDay, "400");
        assertEquals(date(400), text(R.id.text));
        type(R.id.editTextDay, "");
        assertEquals(date(0), text(R.id.text));
        // A number too long for an int gives today, the same as an empty box.
        type(R.id.editTextDay, "99999999999");
        assertEquals(date(0), text(R.id.text));
    }

    /** No answer from the company-data service: its error is shown and the waiting dialog closes. */
    @Test
    public void lookupErrorIsShown() throws Exception {
        // An address where no answer is expected, so the lookup fails.
        Globals.serverCustomerData = "http://127.0.0.1:9/";
        payWithInvoice(R.id.btnCard);
        lookUp(KNOWN);
        // The alert shows the Volley error's own text.
        assertTrue(alert(), alert().startsWith("com.android.volley.NoConnectionError"));
        // Waits until no progress dialog is still showing, so the waiting dialog has closed after
        // the failure.
        await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs())
                if (d instanceof ProgressDialog && d.isShowing())
                    return false;
            return true;
        });
        // The failed lookup fills in nothing.
        assertEquals("", text(R.id.editTextName));
    }
}
