/*
 * Shows the numeric keyboard layout bound to the KeyboardViewModel that SaleActivity supplies for
 * the host activity. Its bindings therefore act on that shared view model, not on state kept in
 * this fragment. onCreateView inflates the binding, and onActivityCreated, which runs afterwards,
 * gives it the view model and the view's lifecycle owner.
 */
package pl.aldelin.bill.ui.keyboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import pl.aldelin.bill.R;
import pl.aldelin.bill.databinding.FragmentNumericalKeyboardBinding;
import pl.aldelin.bill.ui.base.BaseFragment;
import pl.aldelin.bill.ui.sale.SaleActivity;

public class NumericalKeyboardFragment extends BaseFragment {

    private FragmentNumericalKeyboardBinding mViewDataBinding;

    private KeyboardViewModel mKeyboardViewModel;

    public static NumericalKeyboardFragment newInstance(int position) {

        NumericalKeyboardFragment fragment = new NumericalKeyboardFragment();

        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Comes from a SaleActivity helper given the host activity, so the typed text is kept in
        // the view model and not in this fragment.
        mKeyboardViewModel = SaleActivity.obtainKeyboardViewModel(getLifecycleActivity());

        // Link the fragment and the ViewModel
        mViewDataBinding.setKeyboard(mKeyboardViewModel);



        // Using the view as lifecycle owner keeps LiveData updates reaching the binding while
        // this fragment's view lives.
        mViewDataBinding.setLifecycleOwner(getViewLifecycleOwner());

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        mViewDataBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_numerical_keyboard, container, false);

        return mViewDataBinding.getRoot();


    }
}
