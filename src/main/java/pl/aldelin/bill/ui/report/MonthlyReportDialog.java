/*
 * Lets the user pick a month, a year and a full or summary variant, then sends a monthly report
 * request to the fiscal printer. onCreate sets the picker ranges and preselects the previous
 * calendar month. printer() asks for confirmation and accepts only a month before the current one.
 * It builds a Calendar for the first day of that month and passes it to
 * FiscalPrinterProtocol.printMonthReport. Printer errors are shown in alerts posted to the main
 * looper.
 */
package pl.aldelin.bill.ui.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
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

public class MonthlyReportDialog extends BaseActivity {

    TitleBarViewModel titleBarViewModel;
    RadioButton radioFull;
    RadioButton radioSummary;
    NumberPicker monthPicker;
    NumberPicker yearPicker;
    Calendar cal;
    Context ctx;
    SimpleDateFormat simpleDateFormat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monthly_report_dialog);
        simpleDateFormat = new SimpleDateFormat("dd MM yyyy");
        ctx = this;
        radioFull = (RadioButton) findViewById(R.id.radioButtonFull);
        radioSummary = (RadioButton) findViewById(R.id.radioButtonSummary);
        monthPicker = (NumberPicker) findViewById(R.id.picker_month);
        yearPicker = (NumberPicker) findViewById(R.id.picker_year);
        context=this;
        cal = Calendar.getInstance();

        monthPicker.setMaxValue(12);
        monthPicker.setMinValue(1);

        // The year range runs from 2000 to the current year, so a future year cannot be picked.
        // The upper bound is set before the value because NumberPicker clamps its value to the
        // range.
        yearPicker.setMaxValue(cal.get(Calendar.YEAR));
        yearPicker.setValue(cal.get(Calendar.YEAR));
        yearPicker.setMinValue(2000);
        radioFull.setChecked(true);

        titleBarViewModel = obtainTitleBarViewModel(this);
        titleBarViewModel.titleString.setValue(getString(R.string.menu_miesieczny));
        titleBarViewModel.showButtonMenu.setValue(false);

        // Calendar.MONTH is zero-based, so the raw value is the previous month's one-based number.
        // In March, MONTH is 2 and February (2) is selected. In January (0) the selection wraps to
        // December of the previous year.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);

        if (month == 0) {
            yearPicker.setValue(year - 1);
            monthPicker.setValue(12);
        } else
            monthPicker.setValue(month);


        // These two listeners make the radio buttons exclusive: checking one unchecks the other.
        radioFull.setOnCheckedChangeListener((buttonView, isChecked) ->
                {
                    if (radioFull.isChecked()) {
                        radioSummary.setChecked(false);
                    }
                }
        );
        radioSummary.setOnCheckedChangeListener((buttonView, isChecked) ->
                {
                    if (radioSummary.isChecked())
                        radioFull.setChecked(false);
                }
        );

        // On every scroll-state change this re-reads the current date after a 10 ms sleep on the
        // calling thread. Both branches set the month maximum to 12 (Calendar.DECEMBER is 11), and
        // the inner condition holds for every month. All months therefore stay selectable, and the
        // future-month check is left to printer().
        yearPicker.setOnScrollListener((view, scrollState) -> {
            cal = Calendar.getInstance();
            try {
                java.lang.Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            Date date = new Date();
            cal.setTime(date);
            if(yearPicker.getValue() == cal.get(Calendar.YEAR)) {
                if(cal.get(Calendar.MONTH)+1 >= 1) {
                    monthPicker.setMaxValue(Calendar.DECEMBER + 1);
                }
            }
            else
                monthPicker.setMaxValue(Calendar.DECEMBER+1);
        });
    }

    /**
     * Returns an explicit intent for this activity; the caller starts it.
     */
    public static Intent newInstance(Context context) {
        Intent intent = new Intent(context, MonthlyReportDialog.class);
        return intent;
    }

    public void printer(View view) {

        // Only a positive result from the yes/no dialog goes on to printing; any other value
        // leaves without doing anything.
        int result = ActivityUtils.showAlertDialogYesNo(getString(R.string.czy_wydrukowac_raport_miesieczny), this);
        if (result > 0) {

            Date date = new Date();
            // Date.getYear() counts years since 1900 and getMonth() is zero-based, which is why
            // 1900 and 1 are added to get calendar values.
            if(yearPicker.getValue() > (date.getYear() + 1900))
            {
                Toast.makeText(view.getContext(), R.string.blad_daty, Toast.LENGTH_SHORT).show();
                return;
            }
            // Within the current year, the current month and later ones are rejected, so only
            // completed months print. In May (getMonth 4, so 5), picking 5 or higher shows
            // blad_daty, while 4 passes.
            if((yearPicker.getValue() == (date.getYear() + 1900)) && (monthPicker.getValue() >= (date.getMonth() + 1)))
            {
                Toast.makeText(view.getContext(), R.string.blad_daty, Toast.LENGTH_SHORT).show();
                return;
            }

            Calendar cal = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            // Produces "1-M-yyyy" with an unpadded month, for example "1-3-" followed by the year.
            // SimpleDateFormat parsing accepts a single digit for the "dd" and "MM" fields.
            String whatDay = "1-"+monthPicker.getValue()+"-"+yearPicker.getValue();
            Date when = null;
            try {
                when = sdf.parse(whatDay);
            } catch (ParseException e) {
                NLogger.LogStack("", e);
                e.printStackTrace();
            }
            // cal now holds midnight on the first day of the chosen month, which is the only date
            // input to the month report.
            cal.setTime(when);
            try {
                FiscalPrinterProtocol mFiscalPrinterProtocol = new FiscalPrinterProtocol();
                // The printer check runs first only when Globals marks a K29 or terminal build;
                // other builds go straight to printing.
                if (Globals.K29_APP || Globals.TERMINAL_APP)
                    mFiscalPrinterProtocol.checkPrinter(this);
                // The last argument is true for the full variant and false when summary is
                // checked.
                mFiscalPrinterProtocol.printMonthReport(cal, null, null, radioSummary.isChecked() ? false : true);
            } catch (final FiscalPrinterException e) {
                // The printer error text is shown through the main looper. Other exceptions are
                // logged and shown the same way.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ActivityUtils.showAlertDialog(e.getMessage(), ctx);
                    }
                });
                return;
            } catch (final Exception e) {
                NLogger.LogStack("", e);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Falls back to toString() when the message is null, so the alert always
                        // has text.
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
