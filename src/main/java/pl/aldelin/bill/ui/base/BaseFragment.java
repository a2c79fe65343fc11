package pl.aldelin.bill.ui.base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Common parent of the fragments. applicationContext is kept for the static helpers of the
 * fragments, which have no fragment instance to ask.
 */
public class BaseFragment extends Fragment {

    public static Context applicationContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        applicationContext = context.getApplicationContext();
    }

    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}
