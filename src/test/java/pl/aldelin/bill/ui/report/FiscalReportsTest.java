/*
 * Drives the monthly and periodic fiscal report screens under Robolectric and checks the commands
 * that start.printer records under the "#o" code. Each test builds a SaleStart in setUp and closes
 * it in tearDown. The tests set pickers, radio buttons and text fields directly on the screen. The
 * print helper then clicks the print button with a positive answer already queued for its dialog
 * and settles before any assertion reads the recorded commands.
 */
package pl.aldelin.bill.ui.report;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pl.aldelin.bill.SaleStart.settle;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RadioButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import pl.aldelin.bill.ModalDialogs;
import pl.aldelin.bill.R;
import pl.aldelin.bill.SaleStart;
import pl.aldelin.bill.stub.PrinterStandIn;

/** Monthly and periodic fiscal reports from their screens, against the printer stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi", shadows = ModalDialogs.class)
public class FiscalReportsTest {

    SaleStart start;

    @Before
    public void setUp() throws Exception {
        start = new SaleStart();
    }

    @After
    public void tearDown() {
        start.close();
    }

    /**
     * Collects every view whose text equals the print label and clicks the first one that is a
     * Button, so a plain label with the same text is passed over. The positive answer is queued
     * before the click so that the dialog the click raises is answered with it. settle then lets
     * the print work finish. The method fails with an AssertionError when no Button carries the
     * label.
     */
    static void print(Activity screen) throws Exception {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, screen.getString(R.string.drukuj), View.FIND_VIEWS_WITH_TEXT);
        for (View v : found)
            if (v instanceof Button) {
                ModalDialogs.answer(BUTTON_POSITIVE);
                v.performClick();
                settle();
                return;
            }
        throw new AssertionError("no print button");
    }

    static void pick(Activity screen, int id, int value) {
        ((NumberPicker) screen.findViewById(id)).setValue(value);
    }

    @Test
    public void monthlyReportPrintsEndedMonthOnly() throws Exception {
        MonthlyReportDialog screen = Robolectric.buildActivity(MonthlyReportDialog.class).setup().get();
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from zero, so adding 1 gives the picker's current month. That
        // month has not ended, so printing it must record no "#o" command at all.
        pick(screen, R.id.picker_month, now.get(Calendar.MONTH) + 1);
        print(screen);
        assertTrue(start.printer.received("#o").isEmpty());

        // February 2024 has ended, so this print sends exactly one command. Its params repeat the
        // two-digit year, the month and 1 twice, then end with 7, a value the full report in the
        // other test does not send.
        pick(screen, R.id.picker_year, 2024);
        pick(screen, R.id.picker_month, 2);
        ((RadioButton) screen.findViewById(R.id.radioButtonSummary)).setChecked(true);
        print(screen);
        List<PrinterStandIn.Command> reports = start.printer.received("#o");
        assertEquals(1, reports.size());
        assertEquals(Arrays.asList("24", "2", "1", "24", "2", "1", "7"), reports.get(0).params);
    }

    @Test
    public void periodicReportByDatesAndByNumbers() throws Exception {
        PeriodicalReportActivity screen = Robolectric.buildActivity(PeriodicalReportActivity.class).setup().get();
        // Lets the work started during setup finish before the pickers are changed.
        settle();
        pick(screen, R.id.picker_year_from, 2024);
        pick(screen, R.id.picker_month_from, 5);
        pick(screen, R.id.picker_day_from, 1);
        pick(screen, R.id.picker_year_to, 2024);
        pick(screen, R.id.picker_month_to, 5);
        pick(screen, R.id.picker_day_to, 31);
        ((RadioButton) screen.findViewById(R.id.radioButtonFull)).setChecked(true);
        print(screen);

        // Switches the screen to report by numbers. The settle makes sure the number fields are in
        // place before they are filled.
        screen.findViewById(R.id.btnReportNumber).performClick();
        settle();
        ((EditText) screen.findViewById(R.id.editTextNumberFrom)).setText("3");
        ((EditText) screen.findViewById(R.id.editTextNumberTo)).setText("1");
        ((RadioButton) screen.findViewById(R.id.radioButtonSummary)).setChecked(true);
        // A range from 3 to 1 runs backwards; the count of two commands asserted below shows that
        // this print records nothing.
        print(screen);
        ((EditText) screen.findViewById(R.id.editTextNumberFrom)).setText("1");
        ((EditText) screen.findViewById(R.id.editTextNumberTo)).setText("3");
        print(screen);

        List<PrinterStandIn.Command> reports = start.printer.received("#o");
        // The two commands are the May date-range print and the 1-to-3 number print, in that
        // order.
        assertEquals(2, reports.size());
        // full report by dates: no type parameter
        assertEquals(Arrays.asList("24", "5", "1", "24", "5", "31"), reports.get(0).params);
        // summary by numbers: 17, then the range after the code (3 to 1 was refused)
        assertEquals(Arrays.asList("17"), reports.get(1).params);
        // In the number report the range sits in the command's fields, not in its params.
        assertEquals(Arrays.asList("1", "3"), reports.get(1).fields.subList(0, 2));
    }
}
