/*
 * Shows an OK/Cancel button bar bound to the UserLoginViewModel that LoginUserActivity supplies
 * for the host activity, so the layout's bindings act on the login screen's view model.
 * onCreateView inflates the binding, and onActivityCreated then gives it the view model and the
 * view's lifecycle owner. onDetach only calls the superclass.
 */
package pl.aldelin.bill.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import pl.aldelin.bill.R;
import pl.aldelin.bill.databinding.FragmentButtonOkCancelBinding;
import pl.aldelin.bill.ui.base.BaseFragment;
import pl.aldelin.bill.ui.users.LoginUserActivity;
import pl.aldelin.bill.ui.users.UserLoginViewModel;

public class ButtonOkCancelFragment extends BaseFragment {

    UserLoginViewModel userLoginViewModel;

    FragmentButtonOkCancelBinding fragmentButtonOkCancelBinding;

    /**
     * Takes no arguments and sets none, so it does the same as the constructor.
     */
    public static ButtonOkCancelFragment newInstance() {

        ButtonOkCancelFragment fragment = new ButtonOkCancelFragment();

        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The view model comes from the activity helper, not this fragment, so its login state
        // lives outside this fragment's fields.
        userLoginViewModel = LoginUserActivity.obtainLoginUserViewModel(getLifecycleActivity());

        // Link the fragment and the ViewModel
        fragmentButtonOkCancelBinding.setLogin(userLoginViewModel);


        // The fragment's view is the lifecycle owner, so bound LiveData ends with this view.
        fragmentButtonOkCancelBinding.setLifecycleOwner(getViewLifecycleOwner());

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        fragmentButtonOkCancelBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_button_ok_cancel, container, false);

        return fragmentButtonOkCancelBinding.getRoot();


    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


}
