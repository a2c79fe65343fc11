package pl.aldelin.bill.ui.sale;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import pl.aldelin.bill.R;
import pl.aldelin.bill.databinding.FragmentDisplayBinding;
import pl.aldelin.bill.ui.base.BaseFragment;

/**
 * Sum display of the sale screen, bound to the sale ViewModel shared through SaleActivity; it follows
 * the receipt's total.
 */
public class DisplayFragment extends BaseFragment {

    private FragmentDisplayBinding mFragmentDisplayBinding;

    public static DisplayFragment newInstance() {
        return new DisplayFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        SaleViewModel saleViewModel = SaleActivity.obtainViewModel(getLifecycleActivity());
        mFragmentDisplayBinding.setDisplay(saleViewModel);
        // the display shows sumValue; the receipt's total is kept in totalSumValue
        saleViewModel.totalSumValue.observe(getViewLifecycleOwner(), saleViewModel.sumValue::setValue);
        mFragmentDisplayBinding.setLifecycleOwner(getLifecycleActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mFragmentDisplayBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_display, container, false);
        return mFragmentDisplayBinding.getRoot();
    }
}
