/*
 * Reads and writes the users table through Room. Users objects are bound to, and rebuilt from, the
 * five columns id, name, password, role and status in that order. The constructor builds a
 * reusable insert, update and delete-all statement. Each write runs in its own transaction. Reads
 * either return LiveData, which Room re-queries after any change to users, or run once on the
 * calling thread. Lookups compare the name column with the given string.
 */
package pl.aldelin.bill.data.local;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import pl.aldelin.bill.data.Users;

/**
 * Room DAO for the users table. Operators are looked up by name, which is what the callers pass
 * to getUser and getUserByName.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UsersDao_Impl implements UsersDao {
  // Database that all statements, queries and transactions in this class run against.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Users> __insertionAdapterOfUsers;

  private final EntityDeletionOrUpdateAdapter<Users> __updateAdapterOfUsers;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUsers;

  public UsersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR ABORT: an insert that breaks a constraint, such as an id that is already in use, aborts
    // the statement and throws. insertUser's transaction then rolls back.
    this.__insertionAdapterOfUsers = new EntityInsertionAdapter<Users>(__db) {
      @Override
      public String createQuery() {
        // A null id is bound as NULL, so SQLite assigns the next id.
        return "INSERT OR ABORT INTO `users` (`id`,`name`,`password`,`role`,`status`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Users value) {
        // A null id binds NULL, which lets SQLite assign the id. Parameters 1 to 5 must stay in
        // the column order of the INSERT.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPassword());
        }
        if (value.getRole() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRole());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStatus());
        }
      }
    };
    // The update rewrites all five columns on the row whose id equals the object's id. A
    // constraint clash aborts the statement and throws.
    this.__updateAdapterOfUsers = new EntityDeletionOrUpdateAdapter<Users>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `users` SET `id` = ?,`name` = ?,`password` = ?,`role` = ?,`status` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Users value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPassword());
        }
        if (value.getRole() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRole());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStatus());
        }
        // Parameter 6 fills the WHERE clause. A null id binds NULL, which matches no row, so
        // updateUser returns 0.
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getId());
        }
      }
    };
    // The statement has no WHERE clause, so it removes every user.
    this.__preparedStmtOfDeleteUsers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM users";
        return _query;
      }
    };
  }

  // Inserts inside a transaction. If the insert aborts, setTransactionSuccessful is skipped and
  // endTransaction rolls back, so the exception reaches the caller with nothing written.
  @Override
  public void insertUser(final Users user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUsers.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows changed: 1 if a user has that id, 0 otherwise.
  @Override
  public int updateUser(final Users user) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfUsers.handle(user);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteUsers() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally, so it is
    // handed back even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUsers.acquire();
    __db.beginTransaction();
    try {
      // Returns how many users were removed; an empty table gives 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUsers.release(_stmt);
    }
  }

  // Returns at once without querying. Room runs the Callable when the LiveData is observed and
  // again after each change to users. With no ORDER BY, the row order is not fixed.
  @Override
  public LiveData<List<Users>> getUsers() {
    final String _sql = "SELECT * FROM users";
    // Acquired once and reused on every re-run; it is released in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"users"}, false, new Callable<List<Users>>() {
      @Override
      public List<Users> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          // Sized to the row count; an empty table yields an empty list.
          final List<Users> _result = new ArrayList<Users>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Users _item;
            final Integer _tmpId;
            // The isNull check keeps a NULL id as null; the four string columns are read directly,
            // and a SQLite cursor returns null for NULL.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpPassword;
            _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            final String _tmpRole;
            _tmpRole = _cursor.getString(_cursorIndexOfRole);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            _item = new Users(_tmpId,_tmpName,_tmpPassword,_tmpRole,_tmpStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // The parameter named id is bound against the name column. The method returns a list because
  // more than one user may share a name; it is empty when none match, including for a null
  // argument, since NULL matches no row.
  @Override
  public List<Users> getUser(final String id) {
    // The argument is the operator's name: the login screen passes the name it shows.
    final String _sql = "SELECT * FROM users WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final List<Users> _result = new ArrayList<Users>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Users _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        final String _tmpRole;
        _tmpRole = _cursor.getString(_cursorIndexOfRole);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item = new Users(_tmpId,_tmpName,_tmpPassword,_tmpRole,_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Cursor and query are released in finally, so both are freed even if mapping a row throws.
      _statement.release();
    }
  }

  // The name is bound once, when this method is called, so every later re-run of the LiveData
  // looks up the same name. A new name needs a new call.
  @Override
  public LiveData<Users> getUserByName(final String user_name) {
    final String _sql = "SELECT * FROM users WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (user_name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, user_name);
    }
    // Room re-runs the Callable after any change to the users table, not only to this user's row,
    // and emits the result again.
    return __db.getInvalidationTracker().createLiveData(new String[]{"users"}, false, new Callable<Users>() {
      @Override
      public Users call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final Users _result;
          // Only the first matching row is used. When no user has the name, the LiveData emits
          // null.
          if(_cursor.moveToFirst()) {
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpPassword;
            _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            final String _tmpRole;
            _tmpRole = _cursor.getString(_cursorIndexOfRole);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            _result = new Users(_tmpId,_tmpName,_tmpPassword,_tmpRole,_tmpStatus);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound query lives as long as the Callable and is released only when the Callable is
        // garbage-collected.
        _statement.release();
      }
    });
  }
}
