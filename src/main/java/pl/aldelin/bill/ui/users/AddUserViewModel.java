/*
 * Holds the add-user form state as MutableLiveData fields bound to the layout, and turns a save
 * click into a repository insert. addUserClick checks the name and the password pair, inserts a
 * new Users record and finishes the hosting activity. getUserByName and getAllUsers pass
 * repository LiveData through for the activity to observe.
 */
package pl.aldelin.bill.ui.users;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import pl.aldelin.bill.data.Users;
import pl.aldelin.bill.ui.base.BaseViewModel;
import pl.aldelin.bill.ui.sale.SaleActivity;

public class AddUserViewModel extends BaseViewModel {
    public final MutableLiveData<String> EditTextNumber = new MutableLiveData<>();
    public final MutableLiveData<String> EditTextName = new MutableLiveData<>();
    public final MutableLiveData<String> EditTextPassword = new MutableLiveData<>();
    public final MutableLiveData<String> EditTextRepeatPassword = new MutableLiveData<>();
    public final MutableLiveData<Integer> position = new MutableLiveData<>();
    private final LiveData<List<Users>> mAllUsers;
    private int selectedPosition;
    private String selectedText;

    public AddUserViewModel(Application application) {
        super(application);
        mAllUsers = mRepository.getAllUsers();
    }

    public void okClick(View v) {
        Context context = v.getContext();
        context.startActivity(SaleActivity.newInstance(context));
    }

    public void addUserClick(View v) {
        Context context = v.getContext();

        // Only a null name stops the save here; an empty string is not checked.
        if (EditTextName.getValue() == null) {
            Toast.makeText(context, "Podaj nazwę użytkownika", Toast.LENGTH_LONG).show();
            return;
        }

        String password = EditTextPassword.getValue(), repeatPassword = EditTextRepeatPassword.getValue();
        // Null and empty count as equal. With the password empty, the check fails only if the
        // repeat has text; otherwise the two strings must match exactly. Example: "" and null
        // pass, while "ab" and "abc" show the mismatch toast.
        if (TextUtils.isEmpty(password) ? !TextUtils.isEmpty(repeatPassword) : !password.equals(repeatPassword)) {
            Toast.makeText(context, "Hasła nie są zgodne", Toast.LENGTH_LONG).show();
            return;
        }

        //--USER
        Users user = new Users(null, EditTextName.getValue(), EditTextPassword.getValue(), null, "Otwarta");
        mRepository.insert(user);
        ((Activity) context).finish();
    }

    /**
     * Requires position to have been set, because the Integer is unboxed to int.
     */
    public int getSelectedPosition() {
        return position.getValue();
    }

    public LiveData<List<Users>> getAllUsers() {
        return mAllUsers;
    }

    public LiveData<Users> getUserByName(String name) {
        return mRepository.getUserByName(name);
    }
}
