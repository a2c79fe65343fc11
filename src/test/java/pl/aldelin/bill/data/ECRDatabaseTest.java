/*
 * Robolectric tests that open the app's database singleton against a fresh file and against a
 * hand-built version-1 file, checking the seeded configuration and function keys and the rows kept
 * by the upgrade. The tests share two pieces of static state: the singleton's private mInstance
 * field, which setUp and tearDown close and null by reflection, and Globals.GlobalContext, which
 * each test sets before its first getDatabase call. Seeding runs on a database executor, so the
 * first test polls with await and awaitSeeded instead of reading right after the open.
 */
package pl.aldelin.bill.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.view.ContextThemeWrapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import pl.aldelin.bill.R;
import pl.aldelin.bill.data.local.ECRDatabase;

@RunWith(RobolectricTestRunner.class)
public class ECRDatabaseTest {

    /** The start's themed context (BaseActivity's default theme), which the open callback waits for. */
    static Application setUpContext() {
        Application app = RuntimeEnvironment.getApplication();
        // Each test calls this before ECRDatabase.getDatabase, since the open callback depends on
        // this global being set.
        Globals.GlobalContext = new ContextThemeWrapper(app, R.style.Theme_base);
        return app;
    }

    /** The database is a process-wide singleton; each test gets its own file, so drop the old one. */
    static void resetDatabase() throws Exception {
        // mInstance is private static, so reflection is the only way to reach it; get(null) and
        // set(null, null) work because the field belongs to the class, not an instance.
        Field f = ECRDatabase.class.getDeclaredField("mInstance");
        f.setAccessible(true);
        ECRDatabase db = (ECRDatabase) f.get(null);
        // On the first test of a run no instance exists yet, so there is nothing to close.
        if (db != null)
            db.close();
        // With the field cleared, the next getDatabase builds a new instance on the current file
        // and runs its open and migration logic again.
        f.set(null, null);
    }

    /** Writes queued on the database executor land a little later. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 200 times at 50 ms, so about 10 seconds at most.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++)
            Thread.sleep(50);
        // The condition is checked once more after the loop, so success on the last sleep still
        // passes, and a timeout fails with "timed out".
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The open callback has finished once it cleared refresh_panel. */
    static void awaitSeeded(ECRDatabase db) throws InterruptedException {
        await(() -> {
            Configuration c = db.getConfigurationDao().getConfiguration();
            // Before the seeding insert lands the row may be absent or refresh_panel may be null;
            // both checks must come before the comparison, because unboxing a null Integer would
            // throw.
            return c != null && c.getRefresh_panel() != null && c.getRefresh_panel() == 0;
        });
    }

    @Before
    public void setUp() throws Exception {
        // Clearing before each test keeps an instance left by an earlier test class from being
        // reused on another file.
        resetDatabase();
    }

    @After
    public void tearDown() throws Exception {
        resetDatabase();
    }

    @Test
    public void firstOpenSeedsConfigurationAndDefaultPanel() throws Exception {
        Application app = setUpContext();
        ECRDatabase db = ECRDatabase.getDatabase(app);
        awaitSeeded(db);

        Configuration c = db.getConfigurationDao().getConfiguration();
        // These values come from seeding, not from the test: 4 panel rows, ECR number "1" and
        // invoice counter 1 for the current year.
        assertEquals(4, (int) c.getPanel_row());
        assertEquals("1", c.getEcr_no());
        assertEquals(1, (int) c.getInvoice_no());
        assertEquals(Calendar.getInstance().get(Calendar.YEAR), (int) c.getInvoice_no_year());

        List<FunctionKey> keys = db.getFunctionKeysDao().getFunctionKeys2();
        // The seeded panel holds exactly 25 keys, and the checks below pick keys 0, 4 and 24 by
        // list position.
        assertEquals(25, keys.size());
        assertEquals(app.getString(R.string.towary_duza), keys.get(0).getName());
        assertEquals("ic_towary", keys.get(0).getImage());
        // first key takes the theme's buttonYes colour, the last row its buttonNo colour
        assertEquals("#E91E63", keys.get(0).getColor());
        assertEquals("#388E3C", keys.get(24).getColor());
        assertEquals(app.getString(R.string.razem), keys.get(4).getName());

        // a second open finds the row and adds no keys
        resetDatabase();
        db = ECRDatabase.getDatabase(app);
        // This wait passes at once because refresh_panel is already 0 from the first open, so it
        // cannot show that the second open is finished.
        awaitSeeded(db);
        // The extra 200 ms gives any key insert the second open might queue time to land before
        // the count is taken.
        Thread.sleep(200);
        assertEquals(25, db.getFunctionKeysDao().getFunctionKeysList().size());
    }

