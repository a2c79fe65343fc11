/*
 * Drives the sale screen's main menu through Robolectric and checks the menu tree, its clearing
 * actions and where each menu id leads. Each test builds a fresh SaleStart in setUp and closes it
 * in tearDown, so no repository rows, printer commands or dialogs carry over between tests. The
 * helpers find menu rows by their shown text, click them, and call settle() so the result is on
 * screen before the next assertion. ModalDialogs answers are queued before the click that opens a
 * dialog, because that dialog opens during the click.
 */
package pl.aldelin.bill.ui.menu;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.aldelin.bill.SaleStart.await;
import static pl.aldelin.bill.SaleStart.next;
import static pl.aldelin.bill.SaleStart.settle;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pl.aldelin.bill.ModalDialogs;
import pl.aldelin.bill.R;
import pl.aldelin.bill.SaleStart;
import pl.aldelin.bill.data.Configuration;
import pl.aldelin.bill.data.FunctionKey;
import pl.aldelin.bill.data.Globals;
import pl.aldelin.bill.data.Plu;
import pl.aldelin.bill.data.HeaderReceipts;
import pl.aldelin.bill.ui.about.AboutActivity;
import pl.aldelin.bill.ui.invoice.ActivitySellerData;
import pl.aldelin.bill.ui.report.InvoiceListActivity;
import pl.aldelin.bill.ui.report.MonthlyReportDialog;
import pl.aldelin.bill.ui.report.PeriodicalReportActivity;
import pl.aldelin.bill.ui.report.ReceiptsHeaderListActivity;
import pl.aldelin.bill.ui.report.ReceiptsListSaleItemActivity;
import pl.aldelin.bill.ui.services.ConfigurationActivity;
import pl.aldelin.bill.ui.services.ConfigurationEcrEftActivity;
import pl.aldelin.bill.ui.services.ConfigurationLanguageActivity;
import pl.aldelin.bill.ui.services.ConfigurationPrinterConnectedActivity;
import pl.aldelin.bill.ui.services.ConfigurationPrinterWifiActivity;
import pl.aldelin.bill.ui.services.ConfigurationThemeActivity;
import pl.aldelin.bill.ui.services.FiscalizationTabsActivity;
import pl.aldelin.bill.ui.services.HeaderPrinterActivity;
import pl.aldelin.bill.ui.services.SetDateTimeActivity;
import pl.aldelin.bill.ui.services.TaxRatesActivity;

