package pl.aldelin.bill.ui.services;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.net.BindException;
import java.security.Permission;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import pl.aldelin.bill.ModalDialogs;
import pl.aldelin.bill.R;
import pl.aldelin.bill.SaleStart;
import pl.aldelin.bill.data.Globals;
import pl.aldelin.bill.data.local.ECRDatabase;
import pl.aldelin.bill.printer.APManager;
import pl.aldelin.bill.printer.PrinterClientSocket;
import pl.aldelin.bill.stub.PrinterStandIn;
import pl.aldelin.bill.ui.ViewModelFactory;
import pl.aldelin.bill.ui.sale.SaleActivity;

/**
 * The settings screens' tests: each starts the program (SaleStart) and opens its screen with the
 * intent of its menu leaf. Screens that restart the program end with System.exit, which is refused
 * here (ExitRefused); restart() is the next start. No connection leaves this machine.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi", shadows = ModalDialogs.class)
public abstract class SettingsTestBase {

    static class ExitRefused extends SecurityException {
    }

    private final Locale locale = Locale.getDefault();
    SaleStart start;
    SaleActivity sale;
    PrinterStandIn printer, printerOn6001;

    @Before
    public void startProgram() throws Exception {
        guard();
        start = new SaleStart();
        sale = start.sale;
        printer = start.printer;
    }

    @After
    public void endProgram() throws Exception {
        System.setSecurityManager(null);
        if (printerOn6001 != null)
            printerOn6001.close();
        start.close();
        forget(APManager.class, "apManager");
        Globals.K29_APP = false;
        Globals.BT = false;
        Globals.WIFI = false;
        Locale.setDefault(locale);
    }

    /** The printer where the K29 build and the printer screens' probes reach it: 127.0.0.1:6001. */
    PrinterStandIn printerOn6001() throws Exception {
        for (int wait = 0; printerOn6001 == null; wait++) {
            try {
                printerOn6001 = new PrinterStandIn(6001);
            } catch (BindException busy) { // another test run on this machine holds it for a while
                if (wait == 1200)
                    throw busy;
                Thread.sleep(100);
            }
        }
        return printerOn6001;
    }

    /** The next start of the program: a new process has no database, view models, printer link or hotspot yet. */
    void restart() throws Exception {
        new PrinterClientSocket().Disconnect();
        for (Class<?> c : new Class<?>[]{ECRDatabase.class, ViewModelFactory.class}) {
            Object instance = forget(c, "mInstance");
            if (instance instanceof ECRDatabase)
                ((ECRDatabase) instance).close();
        }
        forget(APManager.class, "apManager");
        Globals.GlobalContext = null;
        sale = Robolectric.buildActivity(SaleActivity.class).setup().get();
        RecyclerView keys = sale.findViewById(R.id.rvFunctionsKey);
        waitFor(() -> keys.getAdapter() != null && keys.getAdapter().getItemCount() > 0);
    }

    private static Object forget(Class<?> c, String singleton) throws Exception {
        Field f = c.getDeclaredField(singleton);
        f.setAccessible(true);
        Object old = f.get(null);
        f.set(null, null);
        return old;
    }

    /** The screen its menu leaf starts, with the leaf's intent. */
    static <T extends Activity> T open(Class<T> screen, Intent leafIntent) {
        return Robolectric.buildActivity(screen, leafIntent).setup().get();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        SaleStart.await(done);
    }

    /**
     * Refuses System.exit, with which the screens end the program to restart it, and any connection
     * to an address outside this machine (the hotspot screen probes the ARP table's addresses).
     */
    static void guard() {
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new ExitRefused();
            }

            @Override
            public void checkConnect(String host, int port) {
                if (!host.equals("localhost") && !host.startsWith("127."))
                    throw new SecurityException("not this machine: " + host);
            }
        });
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }
}
