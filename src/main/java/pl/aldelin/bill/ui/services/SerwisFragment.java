/*
 * Shows a form of four text inputs, caps their lengths and blocks emoji, and returns their current
 * text through getters. The inputs are held in static fields, so the getters read whichever views
 * the most recent onCreateView stored. onDestroyView clears them only when the parent fragment
 * manager is gone.
 */
package pl.aldelin.bill.ui.services;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import pl.aldelin.bill.R;
import pl.aldelin.bill.utils.ActivityUtils;

public class SerwisFragment extends Fragment {
    /**
     * Static, so every instance shares them and each onCreateView overwrites them. The getters
     * throw NullPointerException before the first onCreateView runs or after the fields are
     * cleared.
     */
    static EditText editTextNipSerwis,editTextNrSerwisanta,editTextDaneSerwisanta,editTextDanePunktu;

    public SerwisFragment() {
    }

    /**
     * param1 and param2 are not used, so the result is the same as calling the constructor.
     */
    public static SerwisFragment newInstance(String param1, String param2) {
        SerwisFragment fragment = new SerwisFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_serwis, container, false);

        editTextNipSerwis=(EditText) view.findViewById(R.id.editTextNipSerwis);
        editTextNrSerwisanta = (EditText) view.findViewById(R.id.editTextNrSerwisanta);
        editTextDaneSerwisanta = (EditText) view.findViewById(R.id.editTextDaneSerwisanta);
        editTextDanePunktu = (EditText) view.findViewById(R.id.editTextDanePunktu);

        ActivityUtils.disableEmojiInTitle(editTextNipSerwis);
        // Limits are 10 characters for the NIP field, 40 for the two service-person fields and 120
        // for the point data. setFilters replaces the whole filter array of its field.
        editTextNipSerwis.setFilters(new InputFilter[] {new InputFilter.LengthFilter(10)});

        editTextNrSerwisanta.setFilters(new InputFilter[] {new InputFilter.LengthFilter(40)});
        ActivityUtils.disableEmojiInTitle(editTextNrSerwisanta);

        ActivityUtils.disableEmojiInTitle(editTextDaneSerwisanta);
        editTextDaneSerwisanta.setFilters(new InputFilter[] {new InputFilter.LengthFilter(40)});
        ActivityUtils.disableEmojiInTitle(editTextDanePunktu);
        editTextDanePunktu.setFilters(new InputFilter[] {new InputFilter.LengthFilter(120)});

        // Every callback is empty, so this watcher has no effect on the text.
        editTextNipSerwis.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        View view = getView();
        // The views are let go with the screen; until then a page off screen keeps them for the getters.
        if (view != null && editTextNipSerwis == view.findViewById(R.id.editTextNipSerwis) && getParentFragmentManager().isDestroyed())
            editTextNipSerwis = editTextNrSerwisanta = editTextDaneSerwisanta = editTextDanePunktu = null;
        super.onDestroyView();
    }

    /**
     * Reads the live text at call time, so it returns what is in the field right now, not a saved
     * copy.
     */
    public String getNipSerwis()
    {
        return editTextNipSerwis.getText().toString();
    }

    public String getNrSerwisanta()
    {
        return editTextNrSerwisanta.getText().toString();
    }

    public String getDaneSerwisanta()
    {
        return editTextDaneSerwisanta.getText().toString();
    }

    public String getDanePunktu()
    {
        return editTextDanePunktu.getText().toString();
    }

}
