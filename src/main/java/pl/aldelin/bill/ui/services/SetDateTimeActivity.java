/*
 * Lets the user pick a date and time on six number pickers and writes it to the fiscal printer.
 * onCreate seeds the pickers from the printer clock read through FiscalPrinterProtocol, or from
 * the device clock when that read fails. The send button first calls checkDailyReport for the
 * device's current date. When that returns true, it shows a yes/no dialog and may call
 * receiptCancel and printDailyReport. It then calls setDateTime with the picker values.
 */
package pl.aldelin.bill.ui.services;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.NumberPicker;

import java.util.Calendar;

import pl.aldelin.bill.R;
import pl.aldelin.bill.printer.FiscalPrinterException;
import pl.aldelin.bill.printer.FiscalPrinterProtocol;
import pl.aldelin.bill.ui.base.BaseActivity;
import pl.aldelin.bill.ui.titlebar.TitleBarViewModel;
import pl.aldelin.bill.utils.ActivityUtils;
import pl.aldelin.bill.utils.NLogger;

public class SetDateTimeActivity extends BaseActivity {

    Button btnSend;
    Button btnExit;
    /**
     * Holds the printer clock, or the device clock as a fallback; it is read only to set the
     * pickers' starting values.
     */
    Calendar cal;
    /**
     * Static, so the send handler reads whichever picker views the most recent onCreate bound.
     */
    static NumberPicker dayPicker;
    static NumberPicker monthPicker;
    static NumberPicker yearPicker;
    static NumberPicker minutePicker;
    static NumberPicker hourPicker;
    static NumberPicker secondPicker;
    TitleBarViewModel titleBarViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_set_date_time);

        dayPicker = (NumberPicker) findViewById(R.id.picker_day);
        monthPicker = (NumberPicker) findViewById(R.id.picker_month);
        yearPicker = (NumberPicker) findViewById(R.id.picker_year);
        minutePicker = (NumberPicker) findViewById(R.id.picker_time_minute);
        hourPicker = (NumberPicker) findViewById(R.id.picker_time_hour);
        secondPicker = (NumberPicker) findViewById(R.id.picker_time_second);
        context = this;

        FiscalPrinterProtocol fiscalPrinterProtocol = new FiscalPrinterProtocol();

        // A FiscalPrinterException from readClock is only printed, which leaves cal null for the
        // fallback below.
        try {
            cal = fiscalPrinterProtocol.readClock();

        } catch (FiscalPrinterException e) {
            e.printStackTrace();
        }

        if (cal == null) {
            cal = Calendar.getInstance();
        }

        // The range is 1..31 for every month, and the chosen day goes to setDateTime unchanged.
        dayPicker.setMaxValue(31);
        dayPicker.setMinValue(1);
        dayPicker.setValue(cal.get(Calendar.DAY_OF_MONTH));

        monthPicker.setMaxValue(12);
        monthPicker.setMinValue(1);
        // Calendar.MONTH counts from zero, so March (2) is shown as 3; the picker value is sent to
        // the printer as is.
        monthPicker.setValue(cal.get(Calendar.MONTH) + 1);

        yearPicker.setMaxValue(2100);
        yearPicker.setMinValue(2000);
        yearPicker.setValue(cal.get(Calendar.YEAR));

        minutePicker.setMaxValue(59);
        minutePicker.setMinValue(0);
        minutePicker.setValue(cal.get(Calendar.MINUTE));

        hourPicker.setMaxValue(23);
        hourPicker.setMinValue(0);
        hourPicker.setValue(cal.get(Calendar.HOUR_OF_DAY));

        secondPicker.setMaxValue(59);
        secondPicker.setMinValue(0);
        // Seconds always start at 0 rather than at the clock's seconds.
        secondPicker.setValue(0);

        titleBarViewModel = obtainTitleBarViewModel(this);
        titleBarViewModel.titleString.setValue(getString(R.string.data_godzina));

        btnSend = (Button) findViewById(R.id.buttonSend);
            btnSend.setOnClickListener(view -> {

               FiscalPrinterProtocol fiscalPrinterProtocol2 = new FiscalPrinterProtocol();

                // sprawdzamy czy RD jest wykonany  przy podaniu innej daty

                Calendar cal = Calendar.getInstance();
                // This local cal holds the device's current time, so the check uses today's date,
                // not the picked one.
                try {
                    if (fiscalPrinterProtocol2.checkDailyReport(cal,"","")) {
                        // tutaj pytanie lub zabezpieczenie
                        int answer = ActivityUtils.showAlertDialogYesNo(this.getString(R.string.najpierw_wykonaj_raport_dobowy), view.getContext());
                        // An answer of 0 leaves the handler before anything is sent; any other
                        // answer prints the report and then sets the date.
                        if(answer == 0) return;
                        fiscalPrinterProtocol2.receiptCancel();
                        Calendar printCal = Calendar.getInstance();
                        fiscalPrinterProtocol2.printDailyReport(printCal, null, null);
                    }

                } catch (FiscalPrinterException e) {
                // A failed check or report is only printed, and the code still goes on to set the
                // date.
                e.printStackTrace();
                }


                try {

                    fiscalPrinterProtocol2.readPrinterInfo(22);
                    // Arguments go in the order year, month (1-based), day, hour, minute, second.
                    fiscalPrinterProtocol2.setDateTime(SetDateTimeActivity.yearPicker.getValue(),
                            SetDateTimeActivity.monthPicker.getValue(), SetDateTimeActivity.dayPicker.getValue(),
                            SetDateTimeActivity.hourPicker.getValue(), SetDateTimeActivity.minutePicker.getValue(), SetDateTimeActivity.secondPicker.getValue());

                } catch (FiscalPrinterException e) {
                    // Failures are printed and logged; the user sees no message.
                    e.printStackTrace();
                    NLogger.LogStack("", e);

                }
            });

        btnExit = (Button) findViewById(R.id.buttonExit);
        btnExit.setOnClickListener(view -> {
            // Sets result code 1 before closing.
            setResult(1);
            finish();
        });
    }

    public static Intent newInstance(Context c) {
        return new Intent(c, SetDateTimeActivity.class);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


}