    @Test
    public void migratesVersion1FileToVersion5() throws Exception {
        Application app = setUpContext();
        // The file must have the name the database opens; otherwise getDatabase would create a new
        // file and no migration would run.
        File file = app.getDatabasePath("bill.db");
        file.getParentFile().mkdirs();
        // version 1: the version-5 schema less what migrations 1->2 .. 4->5 add
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE `function_keys` (`id_function_key` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `id_function` INTEGER NOT NULL, `position_x` INTEGER NOT NULL, `position_y` INTEGER NOT NULL, `color` TEXT, `ean` TEXT, `isPlu` INTEGER, `image` TEXT, `price` REAL, `quantity` REAL)");
        old.execSQL("CREATE TABLE `users` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `password` TEXT, `role` TEXT, `status` TEXT)");
        old.execSQL("CREATE TABLE `plu` (`index` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ean` TEXT, `short_key` TEXT, `short_key2` TEXT, `name` TEXT NOT NULL, `price` REAL NOT NULL, `ptu` TEXT NOT NULL, `type` INTEGER, `halo` INTEGER, `price_option` INTEGER, `unit` TEXT, `precission` INTEGER, `department` INTEGER, `pack` TEXT, `decrease` INTEGER, `warehouse_count` INTEGER)");
        old.execSQL("CREATE UNIQUE INDEX `ean_index` ON `plu` (`ean`, `name`, `index`)");
        old.execSQL("CREATE TABLE `sale_details_item` (`id_sale_details_item` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `item_name` TEXT NOT NULL, `item_bar_code` TEXT NOT NULL, `item_type` INTEGER, `plu_index` INTEGER NOT NULL, `quantity` REAL NOT NULL, `quantity_precission` TEXT, `discount_type` INTEGER NOT NULL, `discount_percent` REAL NOT NULL, `price` REAL NOT NULL, `discount_amount` REAL NOT NULL, `discount_result` INTEGER NOT NULL, `discount_index` TEXT, `discount_name` TEXT, `tax_rate` TEXT NOT NULL, `promotion_granted` TEXT, `value` REAL NOT NULL, `sum_to_pay` REAL NOT NULL, `registered_discount` TEXT, `link_index` INTEGER, `descryption` TEXT, `promotion_id` INTEGER, `promotion_index` INTEGER, `user_price` REAL NOT NULL, `unit` TEXT NOT NULL, `user_count` REAL NOT NULL)");
        old.execSQL("CREATE TABLE `receipts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_sale_details_item` INTEGER, `item_name` TEXT, `item_bar_code` TEXT, `item_type` INTEGER, `plu_index` INTEGER NOT NULL, `quantity` REAL NOT NULL, `quantity_precission` TEXT, `discount_type` INTEGER NOT NULL, `payment_type` INTEGER NOT NULL, `discount_percent` REAL NOT NULL, `price` REAL NOT NULL, `discount_amount` REAL NOT NULL, `discount_result` INTEGER NOT NULL, `discount_index` TEXT, `discount_name` TEXT, `tax_rate` TEXT, `promotion_granted` TEXT, `value` REAL NOT NULL, `sum_to_pay` REAL NOT NULL, `registered_discount` TEXT, `link_index` INTEGER, `descryption` TEXT, `promotion_id` INTEGER, `promotion_index` INTEGER, `sale_date` TEXT, `header_no` TEXT)");
        old.execSQL("CREATE INDEX `date` ON `receipts` (`sale_date`)");
        old.execSQL("CREATE TABLE `receipts_header` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `quantity` REAL NOT NULL, `discount_type` INTEGER NOT NULL, `payment_type` INTEGER NOT NULL, `discount_percent` REAL NOT NULL, `price` REAL NOT NULL, `discount_amount` REAL NOT NULL, `discount_name` TEXT, `sum_to_pay` REAL NOT NULL, `sale_date` TEXT, `receipt_no` TEXT)");
        old.execSQL("CREATE INDEX `sale_date` ON `receipts_header` (`sale_date`)");
        old.execSQL("CREATE TABLE `configuration` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `panel_row` INTEGER, `refresh_panel` INTEGER, `eft_active` INTEGER)");
        // Values follow the column order: id 0, panel_row 3, refresh_panel 0, eft_active 1. The
        // assertions on panel_row and eft_active show that the migration keeps this row.
        old.execSQL("INSERT INTO configuration VALUES (0, 3, 0, 1)");
        old.execSQL("INSERT INTO plu (name, price, ptu) VALUES ('Chleb', 4.5, 'A')");
        // This stores 1 as SQLite's user_version, which is what makes the open run the upgrades
        // from version 1.
        old.setVersion(1);
        old.close();

        ECRDatabase db = ECRDatabase.getDatabase(app);
        // The row read here is the migrated one that was already in the file, so the test reads it
        // at once without waiting for seeding.
        Configuration c = db.getConfigurationDao().getConfiguration();
        assertEquals(3, (int) c.getPanel_row());
        assertTrue(c.getEft_active());
        // Columns added by migrations take their defaults on the existing row: ECR number "1",
        // invoice counter 1 for the current year, and no unique number.
        assertEquals("1", c.getEcr_no());
        assertEquals(1, (int) c.getInvoice_no());
        assertEquals(Calendar.getInstance().get(Calendar.YEAR), (int) c.getInvoice_no_year());
        assertNull(c.getUnique_no());
        // The product row made before the upgrade survives it with price 4.5, compared with delta
        // 0.
        assertEquals(4.5, db.getPluDao().getPluName("Chleb").getPrice(), 0);
        // the invoice tables made by 3->4 take rows
        db.getHeaderInvoicesDao().insertInvoicesHeader(new HeaderInvoice(0, 1, 0, 0, 9, 0, 9, "2024-01-02 10:00", 0, "1/2024"));
        // Reading invoice_no back shows that the table's columns match what the DAO maps.
        assertEquals("1/2024", db.getHeaderInvoicesDao().getHeaderInvoicesAll().get(0).getInvoice_no());
    }
}
