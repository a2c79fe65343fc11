package pl.aldelin.bill.ui.titlebar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import pl.aldelin.bill.R;
import pl.aldelin.bill.data.Globals;
import pl.aldelin.bill.databinding.FragmentTitleBarBinding;
import pl.aldelin.bill.ui.base.BaseActivity;
import pl.aldelin.bill.ui.base.BaseFragment;
import pl.aldelin.bill.ui.menu.MenuListActivity;

/**
 * Title bar placed at the top of each screen's layout. It shows the title the activity puts in
 * its TitleBarViewModel and the main menu button.
 */
public class TitleBarFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentTitleBarBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_title_bar, container, false);
        binding.setTitlebar(BaseActivity.obtainTitleBarViewModel(getLifecycleActivity()));
        binding.setLifecycleOwner(getLifecycleActivity());
        // The main menu stays shut while a payment is under way.
        binding.buttonMenu.setOnClickListener(v -> {
            if (!Globals.lockedMenu) startActivity(MenuListActivity.newInstance(getContext()));
        });
        return binding.getRoot();
    }
}
