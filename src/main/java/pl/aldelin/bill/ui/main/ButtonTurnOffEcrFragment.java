/*
 * Inflates the turn-off button layout through data binding in onCreateView, then in
 * onActivityCreated binds it to the login view model of the host activity, so the button acts on
 * the same instance the login screen uses.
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
import pl.aldelin.bill.databinding.FragmentTurnOffEcrBinding;
import pl.aldelin.bill.ui.base.BaseFragment;
import pl.aldelin.bill.ui.users.LoginUserActivity;
import pl.aldelin.bill.ui.users.UserLoginViewModel;

/**
 * Footer of the login screen while no operator is opened: the button that turns the app off,
 * bound to the login view model (UserLoginViewModel.turnOffEcr).
 */
public class ButtonTurnOffEcrFragment extends BaseFragment {

    UserLoginViewModel userLoginViewModel;

    FragmentTurnOffEcrBinding fragmentTurnOffEcrBinding;

    public static ButtonTurnOffEcrFragment newInstance() {
        return new ButtonTurnOffEcrFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // onActivityCreated runs after onCreateView, so the binding created there already exists
        // here.
        userLoginViewModel = LoginUserActivity.obtainLoginUserViewModel(getLifecycleActivity());

        // Link the fragment and the ViewModel
        fragmentTurnOffEcrBinding.setLogin(userLoginViewModel);
        // Using the view's lifecycle owner makes LiveData in the layout stop updating once this
        // fragment's view is destroyed, even while the fragment itself lives on.
        fragmentTurnOffEcrBinding.setLifecycleOwner(getViewLifecycleOwner());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        fragmentTurnOffEcrBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_turn_off_ecr, container, false);

        return fragmentTurnOffEcrBinding.getRoot();
    }
}
