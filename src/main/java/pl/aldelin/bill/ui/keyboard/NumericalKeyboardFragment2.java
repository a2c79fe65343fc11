/*
 * Shows the input variant of the numeric keyboard, bound to the KeyboardViewModel that
 * SaleActivity supplies for the host activity. It also puts two listeners on the imgPrev image: a
 * tap removes one character through getValueImage, and a long press empties the text through
 * getLongClick. The view model, lifecycle owner and listeners are all set in onActivityCreated,
 * after onCreateView has inflated the binding.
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
import pl.aldelin.bill.databinding.FragmentNumericalKeyboardInputBinding;
import pl.aldelin.bill.ui.base.BaseFragment;
import pl.aldelin.bill.ui.sale.SaleActivity;

public class NumericalKeyboardFragment2 extends BaseFragment {

    private FragmentNumericalKeyboardInputBinding mViewDataBinding;

    private KeyboardViewModel mKeyboardViewModel;

    public static NumericalKeyboardFragment2 newInstance(int position) {

        NumericalKeyboardFragment2 fragment = new NumericalKeyboardFragment2();

        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mKeyboardViewModel = SaleActivity.obtainKeyboardViewModel(getLifecycleActivity());

        // Link the fragment and the ViewModel
        mViewDataBinding.setKeyboard(mKeyboardViewModel);



        // With the view as lifecycle owner, the keyboard LiveData stops updating the binding once
        // this view is destroyed.
        mViewDataBinding.setLifecycleOwner(getViewLifecycleOwner());



        mViewDataBinding.imgPrev.setOnClickListener(v  -> {

            // The image has no text to read, so getValueImage logs the backspace label itself
            // instead of reading it from the view.
            mKeyboardViewModel.getValueImage(v);

        });

        // Long click clears the whole input
        mViewDataBinding.imgPrev.setOnLongClickListener(new View.OnLongClickListener() {

                    @Override
                    public boolean onLongClick(View view) {

                        mKeyboardViewModel.getLongClick(view);


                        // Returning true consumes the long press, so the tap listener does not
                        // also fire and delete a character after the clear.
                        return true;
                    }


                });

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        mViewDataBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_numerical_keyboard_input, container, false);

        return mViewDataBinding.getRoot();


    }
}
