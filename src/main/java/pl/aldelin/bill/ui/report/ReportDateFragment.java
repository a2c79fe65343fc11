/*
 * Shows two day/month/year picker triples for a report date range, each starting at today's date,
 * and turns each triple into a Calendar when asked. onCreateView must run before getDateFrom or
 * getDateTo, because those read the pickers it looks up. Changing a month resizes that triple's
 * day picker through getDayOfMonth, which SaleReportDialog also calls.
 */
package pl.aldelin.bill.ui.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import pl.aldelin.bill.R;
import pl.aldelin.bill.ui.base.BaseFragment;
import pl.aldelin.bill.utils.NLogger;

public class ReportDateFragment extends BaseFragment {

    Calendar cal = Calendar.getInstance();

    View view;
    NumberPicker dayPickerFrom;
    NumberPicker monthPickerFrom;
    NumberPicker yearPickerFrom;

    NumberPicker dayPickerTo;
    NumberPicker monthPickerTo;
    NumberPicker yearPickerTo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_report_date, container, false);

        dayPickerFrom = view.findViewById(R.id.picker_day_from);
        monthPickerFrom = view.findViewById(R.id.picker_month_from);
        yearPickerFrom = view.findViewById(R.id.picker_year_from);

        dayPickerTo = view.findViewById(R.id.picker_day_to);
        monthPickerTo = view.findViewById(R.id.picker_month_to);
        yearPickerTo = view.findViewById(R.id.picker_year_to);

        // The day range starts at the length of the current month, for example 30 in April, until
        // a month change resets it.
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

        // Only a maximum is set for the year pickers, and no minimum is set here.
        yearPickerTo.setMaxValue(2100);
        yearPickerTo.setValue(cal.get(Calendar.YEAR));

        yearPickerFrom.setMaxValue(2100);
        yearPickerFrom.setValue(cal.get(Calendar.YEAR));

        monthPickerFrom.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                // If the new maximum is below the chosen day, NumberPicker clamps the value. For
                // example, day 31 becomes 30 when the month moves to June.
                dayPickerFrom.setMaxValue(getDayOfMonth(newVal));
            }
        });

        monthPickerTo.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                dayPickerTo.setMaxValue(getDayOfMonth(newVal));
            }
        });

        return view;
    }

    /**
     * Returns the number of days in a 1-based month. February always gives 29 because no year is
     * passed in, so day 29 can be picked in any year. Any value outside 4, 6, 9, 11 and 2,
     * including values outside 1 to 12, returns 31.
     */
    public static int getDayOfMonth(int month) {
        switch (month) {
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            case 2:
                return 29;
            default:
                return 31;
        }
    }

    public Calendar getDateFrom(){

        // The string is built without zero padding, such as "5-3-2024", and the numeric fields
        // still parse it. SimpleDateFormat is lenient by default, so "29-2-2023" rolls over to 1
        // March 2023.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        Date date=null;

        String strDate = dayPickerFrom.getValue()+"-"+monthPickerFrom.getValue()+"-"+yearPickerFrom.getValue();

        try {
            date = sdf.parse(strDate);
        } catch (ParseException e) {
            NLogger.LogStack("",e);
            e.printStackTrace();
        }

        // This local Calendar hides the field of the same name. The parsed date has midnight as
        // its time of day, in the default time zone.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }

    public Calendar getDateTo(){

        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        Date date=null;

        // Built and parsed the same way as getDateFrom. This path only logs a parse failure and
        // does not print the stack trace.
        String strDate = dayPickerTo.getValue()+"-"+monthPickerTo.getValue()+"-"+yearPickerTo.getValue();

        try {
            date = sdf.parse(strDate);
        } catch (ParseException e) {
            NLogger.LogStack("",e);        }

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }
}
