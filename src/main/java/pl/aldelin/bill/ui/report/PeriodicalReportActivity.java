/*
 * Lets the user request a periodic fiscal report either by date range or by report number range.
 * Two buttons swap ReportDateFragment or ReportNumberFragment into one frame and record the active
 * mode in `number`. printer() asks for confirmation and optionally checks the printer. It then
 * validates the range from the fragment matching that flag and calls printPeriodicReportNumber or
 * printPeriodicReportDate with a full/summary flag. Errors from the printer layer are shown in
 * alerts posted to the main looper.
 */
package pl.aldelin.bill.ui.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.Calendar;
import java.util.Date;

import pl.aldelin.bill.R;
import pl.aldelin.bill.data.Globals;
import pl.aldelin.bill.printer.FiscalPrinterException;
import pl.aldelin.bill.printer.FiscalPrinterProtocol;
import pl.aldelin.bill.ui.base.BaseActivity;
import pl.aldelin.bill.ui.titlebar.TitleBarViewModel;
import pl.aldelin.bill.utils.ActivityUtils;
import pl.aldelin.bill.utils.NLogger;

public class PeriodicalReportActivity extends BaseActivity {

    TitleBarViewModel titleBarViewModel;
    Button btnDate;
    Button btnNumber;
    RadioButton radioFull;
    RadioButton radioSummary;
    ReportDateFragment reportDateFragment;
    ReportNumberFragment reportNumberFragment;
    /**
     * False in date mode and true in number mode. printer() reads this flag, not the visible
     * fragment, so it must be set alongside every fragment swap.
     */
    boolean number=false;
    Context ctx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_periodical_report);
        btnDate= (Button)findViewById(R.id.btnReportDate);
        btnNumber= (Button)findViewById(R.id.btnReportNumber);
        radioFull=(RadioButton)findViewById(R.id.radioButtonFull);
        radioSummary=(RadioButton)findViewById(R.id.radioButtonSummary);
        ctx=this;
        // Summary is preselected; the full variant must be chosen explicitly.
        radioSummary.setChecked(true);
        // Both fragments are created once and reused, so switching modes shows the same instance
        // again and printer() reads its values from these objects.
        reportDateFragment=new ReportDateFragment();
        reportNumberFragment=new ReportNumberFragment();
        context=this;

        titleBarViewModel = obtainTitleBarViewModel(this);
        titleBarViewModel.titleString.setValue(getString(R.string.menu_okresowy));
        titleBarViewModel.showButtonMenu.setValue(false);

        // Each button swaps in its fragment and sets the matching mode flag.
        btnDate.setOnClickListener(v -> {loadFragment(reportDateFragment); number =false;});
        btnNumber.setOnClickListener(v -> {loadFragment(reportNumberFragment); number =true;});
        // Checking one radio button unchecks the other, keeping the pair exclusive.
        radioFull.setOnCheckedChangeListener((buttonView, isChecked) ->
                {
                    if(radioFull.isChecked()){
                        radioSummary.setChecked(false);
                    }
                }
        );
        radioSummary.setOnCheckedChangeListener((buttonView, isChecked) ->
                {
                    if(radioSummary.isChecked())
                        radioFull.setChecked(false);
                }
        );

        // Date mode is the starting view, matching the initial false value of number.
        loadFragment(reportDateFragment);
    }

    /**
     * replace() removes whatever fragment is in framePeriodical. commit() schedules the
     * transaction rather than running it immediately.
     */
    private void loadFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.framePeriodical, fragment);
        fragmentTransaction.commit();
    }

    public static Intent newInstance(Context context) {
        Intent intent=new Intent(context,PeriodicalReportActivity.class);
        return intent;
    }

    public void printer(View view) {
        int result = ActivityUtils.showAlertDialogYesNo(getString(R.string.czy_wydrukowac_raport_okresowy), this);
        if (result > 0) {
            try {
                FiscalPrinterProtocol mFiscalPrinterProtocol=new FiscalPrinterProtocol();
                // The printer check runs only in K29 or terminal builds and happens before the
                // range is validated.
                if (Globals.K29_APP || Globals.TERMINAL_APP)
                    mFiscalPrinterProtocol.checkPrinter(this);
                if(number) {
                    // Rejects a negative bound or a start above the end; equal bounds are allowed.
                    // For example, 5..5 passes and 7..5 shows bledny_zakres_numerow.
                    if(reportNumberFragment.getNumberFrom()<0||reportNumberFragment.getNumberTo()<0||reportNumberFragment.getNumberFrom()>reportNumberFragment.getNumberTo())
                    {
                        ActivityUtils.showAlertDialog(getString(R.string.bledny_zakres_numerow),view.getContext());
                        return;
                    }

                    // Summary passes false. Otherwise radioFull's state is passed, so the flag is
                    // true only when full is checked.
                    if(radioSummary.isChecked()) {
                        mFiscalPrinterProtocol.printPeriodicReportNumber(reportNumberFragment.getNumberFrom(),
                                reportNumberFragment.getNumberTo(),
                                null, null, false);
                    }
                    else
                    {
                        mFiscalPrinterProtocol.printPeriodicReportNumber(reportNumberFragment.getNumberFrom(),
                                reportNumberFragment.getNumberTo(),
                                null, null, radioFull.isChecked());
                    }
                }
                else {

                    // dzisiejsza data bez godziny
                    Calendar dateNew1 = Calendar.getInstance();
                    // Clearing hour, AM/PM, minute, second and millisecond, then setting HOUR to
                    // 0, leaves today at 00:00:00.000 local time when getTime() recomputes.
                    dateNew1.clear(Calendar.HOUR_OF_DAY);
                    dateNew1.clear(Calendar.AM_PM);
                    dateNew1.clear(Calendar.MINUTE);
                    dateNew1.clear(Calendar.SECOND);
                    dateNew1.clear(Calendar.MILLISECOND);
                    dateNew1.set(Calendar.HOUR, 0);

                    // ustawianie dnia wybranego Z kontrolki we fragmencie dat
                    Calendar dateFrom = reportDateFragment.getDateFrom();
                    // The same fields are cleared here and for dateTo, but without the HOUR reset
                    // applied to dateNew1.
                    dateFrom.clear(Calendar.HOUR_OF_DAY);
                    dateFrom.clear(Calendar.AM_PM);
                    dateFrom.clear(Calendar.MINUTE);
                    dateFrom.clear(Calendar.SECOND);
                    dateFrom.clear(Calendar.MILLISECOND);

                    // ustawianie dnia wybranego DO kontrolki we fragmencie dat
                    Calendar dateTo = reportDateFragment.getDateTo();
                    dateTo.clear(Calendar.HOUR_OF_DAY);
                    dateTo.clear(Calendar.AM_PM);
                    dateTo.clear(Calendar.MINUTE);
                    dateTo.clear(Calendar.SECOND);
                    dateTo.clear(Calendar.MILLISECOND);


                    Date date1 = dateNew1.getTime();
                    Date date2 = dateFrom.getTime();
                    Date date3 = dateTo.getTime();
                    // Rejects a start date equal to today or later, or a start after the end. The
                    // exception is when today, start and end all compare equal. For example, start
                    // = end = today passes, start = today with end = tomorrow fails, and start =
                    // yesterday with end = today passes.
                    if ((date1.equals(date2) || date1.before(date2) || date2.after(date3)) && !(date1.equals(date2) && date1.equals(date3))) {
                        ActivityUtils.showAlertDialog(getString(R.string.bledny_zakres_dat), view.getContext());
                        return;
                    }
                    if(radioSummary.isChecked()) {
                        // The report receives getDateFrom() and getDateTo() again rather than the
                        // dateFrom and dateTo locals.
                        mFiscalPrinterProtocol.printPeriodicReportDate(reportDateFragment.getDateFrom(),
                                reportDateFragment.getDateTo(),
                                null, null, false);
                    }
                    else
                    {
                        mFiscalPrinterProtocol.printPeriodicReportDate(reportDateFragment.getDateFrom(),
                                reportDateFragment.getDateTo(),
                                null, null, radioFull.isChecked());
                    }
                }

            } catch (final FiscalPrinterException e) {
                // The printer error text is shown through the main looper. Other exceptions are
                // logged and shown the same way.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ActivityUtils.showAlertDialog(e.getMessage(), ctx);
                    }
                });
            }
            catch (final Exception e)
            {
                NLogger.LogStack("",e);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Uses toString() when the message is null so the alert is never blank.
                        ActivityUtils.showAlertDialog(e.getMessage() != null ? e.getMessage() : e.toString(), ctx);
                    }
                });
            }
        }
    }

    /**
     * Closes the activity without printing.
     */
    public void anuluj(View view) {
        finish();
    }
}
