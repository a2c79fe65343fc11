package pl.aldelin.bill;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.Closeable;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import pl.aldelin.bill.data.ECRRepository;
import pl.aldelin.bill.data.Globals;
import pl.aldelin.bill.data.local.ECRDatabase;
import pl.aldelin.bill.printer.FiscalPrinterProtocol;
import pl.aldelin.bill.printer.PrinterClientSocket;
import pl.aldelin.bill.stub.PrinterStandIn;
import pl.aldelin.bill.ui.ViewModelFactory;
import pl.aldelin.bill.ui.sale.SaleActivity;

/**
 * Test helper: the program's start (SaleActivity) with the printer stand-in on a free port, waited
 * until the key panel is seeded, the licence check has answered (refused here: demo mode) and the
 * start's threads that talk to the printer have ended.
 * close() stops the stand-in and drops the process-wide state the next test must not inherit.
 */
public class SaleStart implements Closeable {

    public final Application app = RuntimeEnvironment.getApplication();
    public final PrinterStandIn printer = new PrinterStandIn(0);
    public final SaleActivity sale;
    public final RecyclerView keys;
    public final ECRRepository repository;
    private final Thread watchdog;

    public SaleStart() throws Exception {
        forget();   // a thread of an earlier test may have opened them again after its close()
        watchdog = watchdog();
        try {
            app.getSharedPreferences("printer", 0).edit().putString("PrinterIp", "127.0.0.1").putInt("PrinterPort", printer.getPort()).commit();
            sale = Robolectric.buildActivity(SaleActivity.class).setup().get();
            keys = sale.findViewById(R.id.rvFunctionsKey);
            await(() -> keys.getChildCount() == 25 && Globals.isDemo);
            repository = new ECRRepository(app);
            awaitPrinterThreads();
        } catch (Exception | AssertionError failed) {
            close();   // the test's tearDown has no start to close
            throw failed;
        }
    }

    /**
     * Waits until no other thread of the start talks to the printer (the info upload, the logger's set-up,
     * the customer display): their requests and replies share the one link with the test's.
     */
    static void awaitPrinterThreads() throws Exception {
        for (long end = System.currentTimeMillis() + 30000; printerThreads() && System.currentTimeMillis() < end; )
            settle();
    }

    /**
     * The app's threads share the one printer link, and a read that found a reply waiting may lose it to
     * another thread and then wait for ever: when a thread has waited so for 10 s the link is dropped, so
     * the start goes on, or the test fails (and runs again), instead of hanging.
     */
    static Thread watchdog() {
        Thread watchdog = new Thread(() -> {
            Map<Thread, Integer> waiting = new HashMap<>();
            try {
                for (; ; Thread.sleep(1000)) {
                    for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
                        StackTraceElement[] stack = thread.getValue();
                        boolean stuck = false;
                        for (StackTraceElement call : stack)
                            stuck |= call.getClassName().equals(PrinterClientSocket.class.getName());
                        int seconds = stuck && stack[0].getMethodName().equals("read0") ? waiting.getOrDefault(thread.getKey(), 0) + 1 : 0;
                        waiting.put(thread.getKey(), seconds);
                        if (seconds == 10)
                            new FiscalPrinterProtocol().DisconnectSocket();
                    }
                }
            } catch (InterruptedException closed) {
                // the test ended
            }
        }, "printer-link-watchdog");
        watchdog.setDaemon(true);
        watchdog.start();
        return watchdog;
    }

    static boolean printerThreads() {
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet())
            if (thread.getKey() != Thread.currentThread())
                for (StackTraceElement call : thread.getValue())
                    if (call.getMethodName().equals("sendInfoToFtp") || call.getClassName().startsWith("pl.aldelin.bill.printer."))
                        return true;
        return false;
    }

    /** Idles the main looper until done (background threads write meanwhile), at most 30 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Lets queued database writes and LiveData updates land. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 6; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The lines of the non-fiscal printouts the stand-in received, runs of spaces and dashes as one space. */
    public String printout() {
        StringBuilder lines = new StringBuilder();
        for (PrinterStandIn.Command c : printer.received("$w"))
            if (c.params.get(0).equals("200"))
                lines.append(c.fields.get(0).replaceAll("-{3,}| +", " ").trim()).append('|');
        return lines.toString();
    }

    /** Builds the activity that `from` started last (with or without a result), as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().equals(type.getName()));
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    @Override
    public void close() {
        watchdog.interrupt();
        try {
            printer.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        forget();
        Globals.isDemo = false;
    }

    /** Drops the printer link and the database and view-model singletons. */
    public static void forget() {
        try {
            if (PrinterClientSocket.socket2 != null)
                PrinterClientSocket.socket2.close();
            PrinterClientSocket.socket2 = null;
            for (Class<?> c : new Class<?>[]{ECRDatabase.class, ViewModelFactory.class}) {
                Field f = c.getDeclaredField("mInstance");
                f.setAccessible(true);
                if (f.get(null) instanceof ECRDatabase)
                    ((ECRDatabase) f.get(null)).close();
                f.set(null, null);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
