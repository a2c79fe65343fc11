/*
 * Holds two text fields for a from/to number range, each capped at six characters, and reads them
 * back as ints. An empty field gives -1, and text that does not parse as an integer is logged and
 * gives 0.
 */
package pl.aldelin.bill.ui.report;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import pl.aldelin.bill.R;
import pl.aldelin.bill.ui.base.BaseFragment;
import pl.aldelin.bill.utils.NLogger;

public class ReportNumberFragment extends BaseFragment {

    View view;
    EditText numberFrom;
    EditText numberTo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_report_number, container, false);

        numberFrom = view.findViewById(R.id.editTextNumberFrom);
        numberTo = view.findViewById(R.id.editTextNumberTo);

        // Six characters cannot exceed int range, so parseInt fails only on text that is not an
        // integer, such as "-" or "12a".
        numberFrom.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        numberTo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});

        return view;
    }

    public int getNumberFrom(){
        try {
            // For example, "" returns -1, "42" returns 42 and "abc" returns 0 after being logged.
            if (numberFrom.getText().toString().equals(""))
                return -1;
            else
                return Integer.parseInt(numberFrom.getText().toString());
        }
        catch (Exception e){
            NLogger.LogStack("",e);
        }
        return 0;
    }

    public int getNumberTo(){
        try {
            // Uses the same rules as getNumberFrom: -1 for an empty field, the parsed value
            // otherwise, and 0 on a parse failure.
            if (numberTo.getText().toString().equals(""))
                return -1;
            else
                return Integer.parseInt(numberTo.getText().toString());
        } catch (Exception e) {
            NLogger.LogStack("",e);
        }
        return 0;
    }

}
