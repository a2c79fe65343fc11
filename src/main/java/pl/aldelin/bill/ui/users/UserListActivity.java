/*
 * Lists stored users by name, feeding UserListAdapter from UserLoginViewModel's user LiveData;
 * tapping a row opens AddUserActivity for that user. The binding receives the view model and this
 * activity as lifecycle owner.
 */
package pl.aldelin.bill.ui.users;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import pl.aldelin.bill.R;
import pl.aldelin.bill.databinding.ActivityUsersListBinding;
import pl.aldelin.bill.ui.base.BaseActivity;

public class UserListActivity extends BaseActivity {
    ActivityUsersListBinding activityUsersListBinding;
    UserLoginViewModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityUsersListBinding = DataBindingUtil.setContentView(this, R.layout.activity_users_list);
        model = ViewModelProviders.of(this).get(UserLoginViewModel.class);
        final UserListAdapter adapter = new UserListAdapter(this);
        activityUsersListBinding.recyclerViewListUser.setAdapter(adapter);
        activityUsersListBinding.recyclerViewListUser.setLayoutManager(new LinearLayoutManager(this));
        // Finds the same RecyclerView the binding exposes and gives it a new LinearLayoutManager,
        // replacing the one set just above.
        RecyclerView recyclerView = findViewById(R.id.recyclerViewListUser);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        model.getAllUsers().observe(this, users -> {
            adapter.setUsers(users);
            adapter.notifyDataSetChanged();
        });
        activityUsersListBinding.setUsers(model);
        // The binding keeps the instance passed to it above; this assignment only changes the
        // field.
        model = BaseActivity.obtainLoginViewModel(this);
        activityUsersListBinding.setLifecycleOwner(this);
    }

    public static Intent newInstance(Context c) {
        Intent activity = new Intent(c, UserListActivity.class);
        return activity;
    }
}
