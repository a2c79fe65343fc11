/*
 * Backs the login screen by holding the selected user name and the typed password as LiveData
 * shared by the activity, adapter rows and keyboard, and checks them on OK. A successful check
 * opens SaleActivity with the user name and closes the login screen. Cancel restarts the current
 * activity.
 */
package pl.aldelin.bill.ui.users;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import pl.aldelin.bill.data.Users;
import pl.aldelin.bill.ui.base.BaseViewModel;
import pl.aldelin.bill.ui.sale.SaleActivity;

public class UserLoginViewModel extends BaseViewModel {
    public final MutableLiveData<String> textUserName = new MutableLiveData<>();
    public final MutableLiveData<String> textUserRole = new MutableLiveData<>();
    public final MutableLiveData<String> textUserStatus = new MutableLiveData<>();
    public final MutableLiveData<String> editTextPassword = new MutableLiveData<>();
    private final LiveData<List<Users>> mAllUsers;

    public UserLoginViewModel(Application application) {
        super(application);
        mAllUsers = mRepository.getAllUsers();
    }

    public void okClick(View v) {

        Context context = v.getContext();

        // A synchronous repository lookup by the selected name; only the first match is checked.
        List <Users> user = mRepository.getUser(textUserName.getValue());

        // && binds tighter than ||, so login succeeds when a user exists and either has no
        // password or its password equals the typed text. Example: a stored null accepts any
        // input, a stored "12" needs exactly "12", and no match shows the toast.
        if (user.size()>0 && user.get(0).getPassword()==null || user.size()>0 && (user.get(0).getPassword().equals(editTextPassword.getValue())))
        {
            Intent intent = new Intent(((Activity) context).getBaseContext(), SaleActivity.class);
            Bundle b = new Bundle();
            // The user name travels to SaleActivity as the "userName" extra in a bundle.
            b.putString("userName", textUserName.getValue());
            intent.putExtras(b);
            context.startActivity(intent);
            ((Activity) context).finish();

        }
        else {
            Toast.makeText(context, "Błędne hasło", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Finishes and then restarts the same activity with its original intent, which resets the
     * login screen.
     */
    public void anulujClick(View v) {
        Context context = v.getContext();

        ((Activity) context).finish();
        context.startActivity(((Activity) context).getIntent());
    }

    public void turnOffEcr(View v) {
        Context context = v.getContext();
        ((Activity) context).finish();
        System.exit(0);
    }

    public LiveData<List<Users>> getAllUsers() {
        return mAllUsers;
    }

    public LiveData<Users> getUser(String ean) {
        return mRepository.getUserByName(ean);
    }
}
