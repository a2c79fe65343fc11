package pl.aldelin.bill.ui.services;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.aldelin.bill.SaleStart.await;
import static pl.aldelin.bill.SaleStart.next;
import static pl.aldelin.bill.SaleStart.settle;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.sun.net.httpserver.HttpServer;

import org.apache.sshd.server.SshServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import pl.aldelin.bill.ModalDialogs;
import pl.aldelin.bill.R;
import pl.aldelin.bill.SaleStart;
import pl.aldelin.bill.SftpServer;
import pl.aldelin.bill.data.ECRRepository;
import pl.aldelin.bill.data.Globals;
import pl.aldelin.bill.data.Plu;
import pl.aldelin.bill.data.local.ECRDatabase;
import pl.aldelin.bill.ui.about.AboutActivity;
import pl.aldelin.bill.ui.about.StatusActivity;
import pl.aldelin.bill.ui.menu.MenuListActivity;
import pl.aldelin.bill.ui.plu.PluListActivity;
import pl.aldelin.bill.ui.sale.SaleActivity;
import pl.aldelin.bill.utils.NLogger;

/**
 * The server jobs from the program's start (TERMINAL build, printer stand-in) against a
 * real SFTP server on 127.0.0.1:22, an HTTP receiver for the info POST and a licence server that
 * refuses; the service jobs run from the main menu (Administracja -> Serwis).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h2000dp-mdpi", shadows = ModalDialogs.class)
public class ServiceJobsTest {

    static final String UNIQUE = "ABC12345678";   // the printer stand-in's unique number

    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    File root;
    SshServer sftp;
    HttpServer info, licence;
    final List<String> posted = Collections.synchronizedList(new ArrayList<>());
    final List<String> licenceAsked = Collections.synchronizedList(new ArrayList<>());
    SaleStart start;
    File logs;

    @Before
    public void setUp() throws Exception {
        root = tmp.newFolder("sftp");
        sftp = SftpServer.start(root);
        info = http(200, posted);
        licence = http(403, licenceAsked);
        Globals.serverInfoAboutBill = "http://127.0.0.1:" + info.getAddress().getPort() + "/bill/info";
        Globals.serverLicence = "http://127.0.0.1:" + licence.getAddress().getPort() + "/api2/bill/";
        // the logger is set up once a process; an earlier test's start left it on its own folder
        Field inited = NLogger.class.getDeclaredField("isInited");
        inited.setAccessible(true);
        inited.set(null, false);
        // other test runs on this machine may upload to this server too: this device has its own id
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "serwis");
        start = new SaleStart();
        logs = new File(start.app.getExternalFilesDir(null), "log");
    }

    @After
    public void tearDown() throws Exception {
        System.setSecurityManager(null);
        start.close();
        sftp.stop(true);
        info.stop(0);
        licence.stop(0);
        Globals.serverLicence = "http://127.0.0.1:9/";
    }

    static HttpServer http(int status, List<String> received) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + new String(exchange.getRequestBody().readAllBytes(), UTF_8));
            byte[] answer = "{}".getBytes(UTF_8);
            exchange.sendResponseHeaders(status, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        return server;
    }

    /** As SaleStart.await, for up to a minute: the first SSH connection of a run takes a while. */
    static void serverWait(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    static List<String> names(File folder) {
        String[] list = folder.list();
        List<String> names = new ArrayList<>(list == null ? Collections.emptyList() : Arrays.asList(list));
        Collections.sort(names);
        return names;
    }

    static String read(File file, String charset) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), Charset.forName(charset));
    }

    /** Opens the main menu from the sale screen's title bar and goes to Administracja -> Serwis. */
    MenuListActivity serviceMenu() throws Exception {
        start.sale.findViewById(R.id.buttonMenu).performClick();
        MenuListActivity menu = next(start.sale, MenuListActivity.class);
        pick(menu, R.string.menu_administracja);
        pick(menu, R.string.menu_serwis);
        return menu;
    }

    /** Taps the entry once the list shows it (each level comes as a new adapter). */
    static void pick(MenuListActivity menu, int name) throws Exception {
        RecyclerView list = menu.findViewById(R.id.recyclerViewMenuList);
        View[] entry = {null};
        await(() -> {
            for (int i = 0; i < list.getChildCount(); i++)
                if (((TextView) list.getChildAt(i).findViewById(R.id.textViewMenuTitle)).getText().toString().equals(menu.getString(name))
                        && list.getChildAdapterPosition(list.getChildAt(i)) != RecyclerView.NO_POSITION)
                    entry[0] = list.getChildAt(i);
            return entry[0] != null;
        });
        entry[0].performClick();
        settle();
    }

    /** The message of the last dialog shown. */
    static String dialog() {
        AlertDialog last = (AlertDialog) ShadowDialog.getLatestDialog();
        return last == null ? null : shadowOf(last).getMessage().toString();
    }

    void awaitDialog(int message) throws InterruptedException {
        String text = start.app.getString(message);
        serverWait(() -> text.equals(dialog()));
    }

    void addPlu(String name, double price, String ptu, String unit) throws InterruptedException {
        addPlu(start.repository, name, price, ptu, unit);
    }

    static void addPlu(ECRRepository repository, String name, double price, String ptu, String unit) throws InterruptedException {
        int count = repository.getPluOrderByName().size();
        repository.insert(new Plu(null, "0", "0", name, price, ptu, 0, 0, 0, unit, 0, 0, "1", 0, 0));
        await(() -> repository.getPluOrderByName().size() == count + 1);
    }

    static String products(List<Plu> list) {
        StringBuilder sb = new StringBuilder();
        for (Plu p : list)
            sb.append(p.getName()).append(' ').append(p.getPrice()).append(' ').append(p.getPtu()).append(' ').append(p.getUnit()).append('\n');
        return sb.toString();
    }

    /** Asked for the last log (bill_zlecenia), the job sends the file the logger writes, as it stands. */
    @Test
    public void loggerFileIsWhatTheLogJobSends() throws Exception {
        NLogger.Log("przed wysłaniem logów");
        File file = null;
        for (String name : names(logs))
            if (read(new File(logs, name), "UTF-8").contains("D/BILL: przed wysłaniem logów"))
                file = new File(logs, name);
        Files.write(new File(root, "bill_zlecenia/" + UNIQUE + "_req.xml").toPath(), "<req><SendLastLog>true</SendLastLog></req>".getBytes(UTF_8));

        pick(serviceMenu(), R.string.wyslij_logi_na_serwer);
        awaitDialog(R.string.wysylanie_logow_na_serwer_pomyslnie);
        assertEquals(Collections.singletonList(file.getName()), names(new File(root, "bill_logi")));
        assertEquals(read(file, "UTF-8"), read(new File(root, "bill_logi/" + file.getName()), "UTF-8"));
    }

    /** The server asks for all logs (bill_zlecenia); every log but the info XML and LOG files goes to bill_logi. */
    @Test
    public void sendLogsToServerOnItsRequest() throws Exception {
        File older = new File(logs, UNIQUE + "_01022024.log");
        Files.write(older.toPath(), "stary log".getBytes(UTF_8));
        Files.write(new File(logs, "LOG").toPath(), "log emulatora".getBytes(UTF_8));
        Files.write(new File(root, "bill_zlecenia/" + UNIQUE + "_req.xml").toPath(), "<req><SendLastLog>false</SendLastLog></req>".getBytes(UTF_8));

        pick(serviceMenu(), R.string.wyslij_logi_na_serwer);
        awaitDialog(R.string.wysylanie_logow_na_serwer_pomyslnie);
        List<String> sent = names(logs);
        sent.remove("LOG");
        assertEquals(sent, names(new File(root, "bill_logi")));
        assertEquals("stary log", read(new File(root, "bill_logi/" + older.getName()), "UTF-8"));
    }

    /**
     * Back the database up to the server, add a product, restore: the product added since is gone.
     * The program then starts anew on the restored database, and a product sold lands in it.
     */
    @Test
    public void backupToServerThenRestore() throws Exception {
        addPlu("Kawa", 12.5, "A", "szt");
        MenuListActivity menu = serviceMenu();
        pick(menu, R.string.archiwizuj_baze_na_serwer);
        assertEquals(start.app.getString(R.string.archiwizacja_bazy_danych_wykonana), dialog());
        assertTrue(new File(root, "bill_bazy/" + UNIQUE + ".db").length() > 0);

        addPlu("Herbata", 8, "A", "szt");
        start.printer.close();   // the restore then goes by the unique number read before
        SettingsTestBase.guard();   // the restore ends the program (System.exit) to start it anew
        pick(menu, R.string.odtworz_baze_z_serwera);
        assertEquals(SaleActivity.class.getName(), restartScheduled());
        assertEquals("Kawa 12.5 A szt\n", products(start.repository.getPluOrderByName()));

        start.close();
        start = new SaleStart();   // what the alarm starts
        start.keys.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rlBackground).performClick();   // TOWARY
        PluListActivity list = next(start.sale, PluListActivity.class);
        ((RecyclerView) list.findViewById(R.id.recyclerViewListPlu)).findViewHolderForAdapterPosition(0).itemView.performClick();
        SupportSQLiteDatabase db = ECRDatabase.getDatabase(start.app).getOpenHelper().getReadableDatabase();
        await(() -> {
            try (Cursor items = db.query("SELECT item_name FROM sale_details_item")) {
                return items.moveToFirst() && items.getString(0).equals("Kawa") && !items.moveToNext();
            }
        });
    }

    /** The activity that the alarm set to start the program anew starts. */
    static String restartScheduled() {
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        return shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent().getComponent().getClassName();
    }

    /**
     * The export to nSerwis and its CSV rules: no header, ';' between fields, windows-1250, row number, code,
     * name, rate letter, unit code (szt 1, kg 2, l 10), price with a decimal comma, three zeros. The
     * import reads the same file back into the same products, keyed by the code column.
     */
    @Test
    public void exportToNserwisThenImport() throws Exception {
        addPlu("Żurek", 7.5, "A", "szt");
        addPlu("Ser", 32.9, "B", "kg");
        addPlu("Sok", 4, "C", "l");
        List<Plu> before = start.repository.getPluOrderByName();
        MenuListActivity menu = serviceMenu();
        pick(menu, R.string.eksport_do_nserwis);
        awaitDialog(R.string.eksport_serwer_ok);
        File csv = new File(root, "bill_nserwis/" + UNIQUE + ".csv");
        assertEquals("1;" + before.get(0).getIndex() + ";Ser;B;2;32,9;0;0;0\n"
                + "2;" + before.get(1).getIndex() + ";Sok;C;10;4,0;0;0;0\n"
                + "3;" + before.get(2).getIndex() + ";Żurek;A;1;7,5;0;0;0\n", read(csv, "windows-1250"));

        start.repository.deleteEan();
        await(() -> start.repository.getPluOrderByName().isEmpty());
        pick(menu, R.string.import_z_nserwis);
        List<Plu> after = start.repository.getPluOrderByName();
        assertEquals(products(before), products(after));
        for (int i = 0; i < before.size(); i++)
            assertEquals(String.valueOf(before.get(i).getIndex()), after.get(i).getShort_key());
    }

    /** nSerwis import rules: quotes dropped, windows-1250, code column as the key, rate upper-cased, unknown unit as szt. */
    @Test
    public void importReadsNserwisRows() throws Exception {
        Files.write(new File(root, "bill_nserwis/" + UNIQUE + ".csv").toPath(),
                "\"1\";\"77\";\"Mąka\";\"b\";\"opak\";\"3,49\";\"0\";\"0\";\"0\"\n".getBytes("windows-1250"));
        pick(serviceMenu(), R.string.import_z_nserwis);
        List<Plu> imported = start.repository.getPluOrderByName();
        assertEquals("Mąka 3.49 B szt\n", products(imported));
        assertEquals("77", imported.get(0).getShort_key());
    }

    /** At start the info XML arrives in bill_informacje and its JSON twin reaches the info server. */
    @Test
    public void infoUploadAtStart() throws Exception {
        serverWait(() -> !posted.isEmpty());
        String json = posted.get(0);
        assertTrue(json, json.startsWith("POST /bill/info {") && json.contains("\"uniquePrinterId\":\"" + UNIQUE + "\"") && json.contains("\"pluCount\":0"));
        List<String> uploaded = names(new File(root, "bill_informacje"));
        uploaded.removeIf(name -> !name.startsWith(UNIQUE + "_BILLserwis__"));
        String xml = read(new File(root, "bill_informacje/" + uploaded.get(0)), "UTF-8");
        assertTrue(xml, xml.contains("<UniquePrinterId>" + UNIQUE + "</UniquePrinterId>") && xml.contains("<PluCount>0</PluCount>"));
        assertTrue(names(logs).stream().noneMatch(name -> name.endsWith(".xml")));   // it left the log folder
    }

    /** The licence server refuses (HTTP 403): demo mode, and the licence screen says so. */
    @Test
    public void licenceRefusedMeansDemo() throws Exception {
        serverWait(() -> !licenceAsked.isEmpty());
        assertTrue(licenceAsked.toString(), licenceAsked.get(0).startsWith("GET /api2/bill/BILLserwis"));
        assertTrue(Globals.isDemo);
        start.sale.findViewById(R.id.buttonMenu).performClick();
        MenuListActivity menu = next(start.sale, MenuListActivity.class);
        shadowOf((WifiManager) start.app.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(new DhcpInfo());   // Robolectric has none
        pick(menu, R.string.menu_o_programie);
        AboutActivity about = next(menu, AboutActivity.class);
        about.findViewById(R.id.buttonLicense).performClick();
        StatusActivity status = next(about, StatusActivity.class);
        assertTrue(((TextView) status.findViewById(R.id.textViewStatus)).getText().toString().endsWith(status.getString(R.string.alert_wersja_demo)));
    }

    /** Server down: each server job says so (restore and import silently) and changes nothing. */
    @Test
    public void serverDownJobsSaySoAndChangeNothing() throws Exception {
        addPlu("Kawa", 12.5, "A", "szt");
        sftp.stop(true);
        MenuListActivity menu = serviceMenu();
        pick(menu, R.string.wyslij_logi_na_serwer);
        awaitDialog(R.string.wysylanie_logow_na_serwer_blad);
        pick(menu, R.string.archiwizuj_baze_na_serwer);
        assertEquals(start.app.getString(R.string.blad_archiwizacji), dialog());
        pick(menu, R.string.eksport_do_nserwis);
        awaitDialog(R.string.eksport_serwer_blad);
        pick(menu, R.string.odtworz_baze_z_serwera);
        pick(menu, R.string.import_z_nserwis);
        assertEquals("Kawa 12.5 A szt\n", products(start.repository.getPluOrderByName()));
        for (String folder : new String[]{"bill_logi", "bill_bazy", "bill_nserwis"})
            assertEquals(folder, 0, names(new File(root, folder)).size());
    }
}

