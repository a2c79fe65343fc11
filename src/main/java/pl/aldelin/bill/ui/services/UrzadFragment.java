package pl.aldelin.bill.ui.services;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import pl.aldelin.bill.R;
import pl.aldelin.bill.databinding.FragmentUrzadBinding;
import pl.aldelin.bill.utils.ActivityUtils;

/**
 * Fiscalization tab with the tax office code and data. As in the other tabs the views sit in
 * static fields, so the getters work on any instance once the tab has been inflated.
 */
public class UrzadFragment extends Fragment {
    static EditText editTextKodUrzedu, editTextDaneUrzedu;

    public UrzadFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        FragmentUrzadBinding binding = FragmentUrzadBinding.inflate(inflater, container, false);

        editTextKodUrzedu = binding.editTextKodUrzedu;
        editTextDaneUrzedu = binding.editTextDaneUrzedu;

        ActivityUtils.disableEmojiInTitle(editTextKodUrzedu);
        ActivityUtils.disableEmojiInTitle(editTextDaneUrzedu);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        View view = getView();
        // The views are let go with the screen; until then a page off screen keeps them for the getters.
        if (view != null && editTextKodUrzedu == view.findViewById(R.id.editTextKodUrzedu) && getParentFragmentManager().isDestroyed())
            editTextKodUrzedu = editTextDaneUrzedu = null;
        super.onDestroyView();
    }

    public String getTaxOfficeId()
    {
        return editTextKodUrzedu.getText().toString();
    }

    public String getTaxOfficeData()
    {
        return editTextDaneUrzedu.getText().toString();
    }
}
