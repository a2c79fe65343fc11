package pl.aldelin.bill.ecreft;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pl.aldelin.bill.ModalDialogs;
import pl.aldelin.bill.R;
import pl.aldelin.bill.stub.PrinterStandIn;

/** The terminal's printouts on the register's printer, and the daily report's M1: the terminal hears of the daily report. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ModalDialogs.class)
public class EftTerminalTest extends EftScreen {

    /**
     * Runs before each test, so every test starts with configureTerminal and then startSale
     * already done.
     */
    @Before
    public void startWithTerminal() throws Exception {
        configureTerminal();
        startSale();
    }

    @Test
    public void terminalPrintoutPrintsNonFiscalText() throws Exception {
        // printout returns true here. The asserts below check what actually reached the printer.
        assertTrue(terminal.printout("POTWIERDZENIE", "KWOTA 4.35 PLN"));
        // the printer stand-in takes the printout in on its own thread
        waitFor(() -> printer.received("$w").size() == 4);

        // Renders each $w command as its first parameter plus its field list. The printout becomes
        // four commands: one opening ("0"), one per text line ("200" with that line), and one
        // closing ("1").
        List<String> lines = new ArrayList<>();
        for (PrinterStandIn.Command c : printer.received("$w"))
            lines.add(c.params.get(0) + " " + c.fields);
        assertEquals(Arrays.asList("0 []", "200 [POTWIERDZENIE]", "200 [KWOTA 4.35 PLN]", "1 []"), lines);
    }

    @Test
    public void dailyReportFromMenuSendsM1ToTerminal() throws Exception {
        // Queues the positive answer before the menu is used, so the confirmation the daily report
        // raises is accepted.
        ModalDialogs.answer(BUTTON_POSITIVE);
        menu(R.string.menu_raporty, R.string.menu_dobowy);
        // Waits for both the M1 at the terminal and the #r at the printer, so the report has been
        // printed and announced before anything is asserted.
        waitFor(() -> !terminal.received("M1").isEmpty() && !printer.received("#r").isEmpty());

        // The first M1 carries two fields: the code "20" and a text saying the register made its
        // daily report.
        assertEquals(Arrays.asList("20", "ECR wykonał raport dobowy"), terminal.received("M1").get(0).fields);
    }
}
