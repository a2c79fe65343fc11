/*
 * Activity for picking a sales report date range, with two picker triples set up the same way as
 * in ReportDateFragment. It returns each date as a zero-padded year-month-day string. OK puts both
 * strings into the result intent under "date_from" and "date_to" with result code 2, then
 * finishes. Cancel finishes with the same code but with no data. A month change caps its day
 * picker through ReportDateFragment.getDayOfMonth.
 */
package pl.aldelin.bill.ui.report;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.NumberPicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import pl.aldelin.bill.R;
import pl.aldelin.bill.ui.base.BaseActivity;
import pl.aldelin.bill.ui.titlebar.TitleBarViewModel;

public class SaleReportDialog extends BaseActivity {

    Button  btnOk;
    Button  buttonAnuluj;

    Calendar cal = Calendar.getInstance();
    TitleBarViewModel titleBarViewModel;

    NumberPicker dayPickerFrom;
    NumberPicker monthPickerFrom;
    NumberPicker yearPickerFrom;

    NumberPicker dayPickerTo;
    NumberPicker monthPickerTo;
    NumberPicker yearPickerTo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_receipts_date);

        dayPickerFrom = findViewById(R.id.picker_day_from);
        monthPickerFrom = findViewById(R.id.picker_month_from);
        yearPickerFrom = findViewById(R.id.picker_year_from);

        dayPickerTo = findViewById(R.id.picker_day_to);
        monthPickerTo = findViewById(R.id.picker_month_to);
        yearPickerTo = findViewById(R.id.picker_year_to);

        // Both day pickers start with the length of the current month as their maximum, until a
        // month change replaces it.
        dayPickerTo.setMaxValue(cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        dayPickerTo.setMinValue(1);
        dayPickerTo.setValue(cal.get(Calendar.DAY_OF_MONTH));

        dayPickerFrom.setMaxValue(cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        dayPickerFrom.setMinValue(1);
        dayPickerFrom.setValue(cal.get(Calendar.DAY_OF_MONTH));

        monthPickerFrom.setMaxValue(12);
        monthPickerFrom.setMinValue(1);
        monthPickerFrom.setValue(cal.get(Calendar.MONTH) + 1);

        monthPickerTo.setMaxValue(12);
        monthPickerTo.setMinValue(1);
        monthPickerTo.setValue(cal.get(Calendar.MONTH) + 1);

        yearPickerTo.setMaxValue(2100);
        yearPickerTo.setValue(cal.get(Calendar.YEAR));

        yearPickerFrom.setMaxValue(2100);
        yearPickerFrom.setValue(cal.get(Calendar.YEAR));

        titleBarViewModel = obtainTitleBarViewModel(this);
        titleBarViewModel.titleString.setValue(getString(R.string.menu_raport_sprzedazy));
        context = this;
        btnOk = findViewById(R.id.buttonOk);

        // The extras are plain strings, such as "2024-03-05", not Calendar objects.
        btnOk.setOnClickListener(view -> {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("date_from", getDateFrom());
            returnIntent.putExtra("date_to", getDateTo());
            setResult(2, returnIntent);
            finish();
        });

        buttonAnuluj = findViewById(R.id.buttonAnuluj);

        // Sets result code 2 with no data intent, so neither date reaches the caller from this
        // button.
        buttonAnuluj.setOnClickListener(view -> {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("date_from", getDateFrom());
            returnIntent.putExtra("date_to", getDateTo());
            setResult(2);
            finish();
        });

        monthPickerFrom.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                dayPickerFrom.setMaxValue(ReportDateFragment.getDayOfMonth(newVal));
            }
        });

        monthPickerTo.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                dayPickerTo.setMaxValue(ReportDateFragment.getDayOfMonth(newVal));
            }
        });
    }

    /**
     * Pads month and day to two digits and puts the year first. For example, 2024, 3 and 5 give
     * "2024-03-05", so for four-digit years these strings sort in date order.
     */
    public String getDateFrom(){

        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");

        String month;
        if (monthPickerFrom.getValue() < 10)
            month = "0" + monthPickerFrom.getValue();
        else
            month = "" + monthPickerFrom.getValue();

        String day;
        if (dayPickerFrom.getValue() < 10)
            day = "0" + dayPickerFrom.getValue();
        else
            day = "" + dayPickerFrom.getValue();

        String strDate = yearPickerFrom.getValue()+"-"+month+"-"+day;

        return strDate;
    }

    /**
     * Builds the end date with the same padding, reading only the "to" pickers.
     */
    public String getDateTo(){

        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");

        String month;
        if (monthPickerTo.getValue() < 10)
            month = "0" + monthPickerTo.getValue();
        else
            month = "" + monthPickerTo.getValue();

        String day;
        if (dayPickerTo.getValue() < 10)
            day = "0" + dayPickerTo.getValue();
        else
            day = "" + dayPickerTo.getValue();

        String strDate = yearPickerTo.getValue()+"-"+month+"-"+day;

        return strDate;
    }
}
