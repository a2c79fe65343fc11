/*
 * Shows the menu tree one level at a time in a RecyclerView, swapping in a new adapter for each
 * level the view model posts. A tap on an entry that has children records it in currentMenu and
 * asks the view model for its level; the up arrow asks for the parent instead. A tap on a leaf
 * runs runMenuAction, which opens a screen, prints the daily report, moves the database to or from
 * a USB stick or server, or clears data. A successful database restore ends in restart, which ends
 * the process and lets an alarm start SaleActivity again.
 */
package pl.aldelin.bill.ui.menu;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import pl.aldelin.bill.R;
import pl.aldelin.bill.data.Globals;
import pl.aldelin.bill.data.MenuItemDetails;
import pl.aldelin.bill.databinding.ActivityMainEcrMenuBinding;
import pl.aldelin.bill.ecreft.ECREFTProtocol;
import pl.aldelin.bill.printer.FiscalPrinterProtocol;
import pl.aldelin.bill.ui.ViewModelFactory;
import pl.aldelin.bill.ui.about.AboutActivity;
import pl.aldelin.bill.ui.base.BaseActivity;
import pl.aldelin.bill.ui.invoice.ActivitySellerData;
import pl.aldelin.bill.ui.report.InvoiceListActivity;
import pl.aldelin.bill.ui.report.MonthlyReportDialog;
import pl.aldelin.bill.ui.report.PeriodicalReportActivity;
import pl.aldelin.bill.ui.report.ReceiptsHeaderListActivity;
import pl.aldelin.bill.ui.report.ReceiptsListSaleItemActivity;
import pl.aldelin.bill.ui.sale.SaleActivity;
import pl.aldelin.bill.ui.services.ConfigurationActivity;
import pl.aldelin.bill.ui.services.ConfigurationEcrEftActivity;
import pl.aldelin.bill.ui.services.ConfigurationLanguageActivity;
import pl.aldelin.bill.ui.services.ConfigurationPrinterConnectedActivity;
import pl.aldelin.bill.ui.services.ConfigurationPrinterWifiActivity;
import pl.aldelin.bill.ui.services.ConfigurationThemeActivity;
import pl.aldelin.bill.ui.services.DbUtils;
import pl.aldelin.bill.ui.services.ExportCsv;
import pl.aldelin.bill.ui.services.FiscalizationTabsActivity;
import pl.aldelin.bill.ui.services.HeaderPrinterActivity;
import pl.aldelin.bill.ui.services.ImportCsv;
import pl.aldelin.bill.ui.services.SetDateTimeActivity;
import pl.aldelin.bill.ui.services.TaxRatesActivity;
import pl.aldelin.bill.utils.ActivityUtils;
import pl.aldelin.bill.utils.NLogger;

/**
 * Main menu: shows one level of the ClassMenuData tree at a time. A tap on a branch shows its
 * entries, the up arrow goes back one level (and leaves the menu from the top level), and a tap on
 * a leaf runs the action of its InterfaceConstMenuData id.
 */
public class MenuListActivity extends BaseActivity implements InterfaceConstMenuData {

