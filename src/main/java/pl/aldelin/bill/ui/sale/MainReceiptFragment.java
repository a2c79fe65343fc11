/*
 * Shows the main receipt screen, bound to the SaleViewModel obtained from SaleActivity.
 * onCreateView inflates and stores the binding; onActivityCreated runs after it and fills that
 * binding with the view model. The binding must exist before the view model is assigned, so this
 * order is required.
 */
package pl.aldelin.bill.ui.sale;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import pl.aldelin.bill.R;
import pl.aldelin.bill.databinding.FragmentMainReceiptBinding;
import pl.aldelin.bill.ui.base.BaseFragment;

public class MainReceiptFragment extends BaseFragment {

    private SaleViewModel mSaleViewModel;
    /**
     * Assigned in onCreateView and null before it, so it must not be used earlier.
     */
    private FragmentMainReceiptBinding mFragmentMainReceiptBinding;

    public static MainReceiptFragment newInstance() {
        return new MainReceiptFragment();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSaleViewModel = SaleActivity.obtainViewModel(getLifecycleActivity());
        mFragmentMainReceiptBinding.setMainReceipt(mSaleViewModel);
        // Uses the fragment's view as lifecycle owner, so LiveData bindings end with this view.
        mFragmentMainReceiptBinding.setLifecycleOwner(getViewLifecycleOwner());
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mFragmentMainReceiptBinding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_main_receipt, container, false);

        return mFragmentMainReceiptBinding.getRoot();
    }



}
