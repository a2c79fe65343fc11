package pl.aldelin.bill.printer;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;

import pl.aldelin.bill.ModalDialogs;
import pl.aldelin.bill.R;
import pl.aldelin.bill.SaleStart;
import pl.aldelin.bill.printer.types.RcpClose;
import pl.aldelin.bill.stub.PrinterStandIn;
import pl.aldelin.bill.ui.services.SetDateTimeActivity;

/** The daily report from the sale screen's key and the printer clock, against the printer stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi", shadows = ModalDialogs.class)
public class PrinterJobsTest {

    SaleStart start;
    FiscalPrinterProtocol protocol = new FiscalPrinterProtocol();

    @Before
    public void setUp() throws Exception {
        start = new SaleStart();
        // The report's parameters and the clock pickers are both expected to show this date and
        // time: 25, 6, 30 and 21:15.
        protocol.setDateTime(2025, 6, 30, 21, 15, 0);
        // a receipt on the printer since its last daily report
        protocol.receiptOpen(false, null);
        protocol.receiptItem(FiscalPrinterProtocolTest.itemWithoutDiscount());
        RcpClose close = new RcpClose();
        close.total = BigDecimal.ONE;
        close.discount_type = 0;
        protocol.receiptClose2(close, "2", "kasjer1");
        SaleStart.await(() -> !start.printer.received("$y").isEmpty());
    }

    @After
    public void tearDown() {
        start.close();
    }

    @Test
    public void dailyReportKeyPrintsReportDatedByPrinterClock() throws Exception {
        ModalDialogs.answer(BUTTON_POSITIVE);
        // The key at position 2 of the panel prints the daily report. The answer queued above
        // confirms the question asked first.
        start.keys.getChildAt(2).performClick();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString().startsWith(start.sale.getString(R.string.czy_wydrukowac_raport_dobowy)));
        SaleStart.await(() -> !start.printer.received("#r").isEmpty());

        // The "25", "6" and "30" are the printer clock's two-digit year, month and day, set in
        // setUp.
        assertEquals(Arrays.asList("1", "25", "6", "30"), start.printer.received("#r").get(0).params);
        // After the report, the printer's sale total is back to zero.
        assertEquals(0, protocol.readPrinterInfo(23).Sale.total().signum());
    }

    @Test
    public void clockScreenShowsPrinterClockAndSetsItAfterDailyReport() throws Exception {
        SetDateTimeActivity screen = Robolectric.buildActivity(SetDateTimeActivity.class).setup().get();
        int[] pickers = {R.id.picker_year, R.id.picker_month, R.id.picker_day, R.id.picker_time_hour, R.id.picker_time_minute};
        int[] shown = new int[pickers.length];
        for (int i = 0; i < pickers.length; i++)
            shown[i] = ((NumberPicker) screen.findViewById(pickers[i])).getValue();
        // The pickers show the printer clock set in setUp, with the month 1-based.
        assertEquals("[2025, 6, 30, 21, 15]", Arrays.toString(shown));

        ((NumberPicker) screen.findViewById(R.id.picker_time_hour)).setValue(22);
        // the printer holds sales: the operator is asked to let the daily report print first
        ModalDialogs.answer(BUTTON_POSITIVE);
        screen.findViewById(R.id.buttonSend).performClick();
        // Two $c commands are expected: the first is setUp's setDateTime, the second is the one
        // the screen sends.
        SaleStart.await(() -> start.printer.received("$c").size() == 2);

        // Exactly one daily report was printed before the clock was changed.
        assertEquals(1, start.printer.received("#r").size());
        PrinterStandIn.Command set = start.printer.received("$c").get(1);
        // The new time goes out as two-digit year, month, day, then hour 22, minute 15 and second
        // 0.
        assertEquals(Arrays.asList("25", "6", "30", "22", "15", "0"), set.params);
        assertEquals(22, protocol.readClock().get(Calendar.HOUR_OF_DAY));

        // in January the year shown is the clock's own
        protocol.setDateTime(2026, 1, 15, 10, 0, 0);
        // A new screen is built so that it reads the newly set clock.
        screen = Robolectric.buildActivity(SetDateTimeActivity.class).setup().get();
        assertEquals(2026, ((NumberPicker) screen.findViewById(R.id.picker_year)).getValue());
    }
}
