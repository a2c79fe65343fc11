/*
 * Runs the operator login screen. Stored users are listed in a RecyclerView fed by
 * UserLoginViewModel's user LiveData, a footer fragment goes into the Footer container, and key
 * presses from the on-screen keyboard are fed into the login view model's password field.
 * UserAdapter rows bind to that same password field, so keys pressed on the keyboard appear in an
 * expanded row's password box. A button opens AddUserActivity, and onResume attaches a user
 * observer to refresh the list on return.
 */
package pl.aldelin.bill.ui.users;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import pl.aldelin.bill.R;
import pl.aldelin.bill.databinding.ActivityLoginUserBinding;
import pl.aldelin.bill.ui.ViewModelFactory;
import pl.aldelin.bill.ui.base.BaseActivity;
import pl.aldelin.bill.ui.base.BaseFragment;
import pl.aldelin.bill.ui.keyboard.KeyItem;
import pl.aldelin.bill.ui.keyboard.KeyboardViewModel;
import pl.aldelin.bill.ui.main.ButtonTurnOffEcrFragment;
import pl.aldelin.bill.utils.NLogger;

public class LoginUserActivity extends BaseActivity {
    ActivityLoginUserBinding activityLoginUserBinding;
    UserAdapter adapter;
    Context mContext;
    UserLoginViewModel userLoginViewModel;
    KeyboardViewModel keyboardViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The transaction this commits runs later on the main thread, by which time setContentView
        // below has supplied the Footer container.
        findOrCreateButtonFragment();

        activityLoginUserBinding = DataBindingUtil.setContentView(this, R.layout.activity_login_user);
        mContext = this;
        //--linki do modeli//-adapter
        userLoginViewModel = ViewModelProviders.of(this).get(UserLoginViewModel.class);
        userLoginViewModel.getAllUsers();
        adapter = new UserAdapter(this);
        activityLoginUserBinding.recycleUser.setAdapter(adapter);
        activityLoginUserBinding.recycleUser.setLayoutManager(new LinearLayoutManager(this));
        // Each emission replaces the adapter's list, redraws all rows and sets the adapter on the
        // RecyclerView again.
        userLoginViewModel.getAllUsers().observe(this, users -> {
            adapter.setUsers(users);
            adapter.notifyDataSetChanged();
            activityLoginUserBinding.recycleUser.setAdapter(adapter);
        });
        activityLoginUserBinding.setLogin(userLoginViewModel);

        // Both lookups use this activity's ViewModelStore and the same class key, so this returns
        // the instance already created above; the factory is not used for it.
        userLoginViewModel = obtainLoginUserViewModel(this);
        keyboardViewModel = obtainKeyboardViewModel(this);

        // The keyboard keeps pending keys in a list, and each change consumes only the first one.
        // Example: with password "12", a POPRAW key gives "1" and a "3" key gives "123".
        keyboardViewModel.getmInputKeys().observe(this, observer ->
        {
            if (observer.size() <= 0) return;
            KeyItem nextKey = observer.get(0);

            String currentPassword = userLoginViewModel.editTextPassword.getValue();
            if (currentPassword == null)
                currentPassword = "";

            // The key valued "POPRAW" deletes one character and does nothing on an empty password;
            // the next check keeps it from being appended as text.
            if (nextKey.value.equals("POPRAW") && currentPassword.length() > 0) {
                Integer len = currentPassword.length();
                currentPassword = currentPassword.substring(0, len - 1);
            }

            if (!nextKey.value.equals("POPRAW"))
                currentPassword = currentPassword + nextKey.value;

            // Removes the consumed key from the shared list in place, which causes no new LiveData
            // emission.
            observer.remove(0);

            userLoginViewModel.editTextPassword.setValue(currentPassword);

        });

        activityLoginUserBinding.btnAddOperator.setOnClickListener(v ->
                startActivity(AddUserActivity.newInstance(mContext)));

        activityLoginUserBinding.setLifecycleOwner(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // LiveData delivers the current list to a newly registered observer, so the rows are
        // refreshed from it on each resume.
        userLoginViewModel.getAllUsers().observe(this, users -> {
            adapter.setUsers(users);
            adapter.notifyDataSetChanged();
        });
    }

    public static Intent newInstance(Context c) {
        Intent activity = new Intent(c, LoginUserActivity.class);
        return activity;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    /**
     * Uses the factory from ViewModelFactory.getInstance; if the activity already holds a
     * UserLoginViewModel, that instance is returned instead of a new one.
     */
    public static UserLoginViewModel obtainLoginUserViewModel(FragmentActivity activity) {

        // Use a Factory to inject dependencies into the ViewModel
        ViewModelFactory factory = ViewModelFactory.getInstance(activity.getApplication());

        return ViewModelProviders.of(activity, factory).get(UserLoginViewModel.class);
    }

    /**
     * Reuses a fragment already in the Footer container, for example after recreation, and only
     * creates and commits a new one when none exists. Any exception, such as a fragment of another
     * type in the container, is logged and yields null.
     */
    protected BaseFragment findOrCreateButtonFragment() {
        try {
            ButtonTurnOffEcrFragment productsPagerFragment =
                    (ButtonTurnOffEcrFragment) getSupportFragmentManager()
                            .findFragmentById(R.id.Footer);

            if (productsPagerFragment == null) {
                // Create the fragment
                productsPagerFragment = ButtonTurnOffEcrFragment.newInstance();
                FragmentTransaction transaction = getSupportFragmentManager
                        ().beginTransaction();

                transaction.replace(R.id.Footer, productsPagerFragment);
                transaction.commit();
            }

            return productsPagerFragment;
        } catch (Exception e) {
            NLogger.LogStack("", e);
            return null;
        }
    }

    /**
     * Ends the whole process with status 0 rather than only this activity.
     */
    public void turnOffEcr(View v) {
        System.exit(0);
    }

}
