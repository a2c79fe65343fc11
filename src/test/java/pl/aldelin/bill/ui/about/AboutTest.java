package pl.aldelin.bill.ui.about;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.aldelin.bill.SaleStart.await;
import static pl.aldelin.bill.SaleStart.next;
import static pl.aldelin.bill.SaleStart.settle;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Looper;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import pl.aldelin.bill.ModalDialogs;
import pl.aldelin.bill.R;
import pl.aldelin.bill.SaleStart;
import pl.aldelin.bill.data.Globals;
import pl.aldelin.bill.stub.UpdateServer;
import pl.aldelin.bill.ui.menu.MenuListActivity;
import pl.aldelin.bill.ui.menu.MenuListActivityTest;
import pl.aldelin.bill.ui.sale.SaleActivity;
import pl.aldelin.bill.ui.tutorial.OnBoardActivity;
import pl.aldelin.bill.utils.ActivityUtils;

/** About from the menu (device data, update, licence status, tutorial) and the tutorial on the first start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi", shadows = ModalDialogs.class)
public class AboutTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    SaleStart start;

    @Before
    public void setUp() throws Exception {
        start = new SaleStart();
    }

    @After
    public void tearDown() {
        start.close();
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Goes through every tutorial page and checks it closes having recorded that it was shown. */
    void finishTutorial(OnBoardActivity board) {
        for (String page : start.app.getResources().getStringArray(R.array.samouczek)) {
            assertEquals(page, text(board, R.id.textViewSamouczek));
            board.findViewById(R.id.buttonDalej).performClick();
        }
        assertTrue(board.isFinishing());
        assertFalse(start.app.getSharedPreferences("onBoard", 0).getBoolean("isFirstTime", true));
    }

    /** About shows the device; the update server's newer version is downloaded and handed to the installer; licence status; tutorial. */
    @Test
    public void aboutUpdateLicenceAndTutorial() throws Exception {
        File bill = new File(folder.getRoot(), "bill");
        bill.mkdirs();
        File description = new File(bill, "bill_paytel.xml");
        Files.write(description.toPath(), "<update><versionCode>16</versionCode></update>".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(bill, "bill_paytel.apk").toPath(), "PACKAGE".getBytes(StandardCharsets.UTF_8));
        HttpServer server = UpdateServer.start(0, folder.getRoot());
        Globals.updatePathPaytel = "http://127.0.0.1:" + server.getAddress().getPort() + "/bill/bill_paytel.xml";
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = 0x0501A8C0;   // the device's Wi-Fi address, 192.168.1.5
        shadowOf((WifiManager) start.app.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
        start.sale.findViewById(R.id.buttonMenu).performClick();
        MenuListActivity menu = next(start.sale, MenuListActivity.class);
        MenuListActivityTest.tap(menu, R.string.menu_o_programie);
        AboutActivity about = next(menu, AboutActivity.class);
        try {
            assertEquals("1.15", text(about, R.id.txtWersja));
            assertTrue(text(about, R.id.txtSprzet).startsWith(Build.MODEL));
            assertEquals(Build.VERSION.RELEASE, text(about, R.id.txtAndroid));
            assertEquals("192.168.1.5", text(about, R.id.txtIp));

            // the server names a newer build: after a yes it is downloaded and handed to the installer
            while (shadowOf(about).getNextStartedActivity() != null) ;   // what the start asked for
            ModalDialogs.answer(BUTTON_POSITIVE);
            about.findViewById(R.id.btnAktualizacja).performClick();
            await(() -> shadowOf(start.app).peekNextStartedActivity() != null);
            Intent install = shadowOf(start.app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            File apk = new File(start.app.getExternalFilesDir(null), "bill_paytel.apk");
            assertEquals("PACKAGE", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));

            // the same version as the app's is no update
            Files.write(description.toPath(), "<update><versionCode>15</versionCode></update>".getBytes(StandardCharsets.UTF_8));
            ShadowDialog.reset();
            about.findViewById(R.id.btnAktualizacja).performClick();
            assertEquals(start.app.getString(R.string.brak_nowszej_wersji),
                    shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        } finally {
            server.stop(0);
        }

        // a server that takes the request and never answers is no update either, and the check ends
        try (ServerSocket silent = new ServerSocket(0)) {
            Globals.updatePathPaytel = "http://127.0.0.1:" + silent.getLocalPort() + "/bill/bill_paytel.xml";
            FutureTask<Boolean> check = new FutureTask<>(() -> ActivityUtils.checkUpdate(about));
            new Thread(check).start();
            assertFalse(check.get(30, TimeUnit.SECONDS));
        }

        // licence status: the refused check stored nothing and left the demo mode
        about.findViewById(R.id.buttonLicense).performClick();
        StatusActivity status = next(about, StatusActivity.class);
        String shown = text(status, R.id.textViewStatus);
        assertTrue(shown, shown.contains(start.app.getString(R.string.brak_danych)));
        assertTrue(shown, shown.endsWith(start.app.getString(R.string.alert_wersja_demo)));

        // the tutorial opens while it was not finished, afterwards the button leads to the sale screen
        about.findViewById(R.id.btnSamouczek).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        finishTutorial(next(about, OnBoardActivity.class));
        about.findViewById(R.id.btnSamouczek).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        next(about, SaleActivity.class);
        assertTrue(about.isFinishing());
    }

    /** The first start without products opens the tutorial; once it is finished the next start does not. */
    @Test
    public void tutorialOnFirstStartShownOnce() throws Exception {
        finishTutorial(next(start.sale, OnBoardActivity.class));

        start.close();
        start = new SaleStart();
        settle();
        for (Intent i; (i = shadowOf(start.sale).getNextStartedActivity()) != null; )
            assertNotEquals(OnBoardActivity.class.getName(), i.getComponent() == null ? "" : i.getComponent().getClassName());
    }
}