/** The main menu and its data clearing, from the sale screen's menu button, and where each leaf of the menu leads. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi", shadows = ModalDialogs.class)
public class MenuListActivityTest {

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
     * Clicks the sale screen's menu button and returns the MenuListActivity that this click
     * starts, as found by next().
     */
    MenuListActivity openMenu() throws Exception {
        start.sale.findViewById(R.id.buttonMenu).performClick();
        return next(start.sale, MenuListActivity.class);
    }

    /**
     * Resolves string resource ids through the application, in the given order, so lists can be
     * compared with entries() whatever the test locale.
     */
    List<String> strings(int... ids) {
        List<String> s = new ArrayList<>();
        for (int id : ids)
            s.add(start.app.getString(id));
        return s;
    }

    static List<String> entries(MenuListActivity menu) {
        RecyclerView rv = menu.findViewById(R.id.recyclerViewMenuList);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++)
            names.add(((TextView) rv.getChildAt(i).findViewById(R.id.textViewMenuTitle)).getText().toString());
        return names;
    }

    static String title(MenuListActivity menu) {
        return ((TextView) menu.findViewById(R.id.textMenuTitle)).getText().toString();
    }

    /**
     * Finds a row by its shown text, not by position. An unknown name gives -1 and fails the
     * assertion with that text as the message; settle() lets the next level or screen appear
     * before the caller checks it.
     */
    public static void tap(MenuListActivity menu, int name) throws Exception {
        RecyclerView rv = menu.findViewById(R.id.recyclerViewMenuList);
        int i = entries(menu).indexOf(menu.getString(name));
        assertTrue(menu.getString(name), i >= 0);
        rv.getChildAt(i).performClick();
        settle();
    }

    /**
     * The image view acts as the menu's back arrow; settle() lets the parent level redraw before
     * entries() is read again.
     */
    static void up(MenuListActivity menu) throws Exception {
        menu.findViewById(R.id.imageViewUp).performClick();
        settle();
    }

    /**
     * Reads the message of the most recent dialog of any kind; callers reset ShadowDialog first
     * when an earlier dialog must not be read.
     */
    static String dialogMessage() {
        return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
    }

    /** The tree level by level, a leaf opens its screen, the up arrow goes back, "Zamknij" ends the app; a key named "menu" opens it too. */
    @Test
    public void menuTreeUpArrowLeafScreenAndClose() throws Exception {
        MenuListActivity menu = openMenu();
        // The top level has four rows in this order; the title is the plain menu string until a
        // branch is entered.
        assertEquals(strings(R.string.menu_raporty, R.string.menu_administracja, R.string.menu_o_programie, R.string.zamknij), entries(menu));
        assertEquals(start.app.getString(R.string.menu), title(menu));

        tap(menu, R.string.menu_administracja);
        assertEquals(strings(R.string.ustawienia, R.string.menu_serwis), entries(menu));
        assertEquals(start.app.getString(R.string.menu_administracja), title(menu));
        tap(menu, R.string.ustawienia);
        assertEquals(strings(R.string.konfiguracja_jezyka, R.string.konfiguracja_panelu_szybkiej_sprzedazy, R.string.stawki_ptu,
                R.string.dane_sprzaedawcy, R.string.data_godzina, R.string.konfiguracja_eft, R.string.motywy_kolorystyczne, R.string.naglowek_paragonu,
                R.string.printer_config), entries(menu));
        // One step up from the settings level returns to the administration level, not to the top
        // level.
        up(menu);
        assertEquals(strings(R.string.ustawienia, R.string.menu_serwis), entries(menu));
        tap(menu, R.string.menu_serwis);
        assertEquals(strings(R.string.wyslij_logi_na_serwer, R.string.archiwizuj_baze_na_serwer, R.string.odtworz_baze_z_serwera,
                R.string.import_z_nserwis, R.string.eksport_do_nserwis, R.string.menu_czyszczenie_danych, R.string.wyczysc_baze_towarowa), entries(menu));
        up(menu);
        // Two steps up from the service level are needed to reach the top, one per level entered.
        up(menu);
        assertEquals(start.app.getString(R.string.menu), title(menu));
        tap(menu, R.string.menu_raporty);
        assertEquals(strings(R.string.menu_dobowy, R.string.menu_miesieczny, R.string.menu_okresowy, R.string.menu_raport_sprzedazy,
                R.string.menu_raport_paragonow, R.string.raport_faktur), entries(menu));
        tap(menu, R.string.menu_okresowy);
        // A leaf starts its own activity while the menu stays at the reports level under it.
        next(menu, PeriodicalReportActivity.class);
        up(menu);
        // Going up from the reports level shows the four top-level rows again, so opening a leaf
        // screen did not change the menu's level.
        assertEquals(4, entries(menu).size());
        up(menu);   // the up arrow on the top level leaves the menu
        assertTrue(menu.isFinishing());

        // a function key named "menu" opens the menu as well
        FunctionKey key = start.repository.getFunctionKeyList().get(5);
        key.setName("menu");
        start.repository.updateItemKeyFunction(key);
        await(() -> ((TextView) start.keys.getChildAt(5).findViewById(R.id.tvText)).getText().toString().equals("menu"));
        start.keys.getChildAt(5).performClick();
        // The renamed key starts a second menu activity, which is then closed through its last
        // top-level row.
        menu = next(start.sale, MenuListActivity.class);
        tap(menu, R.string.zamknij);
        assertTrue(menu.isFinishing());
    }

    /** After a yes, "Czyszczenie danych" empties products and receipts and writes the default configuration, "Wyczyść bazę towarową" empties the products. */
    @Test
    public void clearSaleDataAndProductBase() throws Exception {
        // The bounds span well past the receipt dates used below, so the query counts every
        // receipt header in the base.
        String from = "2000-01-01 00:00", to = "2100-01-01 00:00";
        // The product, the receipt and the changed panel row give the clearing three kinds of data
        // to remove or reset.
        start.repository.insert(new Plu(null, "0", "0", "Mleko", 3.5, "B", 0, 0, 0, "szt", 0, 0, "1", 0, 0));
        start.repository.insert(new HeaderReceipts(0, 1, 0, 0, 3.5, 0, 3.5, "2026-01-01 10:00", 0));
        Configuration changed = start.repository.getConfiguration();
        changed.setPanel_row(2);
        start.repository.updateConfiguration(changed);
        await(() -> start.repository.getPluOrderByName().size() == 1 && start.repository.getConfiguration().getPanel_row() == 2);

        MenuListActivity menu = openMenu();
        tap(menu, R.string.menu_administracja);
        tap(menu, R.string.menu_serwis);
        // The yes is queued before the tap because the confirmation dialog opens during the click.
        ModalDialogs.answer(BUTTON_POSITIVE);
        tap(menu, R.string.menu_czyszczenie_danych);
        // The configuration is checked for null before it is read, and the test waits until the
        // panel row is back at 4, which shows the default configuration has been written.
        await(() -> start.repository.getConfiguration() != null && start.repository.getConfiguration().getPanel_row() == 4);
        assertEquals(0, start.repository.getHeaderReceiptsByDate2(from, to).size());
        assertEquals(0, start.repository.getPluOrderByName().size());
        // Clearing leaves 25 function keys in place, so keys are not part of the data it removes.
        assertEquals(25, start.repository.getFunctionKeyList().size());

        start.repository.insert(new Plu(null, "0", "0", "Chleb", 4.2, "B", 0, 0, 0, "szt", 0, 0, "1", 0, 0));
        start.repository.insert(new HeaderReceipts(0, 1, 0, 0, 4.2, 0, 4.2, "2026-01-02 10:00", 0));
        await(() -> start.repository.getPluOrderByName().size() == 1);
        // A second yes is queued because each clearing action asks again.
        ModalDialogs.answer(BUTTON_POSITIVE);
        tap(menu, R.string.wyczysc_baze_towarowa);
        await(() -> start.repository.getPluOrderByName().isEmpty());
        // Emptying the product base keeps the receipt inserted after the full clearing, so only
        // products go.
        assertEquals(1, start.repository.getHeaderReceiptsByDate2(from, to).size());
        // The key count is polled rather than asserted, since keys bound to products may be
        // changed after the products are removed.
        await(() -> start.repository.getFunctionKeyList().size() == 25);
    }

    /** Each leaf id leads to its screen or action; ids whose screen this program lacks do nothing. */
    @Test
    public void everyLeafIdRunsItsAction() throws Exception {
        MenuListActivity menu = openMenu();
        // Pairs each leaf id with the activity class it must start; MonthlyReportDialog is started
        // as an activity like the others.
        Object[][] screens = {
                {InterfaceConstMenuData.MENU_MONTHLY_REPORT, MonthlyReportDialog.class},
                {InterfaceConstMenuData.MENU_PERIODICAL_REPORTS, PeriodicalReportActivity.class},
                {InterfaceConstMenuData.MENU_SALE_REPORTS, ReceiptsListSaleItemActivity.class},
                {InterfaceConstMenuData.MENU_RECEIPTS_REPORTS, ReceiptsHeaderListActivity.class},
                {InterfaceConstMenuData.MENU_INVOICE_REPORT, InvoiceListActivity.class},
                {InterfaceConstMenuData.MENU_PANEL_CONFIG, ConfigurationActivity.class},
                {InterfaceConstMenuData.MENU_TAX_RATES, TaxRatesActivity.class},
                {InterfaceConstMenuData.MENU_PRINTER_CONFIG, ConfigurationPrinterConnectedActivity.class},
                {InterfaceConstMenuData.MENU_PRINTER_HEADER, HeaderPrinterActivity.class},
                {InterfaceConstMenuData.MENU_WIFI_CONFIG, ConfigurationPrinterWifiActivity.class},
                {InterfaceConstMenuData.MENU_FISCALIZATION, FiscalizationTabsActivity.class},
                {InterfaceConstMenuData.MENU_SELLER_DATA, ActivitySellerData.class},
                {InterfaceConstMenuData.MENU_DATE_TIME, SetDateTimeActivity.class},
                {InterfaceConstMenuData.MENU_EFT_CONFIGURATION, ConfigurationEcrEftActivity.class},
                {InterfaceConstMenuData.MENU_THEME_CONFIGURATION, ConfigurationThemeActivity.class},
                {InterfaceConstMenuData.MENU_LANGUAGE_CONFIGURATION, ConfigurationLanguageActivity.class},
                {InterfaceConstMenuData.MENU_ABOUT, AboutActivity.class}};
        // The intent an action starts is removed from Robolectric's record when
        // getNextStartedActivity returns it, so each pass compares only the start caused by that
        // action.
        for (Object[] s : screens) {
            menu.runMenuAction((Integer) s[0]);
            assertEquals(((Class<?>) s[1]).getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
        while (shadowOf(menu).getNextStartedActivity() != null) ;   // the tutorial the start opened
        // These ids must start nothing; the drain just before keeps a leftover intent from failing
        // assertNull.
        for (int id : new int[]{22, 23, 24, 25, 26, 31, 32, 33, 34, 37, 38}) {
            menu.runMenuAction(id);
            assertNull(shadowOf(menu).getNextStartedActivity());
        }

        // daily report: after a yes the printer prints it
        ModalDialogs.answer(BUTTON_POSITIVE);
        // The daily report asks first, so the yes is queued before it runs; the test then waits
        // for exactly one matching printer command.
        menu.runMenuAction(InterfaceConstMenuData.MENU_DAILY_REPORT);
        await(() -> start.printer.received("#r").size() == 1);

        // clearing asks first: a no keeps the data
        start.repository.insert(new Plu(null, "0", "0", "Mleko", 3.5, "B", 0, 0, 0, "szt", 0, 0, "1", 0, 0));
        await(() -> start.repository.getPluOrderByName().size() == 1);
        for (int id : new int[]{InterfaceConstMenuData.MENU_CLEAR_DATA_DB, InterfaceConstMenuData.MENU_CLEAR_PLU_DB}) {
            ModalDialogs.answer(BUTTON_NEGATIVE);
            menu.runMenuAction(id);
            // settle() runs any work the no could have triggered, so the unchanged product count
            // really shows that nothing was removed.
            settle();
            assertEquals(1, start.repository.getPluOrderByName().size());
        }
        // The last dialog is the product base question, because that id ran last in the loop.
        assertEquals(start.app.getString(R.string.czy_wyczyscic_baze_towarowa), dialogMessage());

        // the USB jobs find no stick here
        for (int id : new int[]{InterfaceConstMenuData.MENU_SEND_LOG_USB, InterfaceConstMenuData.MENU_SEND_DB_USB, InterfaceConstMenuData.MENU_OPEN_DB_PENDRIVE}) {
            // Resetting makes getLatestDialog return this action's dialog rather than the previous
            // one.
            ShadowDialog.reset();
            menu.runMenuAction(id);
            assertEquals(start.app.getString(R.string.sprawdz_czy_pendrive_jest), dialogMessage());
        }

        // the server jobs: backup copies the database and uploads it, export writes the CSV and sends it,
        // logs go on the server's request, import and restore first ask the printer its number; no server answers here
        await(() -> !Globals.uniqueNo.isEmpty());   // the start has read the printer's unique number, which names the copy
        // Backup and export write their files here, each named after the printer's unique number;
        // waiting for that number first keeps the name from being only an extension.
        File backup = new File(start.app.getExternalFilesDir(null), "backup");
        ShadowDialog.reset();
        // The backup file is checked right after the call, so the copy is made before the upload
        // is tried; the upload fails and shows the archiving error.
        menu.runMenuAction(InterfaceConstMenuData.MENU_BACKUP_TO_SERWER);
        assertTrue(new File(backup, Globals.uniqueNo + ".db").isFile());
        assertEquals(start.app.getString(R.string.blad_archiwizacji), dialogMessage());
        ShadowDialog.reset();
        menu.runMenuAction(InterfaceConstMenuData.MENU_EKSPORT_NSERWIS);
        // The export's outcome dialog comes later than the call returns, so the test polls for it
        // before looking for the CSV.
        await(() -> ShadowDialog.getLatestDialog() != null);   // the upload's outcome
        assertTrue(new File(backup, Globals.uniqueNo + ".csv").isFile());
        ShadowDialog.reset();
        menu.runMenuAction(InterfaceConstMenuData.SEND_LOG);
        await(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(start.app.getString(R.string.wysylanie_logow_na_serwer_blad), dialogMessage());
        // Clearing the recorded commands first means the count below comes only from this action's
        // question to the printer.
        for (int id : new int[]{InterfaceConstMenuData.MENU_IMPORT_NSERWIS, InterfaceConstMenuData.MENU_RESTORE_DB_SERWER}) {
            start.printer.commands.clear();
            menu.runMenuAction(id);
            assertTrue(start.printer.received("#s").size() > 0);
        }
    }
}
