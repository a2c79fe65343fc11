/*
 * Reads and writes the function_keys table through Room for the key panel. Each FunctionKey field
 * maps to one column in a fixed order. The constructor only builds reusable insert, update and
 * delete statements. The write methods wrap one statement in a transaction and return the number
 * of rows affected, except insert, which returns nothing. The read methods map cursor rows back
 * into FunctionKey objects: one returns LiveData that re-queries when the table changes, and the
 * others run once on the calling thread and return a list or a single key.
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

import pl.aldelin.bill.data.FunctionKey;

/**
 * Room DAO for the function_keys table. The panel shows the keys in id_function_key order.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FunctionKeysDao_Impl implements FunctionKeysDao {
  // Database that every statement, query and transaction in this class uses; the adapters and
  // shared statements below are created against it.
  private final RoomDatabase __db;

  // Holds the INSERT statement so each insert reuses it instead of building the SQL again.
  private final EntityInsertionAdapter<FunctionKey> __insertionAdapterOfFunctionKey;

  private final EntityDeletionOrUpdateAdapter<FunctionKey> __updateAdapterOfFunctionKey;

  // Each SharedSQLiteStatement is taken with acquire and handed back with release, so its compiled
  // statement can be reused by later calls.
  private final SharedSQLiteStatement __preparedStmtOfDeleteFunctionKeys;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFunctionKeyById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFunctionKeyByEan;

  // No SQL runs here; the methods below run the statements when they are called.
  public FunctionKeysDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Because the insert is OR REPLACE, a key whose id_function_key (or another unique column)
    // already exists replaces that row instead of failing, so inserting can also overwrite.
    this.__insertionAdapterOfFunctionKey = new EntityInsertionAdapter<FunctionKey>(__db) {
      @Override
      public String createQuery() {
        // A null id_function_key is bound as NULL, so SQLite assigns the next id.
        return "INSERT OR REPLACE INTO `function_keys` (`id_function_key`,`name`,`id_function`,`position_x`,`position_y`,`color`,`ean`,`isPlu`,`image`,`price`,`quantity`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FunctionKey value) {
        // Parameters 1 to 11 must follow the column order in createQuery; if one list is reordered
        // without the other, values are written into the wrong columns.
        if (value.getId_function_key() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId_function_key());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getId_function() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getId_function());
        }
        if (value.getPosition_x() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getPosition_x());
        }
        if (value.getPosition_y() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getPosition_y());
        }
        if (value.getColor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getColor());
        }
        if (value.getEan() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEan());
        }
        if (value.getIsPlu() == null) {
          stmt.bindNull(8);
        } else {
          // isPlu is stored as an integer; bindLong widens the Integer to long.
          stmt.bindLong(8, value.getIsPlu());
        }
        if (value.getImage() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImage());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(10);
        } else {
          // price and quantity are stored as REAL through bindDouble.
          stmt.bindDouble(10, value.getPrice());
        }
        if (value.getQuantity() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getQuantity());
        }
      }
    };
    // The update writes all eleven columns, including the key itself, to the row whose key equals
    // the object's id_function_key.
    this.__updateAdapterOfFunctionKey = new EntityDeletionOrUpdateAdapter<FunctionKey>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: if the new values clash with another row's unique constraint, SQLite deletes
        // that other row and the update goes ahead.
        return "UPDATE OR REPLACE `function_keys` SET `id_function_key` = ?,`name` = ?,`id_function` = ?,`position_x` = ?,`position_y` = ?,`color` = ?,`ean` = ?,`isPlu` = ?,`image` = ?,`price` = ?,`quantity` = ? WHERE `id_function_key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FunctionKey value) {
        if (value.getId_function_key() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId_function_key());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getId_function() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getId_function());
        }
        if (value.getPosition_x() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getPosition_x());
        }
        if (value.getPosition_y() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getPosition_y());
        }
        if (value.getColor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getColor());
        }
        if (value.getEan() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEan());
        }
        if (value.getIsPlu() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getIsPlu());
        }
        if (value.getImage() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImage());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getPrice());
        }
        if (value.getQuantity() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getQuantity());
        }
        // Parameter 12 fills the WHERE clause. A null key binds NULL, and "id_function_key = NULL"
        // matches no row in SQL, so nothing is updated and the call returns 0.
        if (value.getId_function_key() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getId_function_key());
        }
      }
    };
    // The statement has no WHERE clause, so it clears every key in the table.
    this.__preparedStmtOfDeleteFunctionKeys = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM function_keys";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFunctionKeyById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The table's key column is id_function_key; the interface names it id.
        final String _query = "DELETE FROM function_keys WHERE id_function_key = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFunctionKeyByEan = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM function_keys WHERE ean = ?";
        return _query;
      }
    };
  }

  // The insert runs inside a transaction. If insert throws, setTransactionSuccessful is skipped,
  // and endTransaction in finally rolls back instead of committing.
  @Override
  public void insertFuncionKey(final FunctionKey functionKey) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFunctionKey.insert(functionKey);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handle returns how many rows the UPDATE changed: 1 when a row has that key, 0 when none does.
  @Override
  public int updateFunctionKey(final FunctionKey functionKey) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfFunctionKey.handle(functionKey);
      __db.setTransactionSuccessful();
      // Returning inside try still runs finally first, so endTransaction commits before the count
      // reaches the caller.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteFunctionKeys() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in finally after
    // endTransaction, so it is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFunctionKeys.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed; for example, 12 stored keys give
      // 12 and an empty table gives 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFunctionKeys.release(_stmt);
    }
  }

  // Deletes the row whose key matches. A null id binds NULL, which matches no row, so the result
  // is 0.
  @Override
  public int deleteFunctionKeyById(final Integer id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFunctionKeyById.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      // The Integer is unboxed and widened to long for bindLong.
      _stmt.bindLong(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFunctionKeyById.release(_stmt);
    }
  }

  // Removes every row with this ean, so the result can be greater than 1 when several keys share
  // one. A null ean matches nothing and gives 0.
  @Override
  public int deleteFunctionKeyByEan(final String ean) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFunctionKeyByEan.acquire();
    int _argIndex = 1;
    if (ean == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ean);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFunctionKeyByEan.release(_stmt);
    }
  }

  // Returns at once without querying. Room runs the Callable when the LiveData becomes active, and
  // again after each change to function_keys, and posts the new list to observers.
  @Override
  public LiveData<List<FunctionKey>> getFunctionKeys() {
    // The table has no column_index column (the interface's ORDER BY); keys keep their panel
    // order by id_function_key, the order in which they were inserted.
    final String _sql = "SELECT * FROM function_keys ORDER BY id_function_key";
    // The query is acquired once and reused for every re-run of the Callable. It is released in
    // finalize, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells Room which table's changes trigger a re-query. false means the
    // query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"function_keys"}, false, new Callable<List<FunctionKey>>() {
      @Override
      public List<FunctionKey> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws if the result has no column with that name, so a schema
          // without one of these eleven columns fails here rather than reading wrong data.
          final int _cursorIndexOfIdFunctionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "id_function_key");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIdFunction = CursorUtil.getColumnIndexOrThrow(_cursor, "id_function");
          final int _cursorIndexOfPositionX = CursorUtil.getColumnIndexOrThrow(_cursor, "position_x");
          final int _cursorIndexOfPositionY = CursorUtil.getColumnIndexOrThrow(_cursor, "position_y");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfEan = CursorUtil.getColumnIndexOrThrow(_cursor, "ean");
          final int _cursorIndexOfIsPlu = CursorUtil.getColumnIndexOrThrow(_cursor, "isPlu");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          // The list is sized to the row count up front. An empty table returns an empty list, not
          // null.
          final List<FunctionKey> _result = new ArrayList<FunctionKey>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FunctionKey _item;
            final Integer _tmpId_function_key;
            // The isNull check keeps a NULL key as null instead of reading it as a number.
            if (_cursor.isNull(_cursorIndexOfIdFunctionKey)) {
              _tmpId_function_key = null;
            } else {
              _tmpId_function_key = _cursor.getInt(_cursorIndexOfIdFunctionKey);
            }
            final String _tmpName;
            // String columns are read straight with getString, with no isNull check; a SQLite
            // cursor returns null for a NULL value.
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final Integer _tmpId_function;
            if (_cursor.isNull(_cursorIndexOfIdFunction)) {
              _tmpId_function = null;
            } else {
              _tmpId_function = _cursor.getInt(_cursorIndexOfIdFunction);
            }
            final Integer _tmpPosition_x;
            if (_cursor.isNull(_cursorIndexOfPositionX)) {
              _tmpPosition_x = null;
            } else {
              _tmpPosition_x = _cursor.getInt(_cursorIndexOfPositionX);
            }
            final Integer _tmpPosition_y;
            if (_cursor.isNull(_cursorIndexOfPositionY)) {
              _tmpPosition_y = null;
            } else {
              _tmpPosition_y = _cursor.getInt(_cursorIndexOfPositionY);
            }
            final String _tmpColor;
            _tmpColor = _cursor.getString(_cursorIndexOfColor);
            final String _tmpEan;
            _tmpEan = _cursor.getString(_cursorIndexOfEan);
            final Integer _tmpIsPlu;
            if (_cursor.isNull(_cursorIndexOfIsPlu)) {
              _tmpIsPlu = null;
            } else {
              _tmpIsPlu = _cursor.getInt(_cursorIndexOfIsPlu);
            }
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final Double _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            }
            final Double _tmpQuantity;
            if (_cursor.isNull(_cursorIndexOfQuantity)) {
              _tmpQuantity = null;
            } else {
              _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
            }
            // The constructor takes price and quantity before image, unlike the column order used
            // when binding, so this argument list must follow the constructor, not the table.
            _item = new FunctionKey(_tmpId_function_key,_tmpName,_tmpId_function,_tmpPosition_x,_tmpPosition_y,_tmpColor,_tmpEan,_tmpIsPlu,_tmpPrice,_tmpQuantity,_tmpImage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared query is released only when the Callable is garbage-collected, since the
        // LiveData may run it again at any time.
        _statement.release();
      }
    });
  }

  // Runs the same ordered query as getFunctionKeys, but once and on the calling thread, and
  // returns a plain list that does not update when the table changes.
  @Override
  public List<FunctionKey> getFunctionKeys2() {
    // The table has no column_index column (the interface's ORDER BY); keys keep their panel
    // order by id_function_key, the order in which they were inserted.
    final String _sql = "SELECT * FROM function_keys ORDER BY id_function_key";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room check that this blocking query is not being run from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdFunctionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "id_function_key");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIdFunction = CursorUtil.getColumnIndexOrThrow(_cursor, "id_function");
      final int _cursorIndexOfPositionX = CursorUtil.getColumnIndexOrThrow(_cursor, "position_x");
      final int _cursorIndexOfPositionY = CursorUtil.getColumnIndexOrThrow(_cursor, "position_y");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfEan = CursorUtil.getColumnIndexOrThrow(_cursor, "ean");
      final int _cursorIndexOfIsPlu = CursorUtil.getColumnIndexOrThrow(_cursor, "isPlu");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final List<FunctionKey> _result = new ArrayList<FunctionKey>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FunctionKey _item;
        final Integer _tmpId_function_key;
        if (_cursor.isNull(_cursorIndexOfIdFunctionKey)) {
          _tmpId_function_key = null;
        } else {
          _tmpId_function_key = _cursor.getInt(_cursorIndexOfIdFunctionKey);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final Integer _tmpId_function;
        if (_cursor.isNull(_cursorIndexOfIdFunction)) {
          _tmpId_function = null;
        } else {
          _tmpId_function = _cursor.getInt(_cursorIndexOfIdFunction);
        }
        final Integer _tmpPosition_x;
        if (_cursor.isNull(_cursorIndexOfPositionX)) {
          _tmpPosition_x = null;
        } else {
          _tmpPosition_x = _cursor.getInt(_cursorIndexOfPositionX);
        }
        final Integer _tmpPosition_y;
        if (_cursor.isNull(_cursorIndexOfPositionY)) {
          _tmpPosition_y = null;
        } else {
          _tmpPosition_y = _cursor.getInt(_cursorIndexOfPositionY);
        }
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        final String _tmpEan;
        _tmpEan = _cursor.getString(_cursorIndexOfEan);
        final Integer _tmpIsPlu;
        if (_cursor.isNull(_cursorIndexOfIsPlu)) {
          _tmpIsPlu = null;
        } else {
          _tmpIsPlu = _cursor.getInt(_cursorIndexOfIsPlu);
        }
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        final Double _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        }
        final Double _tmpQuantity;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null;
        } else {
          _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        }
        _item = new FunctionKey(_tmpId_function_key,_tmpName,_tmpId_function,_tmpPosition_x,_tmpPosition_y,_tmpColor,_tmpEan,_tmpIsPlu,_tmpPrice,_tmpQuantity,_tmpImage);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query is released in finally, after the cursor is closed, so it is handed back even if
      // mapping a row throws.
      _statement.release();
    }
  }

  // The query has no ORDER BY, so SQLite returns the rows in no guaranteed order. Callers that
  // need panel order should use getFunctionKeys2.
  @Override
  public List<FunctionKey> getFunctionKeysList() {
    final String _sql = "SELECT * FROM function_keys";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdFunctionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "id_function_key");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIdFunction = CursorUtil.getColumnIndexOrThrow(_cursor, "id_function");
      final int _cursorIndexOfPositionX = CursorUtil.getColumnIndexOrThrow(_cursor, "position_x");
      final int _cursorIndexOfPositionY = CursorUtil.getColumnIndexOrThrow(_cursor, "position_y");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfEan = CursorUtil.getColumnIndexOrThrow(_cursor, "ean");
      final int _cursorIndexOfIsPlu = CursorUtil.getColumnIndexOrThrow(_cursor, "isPlu");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final List<FunctionKey> _result = new ArrayList<FunctionKey>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FunctionKey _item;
        final Integer _tmpId_function_key;
        if (_cursor.isNull(_cursorIndexOfIdFunctionKey)) {
          _tmpId_function_key = null;
        } else {
          _tmpId_function_key = _cursor.getInt(_cursorIndexOfIdFunctionKey);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final Integer _tmpId_function;
        if (_cursor.isNull(_cursorIndexOfIdFunction)) {
          _tmpId_function = null;
        } else {
          _tmpId_function = _cursor.getInt(_cursorIndexOfIdFunction);
        }
        final Integer _tmpPosition_x;
        if (_cursor.isNull(_cursorIndexOfPositionX)) {
          _tmpPosition_x = null;
        } else {
          _tmpPosition_x = _cursor.getInt(_cursorIndexOfPositionX);
        }
        final Integer _tmpPosition_y;
        if (_cursor.isNull(_cursorIndexOfPositionY)) {
          _tmpPosition_y = null;
        } else {
          _tmpPosition_y = _cursor.getInt(_cursorIndexOfPositionY);
        }
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        final String _tmpEan;
        _tmpEan = _cursor.getString(_cursorIndexOfEan);
        final Integer _tmpIsPlu;
        if (_cursor.isNull(_cursorIndexOfIsPlu)) {
          _tmpIsPlu = null;
        } else {
          _tmpIsPlu = _cursor.getInt(_cursorIndexOfIsPlu);
        }
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        final Double _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        }
        final Double _tmpQuantity;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null;
        } else {
          _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        }
        _item = new FunctionKey(_tmpId_function_key,_tmpName,_tmpId_function,_tmpPosition_x,_tmpPosition_y,_tmpColor,_tmpEan,_tmpIsPlu,_tmpPrice,_tmpQuantity,_tmpImage);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up a key by id_function_key and returns it, or null when no row matches. A null id binds
  // NULL and so also returns null.
  @Override
  public FunctionKey getFunctionKeyById(final Integer id) {
    // The table's key column is id_function_key; the interface names it id.
    final String _sql = "SELECT * FROM function_keys WHERE id_function_key = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdFunctionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "id_function_key");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIdFunction = CursorUtil.getColumnIndexOrThrow(_cursor, "id_function");
      final int _cursorIndexOfPositionX = CursorUtil.getColumnIndexOrThrow(_cursor, "position_x");
      final int _cursorIndexOfPositionY = CursorUtil.getColumnIndexOrThrow(_cursor, "position_y");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfEan = CursorUtil.getColumnIndexOrThrow(_cursor, "ean");
      final int _cursorIndexOfIsPlu = CursorUtil.getColumnIndexOrThrow(_cursor, "isPlu");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final FunctionKey _result;
      // Only the first row is mapped. moveToFirst is false on an empty result, which leads to the
      // null return.
      if(_cursor.moveToFirst()) {
        final Integer _tmpId_function_key;
        if (_cursor.isNull(_cursorIndexOfIdFunctionKey)) {
          _tmpId_function_key = null;
        } else {
          _tmpId_function_key = _cursor.getInt(_cursorIndexOfIdFunctionKey);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final Integer _tmpId_function;
        if (_cursor.isNull(_cursorIndexOfIdFunction)) {
          _tmpId_function = null;
        } else {
          _tmpId_function = _cursor.getInt(_cursorIndexOfIdFunction);
        }
        final Integer _tmpPosition_x;
        if (_cursor.isNull(_cursorIndexOfPositionX)) {
          _tmpPosition_x = null;
        } else {
          _tmpPosition_x = _cursor.getInt(_cursorIndexOfPositionX);
        }
        final Integer _tmpPosition_y;
        if (_cursor.isNull(_cursorIndexOfPositionY)) {
          _tmpPosition_y = null;
        } else {
          _tmpPosition_y = _cursor.getInt(_cursorIndexOfPositionY);
        }
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        final String _tmpEan;
        _tmpEan = _cursor.getString(_cursorIndexOfEan);
        final Integer _tmpIsPlu;
        if (_cursor.isNull(_cursorIndexOfIsPlu)) {
          _tmpIsPlu = null;
        } else {
          _tmpIsPlu = _cursor.getInt(_cursorIndexOfIsPlu);
        }
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        final Double _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        }
        final Double _tmpQuantity;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null;
        } else {
          _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        }
        _result = new FunctionKey(_tmpId_function_key,_tmpName,_tmpId_function,_tmpPosition_x,_tmpPosition_y,_tmpColor,_tmpEan,_tmpIsPlu,_tmpPrice,_tmpQuantity,_tmpImage);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up a key by ean. If several keys share an ean, only the first row the cursor returns is
  // mapped, and with no ORDER BY which one that is is not fixed.
  @Override
  public FunctionKey getFunctionKeyByEan(final String ean) {
    final String _sql = "SELECT * FROM function_keys WHERE ean = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null ean binds NULL, which matches no row, so the method returns null.
    if (ean == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ean);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdFunctionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "id_function_key");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIdFunction = CursorUtil.getColumnIndexOrThrow(_cursor, "id_function");
      final int _cursorIndexOfPositionX = CursorUtil.getColumnIndexOrThrow(_cursor, "position_x");
      final int _cursorIndexOfPositionY = CursorUtil.getColumnIndexOrThrow(_cursor, "position_y");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfEan = CursorUtil.getColumnIndexOrThrow(_cursor, "ean");
      final int _cursorIndexOfIsPlu = CursorUtil.getColumnIndexOrThrow(_cursor, "isPlu");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final FunctionKey _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmpId_function_key;
        if (_cursor.isNull(_cursorIndexOfIdFunctionKey)) {
          _tmpId_function_key = null;
        } else {
          _tmpId_function_key = _cursor.getInt(_cursorIndexOfIdFunctionKey);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final Integer _tmpId_function;
        if (_cursor.isNull(_cursorIndexOfIdFunction)) {
          _tmpId_function = null;
        } else {
          _tmpId_function = _cursor.getInt(_cursorIndexOfIdFunction);
        }
        final Integer _tmpPosition_x;
        if (_cursor.isNull(_cursorIndexOfPositionX)) {
          _tmpPosition_x = null;
        } else {
          _tmpPosition_x = _cursor.getInt(_cursorIndexOfPositionX);
        }
        final Integer _tmpPosition_y;
        if (_cursor.isNull(_cursorIndexOfPositionY)) {
          _tmpPosition_y = null;
        } else {
          _tmpPosition_y = _cursor.getInt(_cursorIndexOfPositionY);
        }
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        final String _tmpEan;
        _tmpEan = _cursor.getString(_cursorIndexOfEan);
        final Integer _tmpIsPlu;
        if (_cursor.isNull(_cursorIndexOfIsPlu)) {
          _tmpIsPlu = null;
        } else {
          _tmpIsPlu = _cursor.getInt(_cursorIndexOfIsPlu);
        }
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        final Double _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        }
        final Double _tmpQuantity;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null;
        } else {
          _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        }
        _result = new FunctionKey(_tmpId_function_key,_tmpName,_tmpId_function,_tmpPosition_x,_tmpPosition_y,_tmpColor,_tmpEan,_tmpIsPlu,_tmpPrice,_tmpQuantity,_tmpImage);
      } else {
        // Null here means that no key has this ean.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
