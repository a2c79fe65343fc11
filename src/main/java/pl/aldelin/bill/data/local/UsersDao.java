/*
 * Declares the Users data operations: insert, update, delete all, and lookups returning lists or
 * observable LiveData.
 */
package pl.aldelin.bill.data.local;

import androidx.lifecycle.LiveData;

import java.util.List;

import pl.aldelin.bill.data.Users;

public interface UsersDao {

    void insertUser(Users user);

    int updateUser(Users user);

    LiveData<List<Users>> getUsers();

    List<Users> getUser(String id);

    LiveData<Users> getUserByName(String user_name);

    int deleteUsers();
}
