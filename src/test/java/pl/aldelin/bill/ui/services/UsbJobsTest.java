package pl.aldelin.bill.ui.services;

import static org.junit.Assert.assertEquals;
import static pl.aldelin.bill.SaleStart.await;
import static pl.aldelin.bill.ui.services.ServiceJobsTest.addPlu;
import static pl.aldelin.bill.ui.services.ServiceJobsTest.dialog;
import static pl.aldelin.bill.ui.services.ServiceJobsTest.pick;
import static pl.aldelin.bill.ui.services.ServiceJobsTest.products;
import static pl.aldelin.bill.ui.services.ServiceJobsTest.read;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;

import pl.aldelin.bill.ModalDialogs;
import pl.aldelin.bill.R;
import pl.aldelin.bill.SaleStart;
import pl.aldelin.bill.data.ECRRepository;
import pl.aldelin.bill.data.Globals;
import pl.aldelin.bill.ui.menu.MenuListActivity;
import pl.aldelin.bill.ui.sale.SaleActivity;
import pl.aldelin.bill.utils.NLogger;

/** The log and backup jobs on a USB stick: a build without the payment terminal (Globals.TERMINAL_APP false). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h2000dp-mdpi", shadows = {ModalDialogs.class, UsbJobsTest.Stick.class})
public class UsbJobsTest {

    /** A USB stick: the device lists its app folder among the external files dirs. */
    @Implements(className = "android.app.ContextImpl")
    public static class Stick extends ShadowContextImpl {
        static File dir;

        @Implementation
        protected File[] getExternalFilesDirs(String type) {
            return dir == null ? super.getExternalFilesDirs(type) : new File[]{getExternalFilesDir(type), dir};
        }
    }

    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    SaleActivity sale;
    ECRRepository repository;
    MenuListActivity menu;

    /** The start (this build has no printer link here) and the service menu. */
    @Before
    public void setUp() throws Exception {
        Globals.TERMINAL_APP = false;
        Stick.dir = tmp.newFolder("udisk");
        // the logger is set up once a process; an earlier test's start left it on its own folder
        Field inited = NLogger.class.getDeclaredField("isInited");
        inited.setAccessible(true);
        inited.set(null, false);
        sale = Robolectric.buildActivity(SaleActivity.class).setup().get();
        repository = new ECRRepository(RuntimeEnvironment.getApplication());
        await(() -> repository.getConfiguration() != null);
        sale.findViewById(R.id.buttonMenu).performClick();
        menu = SaleStart.next(sale, MenuListActivity.class);
        pick(menu, R.string.menu_administracja);
        pick(menu, R.string.menu_serwis);
    }

    @After
    public void tearDown() throws Exception {
        System.setSecurityManager(null);
        Globals.TERMINAL_APP = true;
        Stick.dir = null;
        SaleStart.forget();   // the next test opens its own database through its own factory
    }

    /** The log files (here LOG: the logger found no printer number) are copied to log/ on the stick. */
    @Test
    public void sendLogsToUsbStick() throws Exception {
        File logs = new File(sale.getExternalFilesDir(null), "log");
        await(() -> new File(logs, "LOG").length() > 0);
        pick(menu, R.string.wyslij_logi_na_pendriva);
        assertEquals("Wysyłanie logów na pendrive zakończono pomyślnie", dialog());
        assertEquals(read(new File(logs, "LOG"), "UTF-8"), read(new File(Stick.dir, "log/LOG"), "UTF-8"));
    }

    /** Back the database up on the stick, add a product, restore from the stick: the product is gone, the program starts anew. */
    @Test
    public void backupToUsbThenRestore() throws Exception {
        addPlu(repository, "Kawa", 12.5, "A", "szt");
        pick(menu, R.string.archiwizuj_baze_na_pendriva);
        assertEquals(sale.getString(R.string.archiwizacja_bazy_danych_wykonana), dialog());
        addPlu(repository, "Herbata", 8, "A", "szt");
        SettingsTestBase.guard();   // the restore ends the program (System.exit) to start it anew
        pick(menu, R.string.odtworz_baze_z_pendriva);
        assertEquals(SaleActivity.class.getName(), ServiceJobsTest.restartScheduled());
        assertEquals("Kawa 12.5 A szt\n", products(repository.getPluOrderByName()));
    }

    /** No stick: each USB job asks for it and writes nothing. */
    @Test
    public void noStickJobsAskForIt() throws Exception {
        addPlu(repository, "Kawa", 12.5, "A", "szt");
        File stick = Stick.dir;
        Stick.dir = null;
        for (int leaf : new int[]{R.string.wyslij_logi_na_pendriva, R.string.archiwizuj_baze_na_pendriva, R.string.odtworz_baze_z_pendriva}) {
            int shown = ShadowDialog.getShownDialogs().size();
            pick(menu, leaf);
            assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
            assertEquals(sale.getString(R.string.sprawdz_czy_pendrive_jest), dialog());
        }
        assertEquals(0, stick.list().length);
        assertEquals("Kawa 12.5 A szt\n", products(repository.getPluOrderByName()));
    }
}
