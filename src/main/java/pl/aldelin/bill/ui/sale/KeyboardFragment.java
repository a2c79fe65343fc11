/*
 * Shows function keys in a four-column grid, fed by LiveData from the SaleViewModel obtained
 * through SaleActivity. onCreateView inflates the data-binding layout first, then
 * onActivityCreated uses that binding to attach the adapter, observe the keys and bind the view
 * model. Calling them in the other order would leave the binding null.
 */
package pl.aldelin.bill.ui.sale;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import pl.aldelin.bill.R;
import pl.aldelin.bill.databinding.FragmentKeyboardBinding;
import pl.aldelin.bill.ui.base.BaseFragment;

public class KeyboardFragment extends BaseFragment {

    private FragmentKeyboardBinding mViewDataBinding;
    private SaleViewModel mSaleViewModel;

    public static KeyboardFragment newInstance() {
        return new KeyboardFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSaleViewModel = SaleActivity.obtainViewModel(getLifecycleActivity());
        mSaleViewModel.getAllFunctionKeys();
        final FunctionKeyboardAdapter adapter = new FunctionKeyboardAdapter(getLifecycleActivity());

        mViewDataBinding.rvButtons.setAdapter(adapter);
        // With four columns, ten keys fill three rows, and the last row holds two keys.
        mViewDataBinding.rvButtons.setLayoutManager(new GridLayoutManager(getLifecycleActivity(), 4));
        // Each emission replaces the whole list and redraws every tile. Observing with the view
        // lifecycle owner stops updates once the view is destroyed, and avoids stacking observers
        // when the view is recreated.
        mSaleViewModel.getAllFunctionKeys().observe(getViewLifecycleOwner(), functionKeys -> {
                    adapter.setFunctionKeys(functionKeys);
                    adapter.notifyDataSetChanged();
                }
            );

        mViewDataBinding.setKeyboard(mSaleViewModel);
        // Binding expressions follow the view's lifecycle rather than the activity's.
        mViewDataBinding.setLifecycleOwner(getViewLifecycleOwner());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        mViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_keyboard, container, false);
        return mViewDataBinding.getRoot();
    }
}
