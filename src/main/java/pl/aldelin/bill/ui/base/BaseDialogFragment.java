package pl.aldelin.bill.ui.base;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Common parent of the dialogs shown over the sale screen.
 */
public class BaseDialogFragment extends DialogFragment {

    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}
