package pl.aldelin.bill.ecreft;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.BindException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import pl.aldelin.bill.R;
import pl.aldelin.bill.data.Globals;
import pl.aldelin.bill.SaleStart;
import pl.aldelin.bill.data.local.ECRDatabase;
import pl.aldelin.bill.ecreft.eftevents.ECREFTEventK1;
import pl.aldelin.bill.ecreft.eftevents.ECREFTEventPrinterD2;
import pl.aldelin.bill.ecreft.eftevents.ECREFTTransactionEnd;
import pl.aldelin.bill.stub.PrinterStandIn;
import pl.aldelin.bill.stub.TerminalStandIn;
import pl.aldelin.bill.ui.menu.MenuListActivity;
import pl.aldelin.bill.ui.sale.SaleActivity;

/**
 * The register build with a payment terminal (Globals.TERMINAL_APP off, K29: printer at
 * 127.0.0.1:6001) started from SaleActivity, with the printer and terminal stand-ins. Subclasses run
 * with @Config(shadows = ModalDialogs.class) for the app's modal dialogs.
 */
public abstract class EftScreen {

    /**
     * Created in startStandIns and closed in stopStandIns, once per test.
     */
    PrinterStandIn printer;
    TerminalStandIn terminal;
    SaleActivity activity;

    @Before
    public void startStandIns() throws Exception {
        // Selects the build with an external terminal and the K29 printer before any activity
        // starts; stopStandIns sets both flags back.
        Globals.TERMINAL_APP = false;
        Globals.K29_APP = true;
        for (int i = 0; printer == null; i++) {
            try {
                printer = new PrinterStandIn(PrinterStandIn.DEFAULT_PORT);
            } catch (BindException e) {
                if (i == 100) throw e;
                Thread.sleep(100);
            }
        }
        // Port 0 lets the system pick a free port, which tests read back with getPort.
        terminal = new TerminalStandIn(0);
    }

    @After
    public void stopStandIns() throws Exception {
        if (Globals.ecreftClient != null)
            Globals.ecreftClient.Disconnect();
        if (ECREFTClientSocket.socket != null)
            ECREFTClientSocket.socket.close();
        ECREFTClientSocket.socket = null;
        Globals.ecreftClient = null;
        // These static flags outlive the test, so each is set back to its default here.
        Globals.ECR_EFT = false;
        Globals.ECREFT_TYPE_CONNECTION = null;
        ECREFTTransactionEnd.finishTransaction = true;
        ECREFTEventPrinterD2.PrinterOpen = false;
        ECREFTEventK1.ConsolOpen = false;
        terminal.close();
        printer.close();
        SaleStart.forget();
        Globals.isDemo = false;
        Globals.TERMINAL_APP = true;
        Globals.K29_APP = false;
    }

    /** The terminal's Ethernet settings as the configuration screen saves them. */
    void configureTerminal() {
        // commit writes synchronously, unlike apply, so the values are in place before the next
        // step reads them. Connection type 2 is Ethernet.
        RuntimeEnvironment.getApplication().getSharedPreferences("eft", 0).edit().putBoolean("EftActive", true)
                .putInt("EftConnectionType", 2).putString("EftConnectionIP", "127.0.0.1")
                .putInt("EftConnectionPort", terminal.getPort()).commit();
    }

    void startSale() throws Exception {
        activity = Robolectric.buildActivity(SaleActivity.class).setup().get();
        RecyclerView keys = activity.findViewById(R.id.rvFunctionsKey);
        // The sale screen counts as ready once the key grid has laid out all 25 keys.
        waitFor(() -> keys.getChildCount() == 25);
    }

    /** Opens the main menu from the title bar and walks down the entries named. */
    MenuListActivity menu(int... entries) {
        activity.findViewById(R.id.buttonMenu).performClick();
        // The intent started by the menu button is built into MenuListActivity by hand, because
        // Robolectric does not start it.
        MenuListActivity menu = Robolectric.buildActivity(MenuListActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        for (int entry : entries) {
            // Idles before each level so the list shows the entries brought up by the last click.
            idle();
            RecyclerView list = menu.findViewById(R.id.recyclerViewMenuList);
            for (int i = 0; i < list.getChildCount(); i++) {
                View item = list.getChildAt(i);
                // Entries are matched by their shown title. If no entry matches, nothing is
                // clicked and the walk goes on to the next entry.
                if (menu.getString(entry).contentEquals(((TextView) item.findViewById(R.id.textViewMenuTitle)).getText())) {
                    item.performClick();
                    break;
                }
            }
        }
        idle();
        return menu;
    }

    /** Idles the main looper until the condition holds, while the app's worker threads run (10 s at most). */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Runs up to 200 rounds of a 20 ms looper idle plus a 50 ms sleep; the sleep gives the
        // app's other threads real time to run.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(50);
        }
        idle();
        // A last idle and check lets a condition that is met at the very end still pass.
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The message of the latest dialog shown. */
    static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    static void idle() {
        // Advances the main looper's clock by 20 ms and runs the tasks that fall due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** The rows of a query, columns joined by '|', rows by ';'. */
    static String rows(Activity activity, String sql) {
        StringBuilder sb = new StringBuilder();
        // Queries the open helper's readable database directly, bypassing the DAOs;
        // try-with-resources closes the cursor.
        try (Cursor c = ECRDatabase.getDatabase(activity).getOpenHelper().getReadableDatabase().query(sql)) {
            while (c.moveToNext()) {
                for (int i = 0; i < c.getColumnCount(); i++)
                    sb.append(i > 0 ? "|" : "").append(c.getString(i));
                sb.append(';');
            }
        }
        // No rows give an empty string, and a null column value is written as "null".
        return sb.toString();
    }
}
