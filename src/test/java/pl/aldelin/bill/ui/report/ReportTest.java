/*
 * Checks the sales-per-item, receipts and invoice report screens against rows inserted straight
 * into start.repository. sale writes one receipt header and its lines, and sales seeds five
 * receipts: three dated today and two on 5 and 6 March 2024. Each screen is built from the Intent
 * that its newInstance returns for start.sale and opens on today's range. pickRange then drives
 * SaleReportDialog and hands its result back so that the report reloads for March. The assertions
 * read the RecyclerView row texts, the four payment totals and, for the sales report, the
 * printout.
 */
package pl.aldelin.bill.ui.report;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static pl.aldelin.bill.SaleStart.settle;

import android.app.Activity;
import android.content.Intent;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import pl.aldelin.bill.ModalDialogs;
import pl.aldelin.bill.R;
import pl.aldelin.bill.SaleStart;
import pl.aldelin.bill.data.HeaderInvoice;
import pl.aldelin.bill.data.HeaderReceipts;
import pl.aldelin.bill.data.Receipts;

/** The sales, receipts and invoice reports, opened as the main menu's report leaves open them, on rows that earlier sales wrote. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi", shadows = ModalDialogs.class)
public class ReportTest {

    /**
     * Matches the date prefix written into today's rows and the range label that each report opens
     * on.
     */
    static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    /**
     * The payment_type values stored in the rows; the sale tests read 1 back for a card and 8 for
     * a transfer.
     */
    static final int CASH = 0, CARD = 1, TRANSFER = 8;

    SaleStart start;

    @Before
    public void setUp() throws Exception {
        start = new SaleStart();
    }

    @After
    public void tearDown() {
        start.close();
    }

    /** One receipt as a sale writes it: the header, then a row per line (value = price x quantity). */
    void sale(String date, int payment, Object... lines) {
        // lines is a flat list of triples: name, quantity, price. Quantity and price must be
        // passed as doubles such as 2.0, or the (double) casts throw ClassCastException. For
        // example, Mleko 2.0 × 3.5 plus chleb 1.0 × 4.2 gives a total of 11.2.
        double total = 0;
        for (int i = 0; i < lines.length; i += 3)
            total += (double) lines[i + 1] * (double) lines[i + 2];
        // The header's line count is lines.length / 3. The id it returns is written into each line
        // row as a string, which links the rows to this header.
        long id = start.repository.insert(new HeaderReceipts(0, lines.length / 3, 0, 0.0, total, 0.0, total, date, payment));
        for (int i = 0; i < lines.length; i += 3) {
            double quantity = (double) lines[i + 1], price = (double) lines[i + 2];
            // i steps by 3, so the lines get positions 0, 3, 6 and so on. The row value is price ×
            // quantity.
            Receipts r = new Receipts(0, i, (String) lines[i], "0", quantity, price, "B", price, id + "", price * quantity, "szt", payment);
            r.sale_date = date;
            start.repository.insert(r);
        }
    }

    void sales() throws Exception {
        sale(TODAY + " 09:15", CASH, "Mleko", 2.0, 3.5, "chleb", 1.0, 4.2);
        sale(TODAY + " 10:30", CARD, "Mleko", 1.0, 3.5);
        sale(TODAY + " 11:45", TRANSFER, "Jajka", 1.0, 12.0);
        sale("2024-03-05 12:00", CASH, "Kawa", 1.0, 20.0);
        sale("2024-03-06 08:00", CARD, "Kawa", 1.0, 20.0);
        // Polls until all six line rows are listed: two from the first receipt and one from each
        // of the other four.
        SaleStart.await(() -> start.repository.getAllReceiptsList().size() == 6);
    }

    <T extends Activity> T open(Intent leaf, Class<T> type) throws Exception {
        T activity = Robolectric.buildActivity(type, leaf).setup().get();
        // Lets loading triggered by setup finish before any text is read.
        settle();
        return activity;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The rows shown, each as its views' texts. */
    static String rows(Activity a, int... ids) {
        // For each attached child it appends the text of each id followed by a space, then turns
        // the last space into '|', giving for example "Kawa 2 40.00|". The method needs at least
        // one id per call. With no children it returns an empty string.
        RecyclerView rv = a.findViewById(R.id.recyclerViewListReceipts);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < rv.getChildCount(); i++) {
            for (int id : ids)
                s.append(((TextView) rv.getChildAt(i).findViewById(id)).getText()).append(' ');
            s.setCharAt(s.length() - 1, '|');
        }
        return s.toString();
    }

    static void click(Activity a, int id) throws Exception {
        a.findViewById(id).performClick();
        settle();
    }

    /** Taps the range "from" label, sets SaleReportDialog's pickers and hands its result back. */
    static void pickRange(Activity report, int fromDay, int toDay, int month, int year) throws Exception {
        click(report, R.id.textViewReceiptsFrom);
        // The click on the "from" label is expected to start SaleReportDialog for a result; its
        // intent is reused to build the dialog.
        ShadowActivity.IntentForResult started = shadowOf(report).getNextStartedActivityForResult();
        SaleReportDialog dialog = Robolectric.buildActivity(SaleReportDialog.class, started.intent).setup().get();
        int[] ids = {R.id.picker_year_from, R.id.picker_month_from, R.id.picker_day_from, R.id.picker_year_to, R.id.picker_month_to, R.id.picker_day_to};
        // Both ends share the same year and month, so the range always lies inside one month.
        int[] values = {year, month, fromDay, year, month, toDay};
        for (int i = 0; i < ids.length; i++)
            ((NumberPicker) dialog.findViewById(ids[i])).setValue(values[i]);
        click(dialog, R.id.buttonOk);
        // Hands the dialog's result code and intent to the report as if the system were returning
        // them, then settles so that the reload finishes.
        shadowOf(report).receiveResult(started.intent, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        settle();
    }

    /**
     * The order is total, cash, card, transfer. The transfer view id is passed in because the
     * receipts screen uses textVieTransfer as its id.
     */
    static String sums(Activity report, int transfer) {
        return text(report, R.id.textViewSum) + " " + text(report, R.id.textViewCash) + " " + text(report, R.id.textViewCard) + " " + text(report, transfer);
    }

    /** Today's sales summed per item and per payment type, sorted, another range, printed. */
    @Test
    public void salesPerItem() throws Exception {
        sales();
        ReceiptsListSaleItemActivity report = open(ReceiptsListSaleItemActivity.newInstance(start.sale), ReceiptsListSaleItemActivity.class);
        assertEquals(TODAY, text(report, R.id.textViewReceiptsFrom));
        // 26.70 is 11.20 cash + 3.50 card + 12.00 transfer.
        assertEquals("26.70 11.20 3.50 12.00", sums(report, R.id.textViewTransfer));
        click(report, R.id.buttonReceiptsOrderByPrice);
        // Sorted by value, highest first. Mleko merges two receipts into a count of 3 and a value
        // of 10.50 (2 × 3.5 + 1 × 3.5).
        assertEquals("Jajka 1 12.00|Mleko 3 10.50|chleb 1 4.20|", rows(report, R.id.textViewName, R.id.textViewCount, R.id.textViewPrice));
        click(report, R.id.buttonReceiptsOrderByCount);
        assertEquals("Mleko", rows(report, R.id.textViewName).split("\\|")[0]);
        click(report, R.id.buttonReceiptsOrderByName);
        // By name, Mleko and Jajka come before chleb, so capitals sort ahead of lower case.
        assertEquals("Mleko|Jajka|chleb|", rows(report, R.id.textViewName));

        pickRange(report, 1, 31, 3, 2024);
        assertEquals("2024-03-01 2024-03-31", text(report, R.id.textViewReceiptsFrom) + " " + text(report, R.id.textViewReceiptsTo));
        // The two Kawa receipts, on 5 and 6 March, merge into one row with a count of 2 and a
        // value of 40.00. The cash and card totals are 20 each.
        assertEquals("Kawa 2 40.00|", rows(report, R.id.textViewName, R.id.textViewCount, R.id.textViewPrice));
        assertEquals("40.00 20.00 20.00 0.00", sums(report, R.id.textViewTransfer));

        ModalDialogs.answer(BUTTON_POSITIVE);
        click(report, R.id.buttonSalePrinter);
        // Each printed line appears here ended by '|', and empty lines show up as "||".
        assertEquals("Raport sprzedaży||Za okres: 2024-03-01 - 2024-03-31||Nazwa Ilość Wartość||Kawa 2 40.00||Pozycji: 1|"
                + "Razem pozycji: 2.00|SUMA: 40.00|GOTÓWKA: 20.00|KARTA: 20.00|PRZELEW: 0.00|", start.printout());
    }

    /** Today's receipts (number, time, lines, total), sums by payment type, sorting, another range. */
    @Test
    public void receiptsList() throws Exception {
        sales();
        ReceiptsHeaderListActivity report = open(ReceiptsHeaderListActivity.newInstance(start.sale), ReceiptsHeaderListActivity.class);
        int[] row = {R.id.textViewNo, R.id.textViewDate, R.id.textViewPoz, R.id.textViewVal};
        // The default order is newest first, numbered 1 to 3; ordering by date later reverses it.
        assertEquals("1 " + TODAY + " 11:45 1 12.00|2 " + TODAY + " 10:30 1 3.50|3 " + TODAY + " 09:15 2 11.20|", rows(report, row));
        assertEquals("26.70 11.20 3.50 12.00", sums(report, R.id.textVieTransfer));
        click(report, R.id.buttonReceiptsOrderByPrice);
        // The first press sorts by value ascending and the second press reverses it.
        assertEquals("3.50|11.20|12.00|", rows(report, R.id.textViewVal));
        click(report, R.id.buttonReceiptsOrderByPrice);
        assertEquals("12.00|11.20|3.50|", rows(report, R.id.textViewVal));
        click(report, R.id.buttonReceiptsOrderByQuantity);
        // Sorted by line count, the only two-line receipt comes third.
        assertEquals("2", rows(report, R.id.textViewPoz).split("\\|")[2]);
        click(report, R.id.buttonReceiptsOrderByDate);
        assertEquals("1 " + TODAY + " 09:15 2 11.20", rows(report, row).split("\\|")[0]);

        pickRange(report, 5, 5, 3, 2024);   // one whole day: 00:00 to 23:59
        // Only the 5 March receipt falls in the range; the 6 March one is left out.
        assertEquals("1 2024-03-05 12:00 1 20.00|", rows(report, row));
        assertEquals("20.00 20.00 0.00 0.00", sums(report, R.id.textVieTransfer));
    }

    /** Today's invoices with their numbers, sums by payment type, sorting, another range. */
    @Test
    public void invoiceList() throws Exception {
        // The third invoice is dated March 2024, so the default view of today shows only the first
        // two.
        start.repository.insert(new HeaderInvoice(0, 1, 0, 0.0, 120.0, 0.0, 120.0, TODAY + " 10:00", TRANSFER, "FV 1/2026"));
        start.repository.insert(new HeaderInvoice(0, 2, 0, 0.0, 45.5, 0.0, 45.5, TODAY + " 12:00", CARD, "FV 2/2026"));
        start.repository.insert(new HeaderInvoice(0, 1, 0, 0.0, 9.99, 0.0, 9.99, "2024-03-05 12:00", CASH, "FV 7/2024"));
        InvoiceListActivity report = open(InvoiceListActivity.newInstance(start.sale), InvoiceListActivity.class);
        int[] row = {R.id.textViewNo, R.id.textViewDate, R.id.textViewVal};
        // Newest first. The totals are card 45.50 and transfer 120.00, with no cash, so the sum is
        // 165.50.
        assertEquals("FV 2/2026 " + TODAY + " 12:00 45.50|FV 1/2026 " + TODAY + " 10:00 120.00|", rows(report, row));
        assertEquals("165.50 0.00 45.50 120.00", sums(report, R.id.textViewTransfer));
        click(report, R.id.buttonReceiptsOrderByPrice);
        assertEquals("45.50|120.00|", rows(report, R.id.textViewVal));
        click(report, R.id.buttonReceiptsOrderByDate);
        // Ordering by date lists the oldest invoice first.
        assertEquals("FV 1/2026|FV 2/2026|", rows(report, R.id.textViewNo));

        pickRange(report, 1, 31, 3, 2024);
        assertEquals("FV 7/2024 2024-03-05 12:00 9.99|", rows(report, row));
        assertEquals("9.99 9.99 0.00 0.00", sums(report, R.id.textViewTransfer));
    }
}
