/*
 * Shows the add-user form by binding an AddUserViewModel to the layout. When the launching intent
 * carries a "name" extra, it fills the name and password fields from that stored user, so the form
 * opens prefilled. Saving is handled by the view model's click methods through data binding; the
 * cancel button only finishes the activity.
 */
package pl.aldelin.bill.ui.users;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import pl.aldelin.bill.R;
import pl.aldelin.bill.data.Users;
import pl.aldelin.bill.databinding.ActivityAddUserBinding;
import pl.aldelin.bill.ui.base.BaseActivity;

public class AddUserActivity extends BaseActivity {
    AddUserViewModel addUserViewModel;
    ActivityAddUserBinding activityAddUserBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityAddUserBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_user);

        //--linki do modeli
        addUserViewModel = ViewModelProviders.of(this).get(AddUserViewModel.class);
        //--pobranie parametrów
        Intent in = getIntent();
        Bundle extras = in.getExtras();

        if (extras != null) {
            // The lookup is observed with this activity as owner, so the fields are refilled
            // whenever the stored user emits; a null user, meaning no match, leaves the fields as
            // they are.
            addUserViewModel.getUserByName(extras.getString("name")).observe(this, user -> {
                if (user != null) {
                    addUserViewModel.EditTextName.setValue(user.getName());
                    addUserViewModel.EditTextPassword.setValue(user.getPassword());
                }
            });
        }
        addUserViewModel.getAllUsers();
        //--adapter
        new UserAdapter(this);
        //--data binding
        activityAddUserBinding.setUser(addUserViewModel);
        // Without a lifecycle owner the binding would not observe the view model's MutableLiveData
        // fields, and the views would not update.
        activityAddUserBinding.setLifecycleOwner(this);
        activityAddUserBinding.buttonAnuluj.setOnClickListener(v -> finish());
    }

    /**
     * Builds a plain intent with no extras, so the form opens empty.
     */
    public static Intent newInstance(Context c) {
        Intent activity = new Intent(c, AddUserActivity.class);
        return activity;
    }
}