    ActivityMainEcrMenuBinding binding;
    MenuViewModel menuViewModel;
    /**
     * Replaced with a new instance each time a level arrives, so it never outlives the level it
     * shows.
     */
    MenuListAdapter adapter;
    /**
     * The branch whose entries are shown, null on the top level.
     */
    MenuItemDetails currentMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_ecr_menu);
        menuViewModel = obtainMenuViewModel(this);
        binding.setMenu(menuViewModel);
        binding.setLifecycleOwner(this);
        binding.recyclerViewMenuList.setLayoutManager(new LinearLayoutManager(this));

        // Every level the view model loads, the submenus included, is posted to this LiveData.
        menuViewModel.getDefaultMenu().observe(this, menu -> {
            // Because each level gets a fresh adapter, the click listener has to be set on it
            // again; otherwise taps on the new level would go nowhere.
            adapter = new MenuListAdapter(this, menu, null);
            adapter.setOnItemClickListener(this::onItemMenuClick);
            binding.recyclerViewMenuList.setAdapter(adapter);
        });

        binding.imageViewUp.setOnClickListener(v -> {
            if (currentMenu == null) {
                finish();
                return;
            }
            // Both overloads get the branch being left: the two-argument one with 0, and the
            // one-argument one, whose result becomes currentMenu. When that result is null, the
            // next tap on the arrow finishes the activity.
            menuViewModel.getParentMenu(currentMenu, 0);
            currentMenu = menuViewModel.getParentMenu(currentMenu);
        });
    }

    /**
     * An entry that is the parent of another is a branch and opens; any other entry is a leaf.
     */
    private void onItemMenuClick(MenuItemDetails menu, int position) {
        // The scan stops at the first child found; a menu id with no child anywhere in dataList
        // counts as a leaf, and so does every entry while dataList is empty.
        for (MenuItemDetails item : menuViewModel.dataList) {
            if (item.get_parentId() == menu.get_id()) {
                // currentMenu is set before the new level is requested, so the up arrow can go
                // back from it.
                currentMenu = menu;
                menuViewModel.getMenu(menu, menuViewModel.getPosition(menu.get_id()));
                return;
            }
        }
        runMenuAction(menu.get_id());
    }

    /**
     * Ids with no screen in this program (the K29 printer menus and the cloud entries) do nothing.
     */
    void runMenuAction(int id) {
        // Any exception from an action, including one thrown by usbDir, is logged and dropped, so
        // the menu stays open and the operator sees no error.
        try {
            switch (id) {
                case MENU_DAILY_REPORT:
                    printDailyReport();
                    break;
                case MENU_MONTHLY_REPORT:
                    startActivity(MonthlyReportDialog.newInstance(this));
                    break;
                case MENU_PERIODICAL_REPORTS:
                    startActivity(PeriodicalReportActivity.newInstance(this));
                    break;
                case MENU_SALE_REPORTS:
                    startActivity(ReceiptsListSaleItemActivity.newInstance(this));
                    break;
                case MENU_RECEIPTS_REPORTS:
                    startActivity(ReceiptsHeaderListActivity.newInstance(this));
                    break;
                case MENU_INVOICE_REPORT:
                    startActivity(InvoiceListActivity.newInstance(this));
                    break;
                case MENU_PANEL_CONFIG:
                    startActivity(ConfigurationActivity.newInstance(this));
                    break;
                case MENU_TAX_RATES:
                    startActivity(TaxRatesActivity.newInstance(this));
                    break;
                case MENU_PRINTER_CONFIG:
                    startActivity(ConfigurationPrinterConnectedActivity.newInstance(this));
                    break;
                case MENU_PRINTER_HEADER:
                    startActivity(HeaderPrinterActivity.newInstance(this));
                    break;
                case MENU_WIFI_CONFIG:
                    startActivity(ConfigurationPrinterWifiActivity.newInstance(this));
                    break;
                case MENU_FISCALIZATION:
                    startActivity(FiscalizationTabsActivity.newInstance(this));
                    break;
                case MENU_SELLER_DATA:
                    startActivity(ActivitySellerData.newInstance(this));
                    break;
                case MENU_DATE_TIME:
                    startActivity(SetDateTimeActivity.newInstance(this));
                    break;
                case MENU_EFT_CONFIGURATION:
                    startActivity(ConfigurationEcrEftActivity.newInstance(this));
                    break;
                case MENU_THEME_CONFIGURATION:
                    startActivity(ConfigurationThemeActivity.newInstance(this));
                    break;
                case MENU_LANGUAGE_CONFIGURATION:
                    startActivity(ConfigurationLanguageActivity.newInstance(this));
                    break;
                case MENU_ABOUT:
                    startActivity(AboutActivity.newInstance(this));
                    break;
                case MENU_SALE_EXIT:
                    // finishAffinity closes this activity and the ones below it in the task, not
                    // just the menu.
                    finishAffinity();
                    break;
                case SEND_LOG:
                    ActivityUtils.checkZlecenie(this, menuViewModel.getmRepository());
                    break;
                case MENU_SEND_LOG_USB:
                    ActivityUtils.sendAllLogToUsb(this);
                    break;
                case MENU_BACKUP_TO_SERWER:
                    // The backup copy named after Globals.uniqueNo is written first, then
                    // sendDbToFtp is called; both run on the UI thread, in this order.
                    DbUtils.backupDatabaseForRestore(this, this, Globals.uniqueNo + ".db", "backup", false);
                    DbUtils.sendDbToFtp(this);
                    break;
                case MENU_RESTORE_DB_SERWER:
                    // The app restarts only when the import returns 1; any other result keeps the
                    // process running as it is.
                    if (ImportCsv.importDbFromServer(this) == 1)
                        restart();
                    break;
                case MENU_SEND_DB_USB:
                    if (usbDir() == null) {
                        ActivityUtils.showAlertDialog(getString(R.string.sprawdz_czy_pendrive_jest), this);
                    } else {
                        // The database file bill.db is copied to the root of the stick under the
                        // same name, which is also the name the pendrive import below reads back.
                        ActivityUtils.copy(getDatabasePath("bill.db"), new File(usbDir(), "bill.db"));
                        ActivityUtils.showAlertDialog(getString(R.string.archiwizacja_bazy_danych_wykonana), this);
                    }
                    break;
                case MENU_OPEN_DB_PENDRIVE:
                    // The same bill.db on the stick is imported, and the process restarts only
                    // when importDB returns 1.
                    if (usbDir() == null)
                        ActivityUtils.showAlertDialog(getString(R.string.sprawdz_czy_pendrive_jest), this);
                    else if (ImportCsv.importDB(this, new File(usbDir(), "bill.db")) == 1)
                        restart();
                    break;
                case MENU_IMPORT_NSERWIS:
                    ImportCsv.importFromNserwis(menuViewModel.getmRepository(), this);
                    break;
                case MENU_EKSPORT_NSERWIS:
                    ExportCsv.createCsvFileNserwis(menuViewModel.getmRepository(), this);
                    break;
                case MENU_CLEAR_DATA_DB:
                    // Clearing runs only when the yes/no dialog returns 1; any other answer skips
                    // the clearDb call.
                    if (ActivityUtils.showAlertDialogYesNo(getString(R.string.czy_wyzerowac_baze), this) == 1)
                        menuViewModel.clearDb();
                    break;
                case MENU_CLEAR_PLU_DB:
                    // Same confirmation rule as above, applied to the product database.
                    if (ActivityUtils.showAlertDialogYesNo(getString(R.string.czy_wyczyscic_baze_towarowa), this) == 1)
                        menuViewModel.clearPluDb();
                    break;
            }
        } catch (Exception e) {
            NLogger.LogStack("", e);
        }
    }

    /**
     * The same report as the sale screen's daily report key: after the operator confirms the
     * device time, any open receipt is cancelled and the report is printed with the printer's own
     * clock; with ECR-EFT on, the terminal gets M1 as well.
     */
    private void printDailyReport() {
        // Device time to the minute, in the pattern year-month-day hour:minute, shown so the
        // operator can check it before the report is printed.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        // Anything other than 1 from the dialog cancels, and no printer call is made.
        if (ActivityUtils.showAlertDialogYesNo(getString(R.string.czy_wydrukowac_raport_dobowy) + getString(R.string.czy_data_godzina_sa_prawidlowe) + now, this) != 1)
            return;
        // Printer calls run on a new thread so they do not block the UI thread; any failure is
        // only logged, so the operator is not told that the report failed.
        new Thread(() -> {
            try {
                FiscalPrinterProtocol fiscalPrinterProtocol = new FiscalPrinterProtocol();
                // An open receipt is cancelled first, and the socket is closed after the cancel
                // and again after the clock read, before the report call.
                fiscalPrinterProtocol.receiptCancel();
                fiscalPrinterProtocol.DisconnectSocket();
                Calendar cal = fiscalPrinterProtocol.readClock();
                fiscalPrinterProtocol.DisconnectSocket();
                // The report gets the printer's clock, not the device time shown in the dialog;
                // the other two arguments are null.
                fiscalPrinterProtocol.printDailyReport(cal, null, null);
                // M1 is sent only after printDailyReport returns without throwing, and only when a
                // client exists as well as the ECR_EFT flag being set.
                if (Globals.ECR_EFT && Globals.ecreftClient != null) {
                    new ECREFTProtocol().sendM1(200);
                }
            } catch (Exception e) {
                NLogger.LogStack("", e);
            }
        }).start();
    }

    /**
     * Starts the program anew, as the settings screens do, so that the restored database is opened:
     * an alarm starts SaleActivity in a new process.
     */
    private void restart() {
        // FLAG_CANCEL_CURRENT drops any earlier pending intent with request code 123456 before
        // this one is made, so only one restart is scheduled.
        PendingIntent mPendingIntent = PendingIntent.getActivity(getBaseContext(), 123456, new Intent(getBaseContext(), SaleActivity.class),
                PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager mgr = (AlarmManager) getBaseContext().getSystemService(Context.ALARM_SERVICE);
        // RTC fires by wall-clock time about 10 ms from now and does not wake a sleeping device;
        // the alarm is held by the system, so it outlasts the exit below.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 10, mPendingIntent);
        // Exiting here ends the whole process at once, skipping the normal finish of this activity
        // and of every other one.
        System.exit(0);
    }

    /**
     * The USB stick is the external files dir whose path names "udisk", as ActivityUtils finds it.
     */
    private File usbDir() throws Exception {
        // The first path containing "udisk" is used; with none, null is returned and callers show
        // the check-pendrive alert. An exception from the storage lookup goes up to
        // runMenuAction's catch.
        for (String path : ActivityUtils.getStorageListViaFileDirs(this)) {
            if (path.contains("udisk"))
                return new File(path);
        }
        return null;
    }

    /**
     * Scoped to the activity, so repeated calls from it return the same MenuViewModel.
     */
    public static MenuViewModel obtainMenuViewModel(FragmentActivity activity) {
        ViewModelFactory factory = ViewModelFactory.getInstance(activity.getApplication());
        return ViewModelProviders.of(activity, factory).get(MenuViewModel.class);
    }

    public static Intent newInstance(Context context) {
        return new Intent(context, MenuListActivity.class);
    }
}
