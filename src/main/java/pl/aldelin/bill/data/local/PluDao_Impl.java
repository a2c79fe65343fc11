/*
 * Reads and writes rows of the SQLite table plu as Plu objects through Room. Writes use an
 * insertion adapter, an update adapter and three shared delete statements. The constructor
 * prepares these once; each write method acquires one, runs it in its own transaction on the
 * shared RoomDatabase, and hands it back. Reads come in three shapes: LiveData lookups that rerun
 * whenever plu changes, blocking lookups that return the first matching row or null, and blocking
 * list queries for substring search and sorted listings. Every read maps a row the same way:
 * fifteen columns feed the Plu constructor, then index is set on the public field.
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

import pl.aldelin.bill.data.Plu;

/**
 * Implements PluDao on the single RoomDatabase passed to the constructor. Every prepared
 * statement, transaction and LiveData lookup below goes through that one handle, so an instance is
 * tied to that database for its whole life.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PluDao_Impl implements PluDao {
  // Database handle shared by every method. It compiles the statements and opens and ends the
  // transactions. Its invalidation tracker drives the LiveData lookups, so they query again after
  // writes to plu.
  private final RoomDatabase __db;

  // Insert adapter used by insertPlu. It keeps one compiled statement and binds a Plu into it on
  // each call.
  private final EntityInsertionAdapter<Plu> __insertionAdapterOfPlu;

  // Update adapter used by updatePlu. Its statement takes seventeen arguments: sixteen new column
  // values, then the index that picks the row to change.
  private final EntityDeletionOrUpdateAdapter<Plu> __updateAdapterOfPlu;

  // Statement with no arguments that removes every row; only deletePlu uses it.
  private final SharedSQLiteStatement __preparedStmtOfDeletePlu;

  // One-argument statement that matches ean exactly; only deletePluByEan uses it.
  private final SharedSQLiteStatement __preparedStmtOfDeletePluByEan;

  // One-argument statement that matches the index column; only deletePluByIndex uses it.
  private final SharedSQLiteStatement __preparedStmtOfDeletePluByIndex;

  // Only builds the adapter and statement objects. The SQL text from each createQuery is compiled
  // when that statement is first acquired, so constructing the DAO does no database work.
  public PluDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter. Its createQuery supplies the insert text and its bind copies one Plu into
    // the sixteen placeholders.
    this.__insertionAdapterOfPlu = new EntityInsertionAdapter<Plu>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE, as PluDao declares: a row with a clashing key is replaced instead of
        // throwing on the write thread. The sixteen column names are listed in the same order as
        // bind positions 1 to 16 below. Reordering one without the other writes values into the
        // wrong columns.
        return "INSERT OR REPLACE INTO `plu` (`index`,`ean`,`short_key`,`short_key2`,`name`,`price`,`ptu`,`type`,`halo`,`price_option`,`unit`,`precission`,`department`,`pack`,`decrease`,`warehouse_count`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 16 from one Plu. The statement's bindString and bindLong take no
      // null, so each reference or boxed value is checked first and bound as SQL NULL when absent.
      // Only price, a primitive double, is bound without a check.
      @Override
      public void bind(SupportSQLiteStatement stmt, Plu value) {
        // index is read straight from the public field, while most other values come through
        // getters. A null index is written as NULL into the index column.
        if (value.index == null) {
          stmt.bindNull(1);
        } else {
          // The Long index is unboxed for bindLong, which can only happen after the null check
          // above.
          stmt.bindLong(1, value.index);
        }
        if (value.ean == null) {
          stmt.bindNull(2);
        } else {
          // ean also comes from a public field rather than a getter, like index.
          stmt.bindString(2, value.ean);
        }
        if (value.getShort_key() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getShort_key());
        }
        if (value.getShort_key2() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getShort_key2());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        // A primitive price always has a value, so position 6 never receives NULL from this
        // adapter. A zero price is stored as 0.0.
        stmt.bindDouble(6, value.getPrice());
        if (value.getPtu() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPtu());
        }
        // Integer values such as type are widened to long for bindLong. The read methods later
        // narrow them back with getInt.
        if (value.getType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getType());
        }
        if (value.getHalo() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getHalo());
        }
        if (value.getPrice_option() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getPrice_option());
        }
        if (value.getUnit() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUnit());
        }
        if (value.getPrecission() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getPrecission());
        }
        if (value.getDepartment() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getDepartment());
        }
        if (value.getPack() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPack());
        }
        if (value.getDecrease() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getDecrease());
        }
        // warehouse_count is the sixteenth and last value. A new column has to be added to the
        // query text and to this method together, at matching positions.
        if (value.getWarehouse_count() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getWarehouse_count());
        }
      }
    };
    // Update adapter. It makes the same sixteen bindings as the insert adapter, then a seventeenth
    // that fills the WHERE clause.
    this.__updateAdapterOfPlu = new EntityDeletionOrUpdateAdapter<Plu>(__db) {
      @Override
      public String createQuery() {
        // index is both set and matched with the same value, so this rewrites every other column
        // of the row that already holds that index and cannot move a row to a new index. OR
        // REPLACE means that if the new values clash with a unique constraint on another row, that
        // row is deleted instead of the update failing. Example: a Plu with index 7 overwrites all
        // sixteen columns of row 7.
        return "UPDATE OR REPLACE `plu` SET `index` = ?,`ean` = ?,`short_key` = ?,`short_key2` = ?,`name` = ?,`price` = ?,`ptu` = ?,`type` = ?,`halo` = ?,`price_option` = ?,`unit` = ?,`precission` = ?,`department` = ?,`pack` = ?,`decrease` = ?,`warehouse_count` = ? WHERE `index` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Plu value) {
        // Positions 1 to 16 follow this SET list in the same order as the insert adapter's column
        // list. A column added to one adapter must be added to the other.
        if (value.index == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.index);
        }
        if (value.ean == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.ean);
        }
        if (value.getShort_key() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getShort_key());
        }
        if (value.getShort_key2() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getShort_key2());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        // price again needs no null check and lands at position 6, where the SET list expects it.
        stmt.bindDouble(6, value.getPrice());
        if (value.getPtu() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPtu());
        }
        if (value.getType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getType());
        }
        if (value.getHalo() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getHalo());
        }
        if (value.getPrice_option() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getPrice_option());
        }
        if (value.getUnit() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUnit());
        }
        if (value.getPrecission() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getPrecission());
        }
        if (value.getDepartment() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getDepartment());
        }
        if (value.getPack() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPack());
        }
        if (value.getDecrease() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getDecrease());
        }
        if (value.getWarehouse_count() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getWarehouse_count());
        }
        // Position 17 is the WHERE value. A null index binds NULL, and index = NULL is never true
        // in SQL, so no row is touched and updatePlu returns 0.
        if (value.index == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.index);
        }
      }
    };
    // Delete-all statement. Because it is shared, repeated calls reuse one compiled query instead
    // of compiling it each time.
    this.__preparedStmtOfDeletePlu = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row is removed whatever its values.
        final String _query = "DELETE FROM plu";
        return _query;
      }
    };
    // Exact ean match: only rows whose ean equals the bound text are removed.
    this.__preparedStmtOfDeletePluByEan = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A NULL bound to this placeholder matches no row, because = NULL is never true.
        final String _query = "DELETE FROM plu WHERE `ean`= ? ";
        return _query;
      }
    };
    // Delete by index. The value to match comes from deletePluByIndex's argument.
    this.__preparedStmtOfDeletePluByIndex = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same shape as the ean statement, but compares against the index column.
        final String _query = "DELETE FROM plu WHERE `index`= ? ";
        return _query;
      }
    };
  }

  // Stores one Plu through the insert adapter inside its own transaction. If the insert throws,
  // the success mark is skipped, endTransaction rolls the write back, and the exception reaches
  // the caller.
  @Override
  public void insertPlu(final Plu plu) {
    // Room check that the caller is not inside a suspending transaction. This method opens a
    // blocking transaction of its own.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds the Plu into its shared statement, executes it and then frees the
      // statement.
      __insertionAdapterOfPlu.insert(plu);
      // Without this mark, endTransaction would roll the insert back even though it succeeded.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure, so the transaction is never left open.
      __db.endTransaction();
    }
  }

  // Rewrites the row whose index equals plu.index through the update adapter. Returns the number
  // of rows changed, which is 0 when no row has that index or the index is null.
  @Override
  public int updatePlu(final Plu plu) {
    __db.assertNotSuspendingTransaction();
    // Kept as a running total, though only one entity is handled here.
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle binds all seventeen values, executes the update and returns the affected row count.
      _total +=__updateAdapterOfPlu.handle(plu);
      __db.setTransactionSuccessful();
      // Returning from inside try still runs finally, so endTransaction commits before the count
      // reaches the caller.
      return _total;
    } finally {
      // Commits when the success mark was set, rolls back otherwise.
      __db.endTransaction();
    }
  }

  // Empties the table and returns the number of rows removed. For example, it returns 0 on an
  // empty table and 3 when three rows existed.
  @Override
  public int deletePlu() {
    __db.assertNotSuspendingTransaction();
    // Takes the shared statement before the transaction starts. If another caller still holds it,
    // Room hands out a separate statement instead of blocking.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePlu.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports how many rows were affected; that count becomes the return
      // value.
      final int _result = _stmt.executeUpdateDelete();
      // Marks the delete for commit; without it the rows would come back when the transaction
      // ends.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after the transaction ends so the shared statement is free for the next call.
      // Without the release it would stay marked in use, and later calls would each compile a
      // fresh statement.
      __preparedStmtOfDeletePlu.release(_stmt);
    }
  }

  // Deletes rows whose ean equals the argument exactly and returns how many were removed. A null
  // argument deletes nothing and returns 0.
  @Override
  public int deletePluByEan(final String ean) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction opens; binding alone does not
    // touch the table.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePluByEan.acquire();
    // The query has one placeholder, at position 1.
    int _argIndex = 1;
    if (ean == null) {
      // bindString takes no null, so a null ean is bound as NULL and matches no row.
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ean);
    }
    __db.beginTransaction();
    try {
      // Returns 0 when no row had that ean.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The statement is handed back in finally, even when the delete throws.
      __preparedStmtOfDeletePluByEan.release(_stmt);
    }
  }

  // Deletes rows whose index column equals the argument and returns the count removed. The
  // argument is named ean but is compared with index. A null argument deletes nothing.
  @Override
  public int deletePluByIndex(final String ean) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePluByIndex.acquire();
    int _argIndex = 1;
    // The argument is bound as text at position 1, or as NULL when null.
    if (ean == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ean);
    }
    __db.beginTransaction();
    try {
      // Affected row count, 0 when no index matched.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after endTransaction, in the same order as the other delete methods.
      __preparedStmtOfDeletePluByIndex.release(_stmt);
    }
  }

  // Observable list of all rows, ordered by index. The query runs when the LiveData becomes active
  // and again after any write that invalidates plu, and each run produces a new list.
  @Override
  public LiveData<List<Plu>> getPlu() {
    // Ascending by index: rows with indexes 10, 2 and 1 come back as 1, 2, 10.
    final String _sql = "SELECT * FROM plu order by `index`";
    // The query has no arguments. The pooled query object stays in use until finalize below
    // releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list tells the invalidation tracker which table to watch. false means the callable
    // runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"plu"}, false, new Callable<List<Plu>>() {
      @Override
      public List<Plu> call() throws Exception {
        // Runs on the thread LiveData uses for its callable. false skips copying the cursor, and
        // null means no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per run rather than once per row.
          // getColumnIndexOrThrow throws if a column is missing from the result.
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfEan = CursorUtil.getColumnIndexOrThrow(_cursor, "ean");
          final int _cursorIndexOfShortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "short_key");
          final int _cursorIndexOfShortKey2 = CursorUtil.getColumnIndexOrThrow(_cursor, "short_key2");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfPtu = CursorUtil.getColumnIndexOrThrow(_cursor, "ptu");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfHalo = CursorUtil.getColumnIndexOrThrow(_cursor, "halo");
          final int _cursorIndexOfPriceOption = CursorUtil.getColumnIndexOrThrow(_cursor, "price_option");
          final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
          final int _cursorIndexOfPrecission = CursorUtil.getColumnIndexOrThrow(_cursor, "precission");
          final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "department");
          final int _cursorIndexOfPack = CursorUtil.getColumnIndexOrThrow(_cursor, "pack");
          final int _cursorIndexOfDecrease = CursorUtil.getColumnIndexOrThrow(_cursor, "decrease");
          final int _cursorIndexOfWarehouseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "warehouse_count");
          // Sized to the cursor's row count, so adding the rows never resizes the list.
          final List<Plu> _result = new ArrayList<Plu>(_cursor.getCount());
          // The cursor starts before the first row. An empty table yields an empty list, never
          // null.
          while (_cursor.moveToNext()) {
            final Plu _item;
            final String _tmpEan;
            // getString gives null for a NULL column, so string fields need no separate null
            // branch.
            _tmpEan = _cursor.getString(_cursorIndexOfEan);
            final String _tmpShort_key;
            _tmpShort_key = _cursor.getString(_cursorIndexOfShortKey);
            final String _tmpShort_key2;
            _tmpShort_key2 = _cursor.getString(_cursorIndexOfShortKey2);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final double _tmpPrice;
            // Read as a primitive double, so there is no null branch for price.
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            final String _tmpPtu;
            _tmpPtu = _cursor.getString(_cursorIndexOfPtu);
            final Integer _tmpType;
            // getInt would turn NULL into 0, so the column is tested first to keep NULL as null. A
            // stored type 3 becomes 3; a NULL stays null.
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getInt(_cursorIndexOfType);
            }
            final Integer _tmpHalo;
            if (_cursor.isNull(_cursorIndexOfHalo)) {
              _tmpHalo = null;
            } else {
              _tmpHalo = _cursor.getInt(_cursorIndexOfHalo);
            }
            final Integer _tmpPrice_option;
            if (_cursor.isNull(_cursorIndexOfPriceOption)) {
              _tmpPrice_option = null;
            } else {
              _tmpPrice_option = _cursor.getInt(_cursorIndexOfPriceOption);
            }
            final String _tmpUnit;
            _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
            final Integer _tmpPrecission;
            if (_cursor.isNull(_cursorIndexOfPrecission)) {
              _tmpPrecission = null;
            } else {
              _tmpPrecission = _cursor.getInt(_cursorIndexOfPrecission);
            }
            final Integer _tmpDepartment;
            if (_cursor.isNull(_cursorIndexOfDepartment)) {
              _tmpDepartment = null;
            } else {
              _tmpDepartment = _cursor.getInt(_cursorIndexOfDepartment);
            }
            final String _tmpPack;
            _tmpPack = _cursor.getString(_cursorIndexOfPack);
            final Integer _tmpDecrease;
            if (_cursor.isNull(_cursorIndexOfDecrease)) {
              _tmpDecrease = null;
            } else {
              _tmpDecrease = _cursor.getInt(_cursorIndexOfDecrease);
            }
            final Integer _tmpWarehouse_count;
            if (_cursor.isNull(_cursorIndexOfWarehouseCount)) {
              _tmpWarehouse_count = null;
            } else {
              _tmpWarehouse_count = _cursor.getInt(_cursorIndexOfWarehouseCount);
            }
            // The constructor takes the fifteen non-key values in exactly this order; index is not
            // among them.
            _item = new Plu(_tmpEan,_tmpShort_key,_tmpShort_key2,_tmpName,_tmpPrice,_tmpPtu,_tmpType,_tmpHalo,_tmpPrice_option,_tmpUnit,_tmpPrecission,_tmpDepartment,_tmpPack,_tmpDecrease,_tmpWarehouse_count);
            // index is set on the field afterwards, as a Long, or null when the column is NULL.
            if (_cursor.isNull(_cursorIndexOfIndex)) {
              _item.index = null;
            } else {
              _item.index = _cursor.getLong(_cursorIndexOfIndex);
            }
            // One Plu per row in cursor order, so the list keeps the index ordering from the
            // query.
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run. The query object is not released here because
          // the callable runs again on each invalidation.
          _cursor.close();
        }
      }

      // Releases the pooled query only when the callable itself is garbage-collected, which ends
      // its reuse across reruns.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Observable lookup of one row by exact name, queried again after each change to plu. The
  // LiveData carries null while no row has that name and picks up a matching row once one is
  // written.
  @Override
  public LiveData<Plu> getPluByName(final String name) {
    // There is no ORDER BY, so when several rows share a name, this query does not fix which of
    // them comes first.
    final String _sql = "SELECT * FROM plu WHERE name = ?";
    // One argument. The value bound below stays in the query object and is reused on every rerun.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, which equals nothing, so the LiveData stays null for as long as it
    // is observed.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"plu"}, false, new Callable<Plu>() {
      @Override
      public Plu call() throws Exception {
        // Each rerun opens a fresh cursor on the same bound query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfEan = CursorUtil.getColumnIndexOrThrow(_cursor, "ean");
          final int _cursorIndexOfShortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "short_key");
          final int _cursorIndexOfShortKey2 = CursorUtil.getColumnIndexOrThrow(_cursor, "short_key2");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfPtu = CursorUtil.getColumnIndexOrThrow(_cursor, "ptu");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfHalo = CursorUtil.getColumnIndexOrThrow(_cursor, "halo");
          final int _cursorIndexOfPriceOption = CursorUtil.getColumnIndexOrThrow(_cursor, "price_option");
          final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
          final int _cursorIndexOfPrecission = CursorUtil.getColumnIndexOrThrow(_cursor, "precission");
          final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "department");
          final int _cursorIndexOfPack = CursorUtil.getColumnIndexOrThrow(_cursor, "pack");
          final int _cursorIndexOfDecrease = CursorUtil.getColumnIndexOrThrow(_cursor, "decrease");
          final int _cursorIndexOfWarehouseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "warehouse_count");
          final Plu _result;
          // Only the first row is read. When moveToFirst fails, nothing matched and the result
          // becomes null.
          if(_cursor.moveToFirst()) {
            final String _tmpEan;
            _tmpEan = _cursor.getString(_cursorIndexOfEan);
            final String _tmpShort_key;
            _tmpShort_key = _cursor.getString(_cursorIndexOfShortKey);
            final String _tmpShort_key2;
            _tmpShort_key2 = _cursor.getString(_cursorIndexOfShortKey2);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            final String _tmpPtu;
            _tmpPtu = _cursor.getString(_cursorIndexOfPtu);
            final Integer _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getInt(_cursorIndexOfType);
            }
            final Integer _tmpHalo;
            if (_cursor.isNull(_cursorIndexOfHalo)) {
              _tmpHalo = null;
            } else {
              _tmpHalo = _cursor.getInt(_cursorIndexOfHalo);
            }
            final Integer _tmpPrice_option;
            if (_cursor.isNull(_cursorIndexOfPriceOption)) {
              _tmpPrice_option = null;
            } else {
              _tmpPrice_option = _cursor.getInt(_cursorIndexOfPriceOption);
            }
            final String _tmpUnit;
            _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
            final Integer _tmpPrecission;
            if (_cursor.isNull(_cursorIndexOfPrecission)) {
              _tmpPrecission = null;
            } else {
              _tmpPrecission = _cursor.getInt(_cursorIndexOfPrecission);
            }
            final Integer _tmpDepartment;
            if (_cursor.isNull(_cursorIndexOfDepartment)) {
              _tmpDepartment = null;
            } else {
              _tmpDepartment = _cursor.getInt(_cursorIndexOfDepartment);
            }
            final String _tmpPack;
            _tmpPack = _cursor.getString(_cursorIndexOfPack);
            final Integer _tmpDecrease;
            if (_cursor.isNull(_cursorIndexOfDecrease)) {
              _tmpDecrease = null;
            } else {
              _tmpDecrease = _cursor.getInt(_cursorIndexOfDecrease);
            }
            final Integer _tmpWarehouse_count;
            if (_cursor.isNull(_cursorIndexOfWarehouseCount)) {
              _tmpWarehouse_count = null;
            } else {
              _tmpWarehouse_count = _cursor.getInt(_cursorIndexOfWarehouseCount);
            }
            // Built the same way as in the list queries, then index is filled from its own column.
            _result = new Plu(_tmpEan,_tmpShort_key,_tmpShort_key2,_tmpName,_tmpPrice,_tmpPtu,_tmpType,_tmpHalo,_tmpPrice_option,_tmpUnit,_tmpPrecission,_tmpDepartment,_tmpPack,_tmpDecrease,_tmpWarehouse_count);
            if (_cursor.isNull(_cursorIndexOfIndex)) {
              _result.index = null;
            } else {
              _result.index = _cursor.getLong(_cursorIndexOfIndex);
            }
          } else {
            // No match: the observer receives null rather than an exception.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including when a column lookup throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Same late release as in getPlu, tied to the callable's lifetime.
        _statement.release();
      }
    });
  }

  // Observable lookup by exact ean. It emits the first matching row or null, and queries again
  // after each write to plu, so a later insert of that ean reaches the observer.
  @Override
  public LiveData<Plu> getPluByEan(final String ean) {
    // Exact comparison; partial codes are handled by getPluByEanLike.
    final String _sql = "SELECT * FROM plu WHERE `ean` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null ean binds NULL, so this LiveData can only ever hold null.
    if (ean == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ean);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"plu"}, false, new Callable<Plu>() {
      @Override
      public Plu call() throws Exception {
        // The query runs anew on every invalidation, with the argument bound once above.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfEan = CursorUtil.getColumnIndexOrThrow(_cursor, "ean");
          final int _cursorIndexOfShortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "short_key");
          final int _cursorIndexOfShortKey2 = CursorUtil.getColumnIndexOrThrow(_cursor, "short_key2");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfPtu = CursorUtil.getColumnIndexOrThrow(_cursor, "ptu");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfHalo = CursorUtil.getColumnIndexOrThrow(_cursor, "halo");
          final int _cursorIndexOfPriceOption = CursorUtil.getColumnIndexOrThrow(_cursor, "price_option");
          final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
          final int _cursorIndexOfPrecission = CursorUtil.getColumnIndexOrThrow(_cursor, "precission");
          final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "department");
          final int _cursorIndexOfPack = CursorUtil.getColumnIndexOrThrow(_cursor, "pack");
          final int _cursorIndexOfDecrease = CursorUtil.getColumnIndexOrThrow(_cursor, "decrease");
          final int _cursorIndexOfWarehouseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "warehouse_count");
          final Plu _result;
          // A false result means no row has this ean, and null is emitted below.
          if(_cursor.moveToFirst()) {
            final String _tmpEan;
            _tmpEan = _cursor.getString(_cursorIndexOfEan);
            final String _tmpShort_key;
            _tmpShort_key = _cursor.getString(_cursorIndexOfShortKey);
            final String _tmpShort_key2;
            _tmpShort_key2 = _cursor.getString(_cursorIndexOfShortKey2);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            final String _tmpPtu;
            _tmpPtu = _cursor.getString(_cursorIndexOfPtu);
            final Integer _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getInt(_cursorIndexOfType);
            }
            final Integer _tmpHalo;
            if (_cursor.isNull(_cursorIndexOfHalo)) {
              _tmpHalo = null;
            } else {
              _tmpHalo = _cursor.getInt(_cursorIndexOfHalo);
            }
            final Integer _tmpPrice_option;
            if (_cursor.isNull(_cursorIndexOfPriceOption)) {
              _tmpPrice_option = null;
            } else {
              _tmpPrice_option = _cursor.getInt(_cursorIndexOfPriceOption);
            }
            final String _tmpUnit;
            _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
            final Integer _tmpPrecission;
            if (_cursor.isNull(_cursorIndexOfPrecission)) {
              _tmpPrecission = null;
            } else {
              _tmpPrecission = _cursor.getInt(_cursorIndexOfPrecission);
            }
            final Integer _tmpDepartment;
            if (_cursor.isNull(_cursorIndexOfDepartment)) {
              _tmpDepartment = null;
            } else {
              _tmpDepartment = _cursor.getInt(_cursorIndexOfDepartment);
            }
            final String _tmpPack;
            _tmpPack = _cursor.getString(_cursorIndexOfPack);
            final Integer _tmpDecrease;
            if (_cursor.isNull(_cursorIndexOfDecrease)) {
              _tmpDecrease = null;
            } else {
              _tmpDecrease = _cursor.getInt(_cursorIndexOfDecrease);
            }
            final Integer _tmpWarehouse_count;
            if (_cursor.isNull(_cursorIndexOfWarehouseCount)) {
              _tmpWarehouse_count = null;
            } else {
              _tmpWarehouse_count = _cursor.getInt(_cursorIndexOfWarehouseCount);
            }
            // Fifteen values into the constructor; the key is assigned right after.
            _result = new Plu(_tmpEan,_tmpShort_key,_tmpShort_key2,_tmpName,_tmpPrice,_tmpPtu,_tmpType,_tmpHalo,_tmpPrice_option,_tmpUnit,_tmpPrecission,_tmpDepartment,_tmpPack,_tmpDecrease,_tmpWarehouse_count);
            if (_cursor.isNull(_cursorIndexOfIndex)) {
              _result.index = null;
            } else {
              _result.index = _cursor.getLong(_cursorIndexOfIndex);
            }
          } else {
            // Null when no row has that ean.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after each run, whether or not a row was found.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the bound query once the callable is collected.
        _statement.release();
      }
    });
  }

  // Observable lookup whose argument, named ean, is compared with the index column. The argument
  // is bound as text, and the query runs again after each change to plu.
  @Override
  public LiveData<Plu> getPluByIndex(final String ean) {
    // Exact match on index; partial matching is handled by getPluByIndexLike.
    final String _sql = "SELECT * FROM plu WHERE `index` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, which matches no row.
    if (ean == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ean);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"plu"}, false, new Callable<Plu>() {
      @Override
      public Plu call() throws Exception {
        // Each run queries with the value bound when the LiveData was created.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfEan = CursorUtil.getColumnIndexOrThrow(_cursor, "ean");
          final int _cursorIndexOfShortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "short_key");
          final int _cursorIndexOfShortKey2 = CursorUtil.getColumnIndexOrThrow(_cursor, "short_key2");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfPtu = CursorUtil.getColumnIndexOrThrow(_cursor, "ptu");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfHalo = CursorUtil.getColumnIndexOrThrow(_cursor, "halo");
          final int _cursorIndexOfPriceOption = CursorUtil.getColumnIndexOrThrow(_cursor, "price_option");
          final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
          final int _cursorIndexOfPrecission = CursorUtil.getColumnIndexOrThrow(_cursor, "precission");
          final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "department");
          final int _cursorIndexOfPack = CursorUtil.getColumnIndexOrThrow(_cursor, "pack");
          final int _cursorIndexOfDecrease = CursorUtil.getColumnIndexOrThrow(_cursor, "decrease");
          final int _cursorIndexOfWarehouseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "warehouse_count");
          final Plu _result;
          // Reads only the first row of the result.
          if(_cursor.moveToFirst()) {
            final String _tmpEan;
            _tmpEan = _cursor.getString(_cursorIndexOfEan);
            final String _tmpShort_key;
            _tmpShort_key = _cursor.getString(_cursorIndexOfShortKey);
            final String _tmpShort_key2;
            _tmpShort_key2 = _cursor.getString(_cursorIndexOfShortKey2);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            final String _tmpPtu;
            _tmpPtu = _cursor.getString(_cursorIndexOfPtu);
            final Integer _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getInt(_cursorIndexOfType);
            }
            final Integer _tmpHalo;
            if (_cursor.isNull(_cursorIndexOfHalo)) {
              _tmpHalo = null;
            } else {
              _tmpHalo = _cursor.getInt(_cursorIndexOfHalo);
            }
            final Integer _tmpPrice_option;
            if (_cursor.isNull(_cursorIndexOfPriceOption)) {
              _tmpPrice_option = null;
            } else {
              _tmpPrice_option = _cursor.getInt(_cursorIndexOfPriceOption);
            }
            final String _tmpUnit;
            _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
            final Integer _tmpPrecission;
            if (_cursor.isNull(_cursorIndexOfPrecission)) {
              _tmpPrecission = null;
            } else {
              _tmpPrecission = _cursor.getInt(_cursorIndexOfPrecission);
            }
            final Integer _tmpDepartment;
            if (_cursor.isNull(_cursorIndexOfDepartment)) {
              _tmpDepartment = null;
            } else {
              _tmpDepartment = _cursor.getInt(_cursorIndexOfDepartment);
            }
            final String _tmpPack;
            _tmpPack = _cursor.getString(_cursorIndexOfPack);
            final Integer _tmpDecrease;
            if (_cursor.isNull(_cursorIndexOfDecrease)) {
              _tmpDecrease = null;
            } else {
              _tmpDecrease = _cursor.getInt(_cursorIndexOfDecrease);
            }
            final Integer _tmpWarehouse_count;
            if (_cursor.isNull(_cursorIndexOfWarehouseCount)) {
              _tmpWarehouse_count = null;
            } else {
              _tmpWarehouse_count = _cursor.getInt(_cursorIndexOfWarehouseCount);
            }
            // Same mapping as every other read: constructor first, index second.
            _result = new Plu(_tmpEan,_tmpShort_key,_tmpShort_key2,_tmpName,_tmpPrice,_tmpPtu,_tmpType,_tmpHalo,_tmpPrice_option,_tmpUnit,_tmpPrecission,_tmpDepartment,_tmpPack,_tmpDecrease,_tmpWarehouse_count);
            if (_cursor.isNull(_cursorIndexOfIndex)) {
              _result.index = null;
            } else {
              _result.index = _cursor.getLong(_cursorIndexOfIndex);
            }
          } else {
            // Null when nothing matched.
            _result = null;
          }
          return _result;
        } finally {
          // Closed on every path.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the callable is collected, since reruns still need the bound query.
        _statement.release();
      }
    });
  }

  // Blocking lookup by exact ean on the calling thread. Returns the first matching row or null.
  // Unlike getPluByEan it runs once, so the query object is released as soon as the result is
  // built.
  @Override
  public Plu getPluEan(final String ean) {
    // Same text as getPluByEan, but executed immediately.
    final String _sql = "SELECT * FROM plu WHERE `ean` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null ean binds NULL, so this method returns null for it.
    if (ean == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ean);
    }
    // The check comes after binding, just before the database is touched.
    __db.assertNotSuspendingTransaction();
    // Runs the query now and waits for the cursor. Room refuses to do this on the main thread
    // unless the database allows main-thread queries.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfEan = CursorUtil.getColumnIndexOrThrow(_cursor, "ean");
      final int _cursorIndexOfShortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "short_key");
      final int _cursorIndexOfShortKey2 = CursorUtil.getColumnIndexOrThrow(_cursor, "short_key2");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfPtu = CursorUtil.getColumnIndexOrThrow(_cursor, "ptu");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfHalo = CursorUtil.getColumnIndexOrThrow(_cursor, "halo");
      final int _cursorIndexOfPriceOption = CursorUtil.getColumnIndexOrThrow(_cursor, "price_option");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfPrecission = CursorUtil.getColumnIndexOrThrow(_cursor, "precission");
      final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "department");
      final int _cursorIndexOfPack = CursorUtil.getColumnIndexOrThrow(_cursor, "pack");
      final int _cursorIndexOfDecrease = CursorUtil.getColumnIndexOrThrow(_cursor, "decrease");
      final int _cursorIndexOfWarehouseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "warehouse_count");
      final Plu _result;
      // Reads only the first row; any further matches are ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpEan;
        _tmpEan = _cursor.getString(_cursorIndexOfEan);
        final String _tmpShort_key;
        _tmpShort_key = _cursor.getString(_cursorIndexOfShortKey);
        final String _tmpShort_key2;
        _tmpShort_key2 = _cursor.getString(_cursorIndexOfShortKey2);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        final String _tmpPtu;
        _tmpPtu = _cursor.getString(_cursorIndexOfPtu);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final Integer _tmpHalo;
        if (_cursor.isNull(_cursorIndexOfHalo)) {
          _tmpHalo = null;
        } else {
          _tmpHalo = _cursor.getInt(_cursorIndexOfHalo);
        }
        final Integer _tmpPrice_option;
        if (_cursor.isNull(_cursorIndexOfPriceOption)) {
          _tmpPrice_option = null;
        } else {
          _tmpPrice_option = _cursor.getInt(_cursorIndexOfPriceOption);
        }
        final String _tmpUnit;
        _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        final Integer _tmpPrecission;
        if (_cursor.isNull(_cursorIndexOfPrecission)) {
          _tmpPrecission = null;
        } else {
          _tmpPrecission = _cursor.getInt(_cursorIndexOfPrecission);
        }
        final Integer _tmpDepartment;
        if (_cursor.isNull(_cursorIndexOfDepartment)) {
          _tmpDepartment = null;
        } else {
          _tmpDepartment = _cursor.getInt(_cursorIndexOfDepartment);
        }
        final String _tmpPack;
        _tmpPack = _cursor.getString(_cursorIndexOfPack);
        final Integer _tmpDecrease;
        if (_cursor.isNull(_cursorIndexOfDecrease)) {
          _tmpDecrease = null;
        } else {
          _tmpDecrease = _cursor.getInt(_cursorIndexOfDecrease);
        }
        final Integer _tmpWarehouse_count;
        if (_cursor.isNull(_cursorIndexOfWarehouseCount)) {
          _tmpWarehouse_count = null;
        } else {
          _tmpWarehouse_count = _cursor.getInt(_cursorIndexOfWarehouseCount);
        }
        // The Plu gets the fifteen values, then its index below.
        _result = new Plu(_tmpEan,_tmpShort_key,_tmpShort_key2,_tmpName,_tmpPrice,_tmpPtu,_tmpType,_tmpHalo,_tmpPrice_option,_tmpUnit,_tmpPrecission,_tmpDepartment,_tmpPack,_tmpDecrease,_tmpWarehouse_count);
        if (_cursor.isNull(_cursorIndexOfIndex)) {
          _result.index = null;
        } else {
          _result.index = _cursor.getLong(_cursorIndexOfIndex);
        }
      } else {
        // Callers must handle null when no row has that ean.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed first, then the query is released.
      _cursor.close();
      // Returns the pooled query object. A later acquire may reuse it with new arguments, so it
      // must not be used after this point.
      _statement.release();
    }
  }

  // Blocking lookup whose argument, named ean, is matched as text against the index column.
  // Returns the first row or null.
  @Override
  public Plu getPluIndex(final String ean) {
    // Exact equality on index; no wildcard is involved.
    final String _sql = "SELECT * FROM plu WHERE `index` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL and yields null.
    if (ean == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ean);
    }
    // Checked before the query runs on the calling thread.
    __db.assertNotSuspendingTransaction();
    // Executes at once with the bound argument.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfEan = CursorUtil.getColumnIndexOrThrow(_cursor, "ean");
      final int _cursorIndexOfShortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "short_key");
      final int _cursorIndexOfShortKey2 = CursorUtil.getColumnIndexOrThrow(_cursor, "short_key2");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfPtu = CursorUtil.getColumnIndexOrThrow(_cursor, "ptu");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfHalo = CursorUtil.getColumnIndexOrThrow(_cursor, "halo");
      final int _cursorIndexOfPriceOption = CursorUtil.getColumnIndexOrThrow(_cursor, "price_option");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfPrecission = CursorUtil.getColumnIndexOrThrow(_cursor, "precission");
      final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "department");
      final int _cursorIndexOfPack = CursorUtil.getColumnIndexOrThrow(_cursor, "pack");
      final int _cursorIndexOfDecrease = CursorUtil.getColumnIndexOrThrow(_cursor, "decrease");
      final int _cursorIndexOfWarehouseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "warehouse_count");
      final Plu _result;
      // Only the first row matters; false here leads to null.
      if(_cursor.moveToFirst()) {
        final String _tmpEan;
        _tmpEan = _cursor.getString(_cursorIndexOfEan);
        final String _tmpShort_key;
        _tmpShort_key = _cursor.getString(_cursorIndexOfShortKey);
        final String _tmpShort_key2;
        _tmpShort_key2 = _cursor.getString(_cursorIndexOfShortKey2);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        final String _tmpPtu;
        _tmpPtu = _cursor.getString(_cursorIndexOfPtu);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final Integer _tmpHalo;
        if (_cursor.isNull(_cursorIndexOfHalo)) {
          _tmpHalo = null;
        } else {
          _tmpHalo = _cursor.getInt(_cursorIndexOfHalo);
        }
        final Integer _tmpPrice_option;
        if (_cursor.isNull(_cursorIndexOfPriceOption)) {
          _tmpPrice_option = null;
        } else {
          _tmpPrice_option = _cursor.getInt(_cursorIndexOfPriceOption);
        }
        final String _tmpUnit;
        _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        final Integer _tmpPrecission;
        if (_cursor.isNull(_cursorIndexOfPrecission)) {
          _tmpPrecission = null;
        } else {
          _tmpPrecission = _cursor.getInt(_cursorIndexOfPrecission);
        }
        final Integer _tmpDepartment;
        if (_cursor.isNull(_cursorIndexOfDepartment)) {
          _tmpDepartment = null;
        } else {
          _tmpDepartment = _cursor.getInt(_cursorIndexOfDepartment);
        }
        final String _tmpPack;
        _tmpPack = _cursor.getString(_cursorIndexOfPack);
        final Integer _tmpDecrease;
        if (_cursor.isNull(_cursorIndexOfDecrease)) {
          _tmpDecrease = null;
        } else {
          _tmpDecrease = _cursor.getInt(_cursorIndexOfDecrease);
        }
        final Integer _tmpWarehouse_count;
        if (_cursor.isNull(_cursorIndexOfWarehouseCount)) {
          _tmpWarehouse_count = null;
        } else {
          _tmpWarehouse_count = _cursor.getInt(_cursorIndexOfWarehouseCount);
        }
        // Same construction as the other reads.
        _result = new Plu(_tmpEan,_tmpShort_key,_tmpShort_key2,_tmpName,_tmpPrice,_tmpPtu,_tmpType,_tmpHalo,_tmpPrice_option,_tmpUnit,_tmpPrecission,_tmpDepartment,_tmpPack,_tmpDecrease,_tmpWarehouse_count);
        if (_cursor.isNull(_cursorIndexOfIndex)) {
          _result.index = null;
        } else {
          _result.index = _cursor.getLong(_cursorIndexOfIndex);
        }
      } else {
        // Null when no index matched.
        _result = null;
      }
      return _result;
    } finally {
      // Closed whether or not a row was found.
      _cursor.close();
      // Released in finally, so the pool gets it back even when reading throws.
      _statement.release();
    }
  }

  // Blocking lookup by exact name on the calling thread. Returns the first match or null.
  @Override
  public Plu getPluName(final String name) {
    // Equality, not LIKE; getPluByNameLike handles partial names.
    final String _sql = "SELECT * FROM plu WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, which matches nothing, so the result is null.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // Checked before any database work starts.
    __db.assertNotSuspendingTransaction();
    // Runs immediately; no invalidation tracking is attached.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfEan = CursorUtil.getColumnIndexOrThrow(_cursor, "ean");
      final int _cursorIndexOfShortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "short_key");
      final int _cursorIndexOfShortKey2 = CursorUtil.getColumnIndexOrThrow(_cursor, "short_key2");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfPtu = CursorUtil.getColumnIndexOrThrow(_cursor, "ptu");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfHalo = CursorUtil.getColumnIndexOrThrow(_cursor, "halo");
      final int _cursorIndexOfPriceOption = CursorUtil.getColumnIndexOrThrow(_cursor, "price_option");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfPrecission = CursorUtil.getColumnIndexOrThrow(_cursor, "precission");
      final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "department");
      final int _cursorIndexOfPack = CursorUtil.getColumnIndexOrThrow(_cursor, "pack");
      final int _cursorIndexOfDecrease = CursorUtil.getColumnIndexOrThrow(_cursor, "decrease");
      final int _cursorIndexOfWarehouseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "warehouse_count");
      final Plu _result;
      // With several rows of the same name, only the first the cursor returns is used.
      if(_cursor.moveToFirst()) {
        final String _tmpEan;
        _tmpEan = _cursor.getString(_cursorIndexOfEan);
        final String _tmpShort_key;
        _tmpShort_key = _cursor.getString(_cursorIndexOfShortKey);
        final String _tmpShort_key2;
        _tmpShort_key2 = _cursor.getString(_cursorIndexOfShortKey2);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        final String _tmpPtu;
        _tmpPtu = _cursor.getString(_cursorIndexOfPtu);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final Integer _tmpHalo;
        if (_cursor.isNull(_cursorIndexOfHalo)) {
          _tmpHalo = null;
        } else {
          _tmpHalo = _cursor.getInt(_cursorIndexOfHalo);
        }
        final Integer _tmpPrice_option;
        if (_cursor.isNull(_cursorIndexOfPriceOption)) {
          _tmpPrice_option = null;
        } else {
          _tmpPrice_option = _cursor.getInt(_cursorIndexOfPriceOption);
        }
        final String _tmpUnit;
        _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        final Integer _tmpPrecission;
        if (_cursor.isNull(_cursorIndexOfPrecission)) {
          _tmpPrecission = null;
        } else {
          _tmpPrecission = _cursor.getInt(_cursorIndexOfPrecission);
        }
        final Integer _tmpDepartment;
        if (_cursor.isNull(_cursorIndexOfDepartment)) {
          _tmpDepartment = null;
        } else {
          _tmpDepartment = _cursor.getInt(_cursorIndexOfDepartment);
        }
        final String _tmpPack;
        _tmpPack = _cursor.getString(_cursorIndexOfPack);
        final Integer _tmpDecrease;
        if (_cursor.isNull(_cursorIndexOfDecrease)) {
          _tmpDecrease = null;
        } else {
          _tmpDecrease = _cursor.getInt(_cursorIndexOfDecrease);
        }
        final Integer _tmpWarehouse_count;
        if (_cursor.isNull(_cursorIndexOfWarehouseCount)) {
          _tmpWarehouse_count = null;
        } else {
          _tmpWarehouse_count = _cursor.getInt(_cursorIndexOfWarehouseCount);
        }
        // Maps the row like every other read.
        _result = new Plu(_tmpEan,_tmpShort_key,_tmpShort_key2,_tmpName,_tmpPrice,_tmpPtu,_tmpType,_tmpHalo,_tmpPrice_option,_tmpUnit,_tmpPrecission,_tmpDepartment,_tmpPack,_tmpDecrease,_tmpWarehouse_count);
        if (_cursor.isNull(_cursorIndexOfIndex)) {
          _result.index = null;
        } else {
          _result.index = _cursor.getLong(_cursorIndexOfIndex);
        }
      } else {
        // Null when no row has that name.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool.
      _cursor.close();
      // The pooled query must not be used after release.
      _statement.release();
    }
  }

  // Blocking substring search on ean that returns every matching row. The argument gets % on both
  // sides, so "123" matches "0012345" and "123". A null argument makes the pattern NULL and
  // returns an empty list. An empty string gives %% and returns every row with a non-null ean.
  @Override
  public List<Plu> getPluByEanLike(final String ean) {
    // The argument is joined into the pattern inside SQL, with no ESCAPE clause. A % or _ it
    // contains therefore also acts as a wildcard.
    final String _sql = "SELECT * FROM plu WHERE `ean` like '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null binds NULL, and NULL concatenated with anything is NULL, so no row matches.
    if (ean == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ean);
    }
    // Checked before the search runs on the calling thread.
    __db.assertNotSuspendingTransaction();
    // Executes the LIKE search now.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfEan = CursorUtil.getColumnIndexOrThrow(_cursor, "ean");
      final int _cursorIndexOfShortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "short_key");
      final int _cursorIndexOfShortKey2 = CursorUtil.getColumnIndexOrThrow(_cursor, "short_key2");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfPtu = CursorUtil.getColumnIndexOrThrow(_cursor, "ptu");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfHalo = CursorUtil.getColumnIndexOrThrow(_cursor, "halo");
      final int _cursorIndexOfPriceOption = CursorUtil.getColumnIndexOrThrow(_cursor, "price_option");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfPrecission = CursorUtil.getColumnIndexOrThrow(_cursor, "precission");
      final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "department");
      final int _cursorIndexOfPack = CursorUtil.getColumnIndexOrThrow(_cursor, "pack");
      final int _cursorIndexOfDecrease = CursorUtil.getColumnIndexOrThrow(_cursor, "decrease");
      final int _cursorIndexOfWarehouseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "warehouse_count");
      // Capacity equals the number of matches.
      final List<Plu> _result = new ArrayList<Plu>(_cursor.getCount());
      // No match leaves the list empty, never null.
      while (_cursor.moveToNext()) {
        final Plu _item;
        final String _tmpEan;
        _tmpEan = _cursor.getString(_cursorIndexOfEan);
        final String _tmpShort_key;
        _tmpShort_key = _cursor.getString(_cursorIndexOfShortKey);
        final String _tmpShort_key2;
        _tmpShort_key2 = _cursor.getString(_cursorIndexOfShortKey2);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        final String _tmpPtu;
        _tmpPtu = _cursor.getString(_cursorIndexOfPtu);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final Integer _tmpHalo;
        if (_cursor.isNull(_cursorIndexOfHalo)) {
          _tmpHalo = null;
        } else {
          _tmpHalo = _cursor.getInt(_cursorIndexOfHalo);
        }
        final Integer _tmpPrice_option;
        if (_cursor.isNull(_cursorIndexOfPriceOption)) {
          _tmpPrice_option = null;
        } else {
          _tmpPrice_option = _cursor.getInt(_cursorIndexOfPriceOption);
        }
        final String _tmpUnit;
        _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        final Integer _tmpPrecission;
        if (_cursor.isNull(_cursorIndexOfPrecission)) {
          _tmpPrecission = null;
        } else {
          _tmpPrecission = _cursor.getInt(_cursorIndexOfPrecission);
        }
        final Integer _tmpDepartment;
        if (_cursor.isNull(_cursorIndexOfDepartment)) {
          _tmpDepartment = null;
        } else {
          _tmpDepartment = _cursor.getInt(_cursorIndexOfDepartment);
        }
        final String _tmpPack;
        _tmpPack = _cursor.getString(_cursorIndexOfPack);
        final Integer _tmpDecrease;
        if (_cursor.isNull(_cursorIndexOfDecrease)) {
          _tmpDecrease = null;
        } else {
          _tmpDecrease = _cursor.getInt(_cursorIndexOfDecrease);
        }
        final Integer _tmpWarehouse_count;
        if (_cursor.isNull(_cursorIndexOfWarehouseCount)) {
          _tmpWarehouse_count = null;
        } else {
          _tmpWarehouse_count = _cursor.getInt(_cursorIndexOfWarehouseCount);
        }
        // Each match becomes one Plu, built like every other read.
        _item = new Plu(_tmpEan,_tmpShort_key,_tmpShort_key2,_tmpName,_tmpPrice,_tmpPtu,_tmpType,_tmpHalo,_tmpPrice_option,_tmpUnit,_tmpPrecission,_tmpDepartment,_tmpPack,_tmpDecrease,_tmpWarehouse_count);
        if (_cursor.isNull(_cursorIndexOfIndex)) {
          _item.index = null;
        } else {
          _item.index = _cursor.getLong(_cursorIndexOfIndex);
        }
        _result.add(_item);
      }
      // Order follows the cursor, because the query has no ORDER BY.
      return _result;
    } finally {
      // The cursor is closed after all rows are copied into the list.
      _cursor.close();
      // The query object goes back to the pool.
      _statement.release();
    }
  }

  // Blocking substring search on the index column, which LIKE compares as text: "12" matches 12,
  // 112 and 1205. The argument is named ean. A null argument returns an empty list; an empty
  // string returns every row with a non-null index.
  @Override
  public List<Plu> getPluByIndexLike(final String ean) {
    // The same wildcard wrapping as the ean search, applied to index.
    final String _sql = "SELECT * FROM plu WHERE `index` like '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, which makes the whole pattern NULL.
    if (ean == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ean);
    }
    // Checked before the search runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfEan = CursorUtil.getColumnIndexOrThrow(_cursor, "ean");
      final int _cursorIndexOfShortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "short_key");
      final int _cursorIndexOfShortKey2 = CursorUtil.getColumnIndexOrThrow(_cursor, "short_key2");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfPtu = CursorUtil.getColumnIndexOrThrow(_cursor, "ptu");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfHalo = CursorUtil.getColumnIndexOrThrow(_cursor, "halo");
      final int _cursorIndexOfPriceOption = CursorUtil.getColumnIndexOrThrow(_cursor, "price_option");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfPrecission = CursorUtil.getColumnIndexOrThrow(_cursor, "precission");
      final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "department");
      final int _cursorIndexOfPack = CursorUtil.getColumnIndexOrThrow(_cursor, "pack");
      final int _cursorIndexOfDecrease = CursorUtil.getColumnIndexOrThrow(_cursor, "decrease");
      final int _cursorIndexOfWarehouseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "warehouse_count");
      // Sized to the match count.
      final List<Plu> _result = new ArrayList<Plu>(_cursor.getCount());
      // Walks every match; none gives an empty list.
      while (_cursor.moveToNext()) {
        final Plu _item;
        final String _tmpEan;
        _tmpEan = _cursor.getString(_cursorIndexOfEan);
        final String _tmpShort_key;
        _tmpShort_key = _cursor.getString(_cursorIndexOfShortKey);
        final String _tmpShort_key2;
        _tmpShort_key2 = _cursor.getString(_cursorIndexOfShortKey2);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        final String _tmpPtu;
        _tmpPtu = _cursor.getString(_cursorIndexOfPtu);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final Integer _tmpHalo;
        if (_cursor.isNull(_cursorIndexOfHalo)) {
          _tmpHalo = null;
        } else {
          _tmpHalo = _cursor.getInt(_cursorIndexOfHalo);
        }
        final Integer _tmpPrice_option;
        if (_cursor.isNull(_cursorIndexOfPriceOption)) {
          _tmpPrice_option = null;
        } else {
          _tmpPrice_option = _cursor.getInt(_cursorIndexOfPriceOption);
        }
        final String _tmpUnit;
        _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        final Integer _tmpPrecission;
        if (_cursor.isNull(_cursorIndexOfPrecission)) {
          _tmpPrecission = null;
        } else {
          _tmpPrecission = _cursor.getInt(_cursorIndexOfPrecission);
        }
        final Integer _tmpDepartment;
        if (_cursor.isNull(_cursorIndexOfDepartment)) {
          _tmpDepartment = null;
        } else {
          _tmpDepartment = _cursor.getInt(_cursorIndexOfDepartment);
        }
        final String _tmpPack;
        _tmpPack = _cursor.getString(_cursorIndexOfPack);
        final Integer _tmpDecrease;
        if (_cursor.isNull(_cursorIndexOfDecrease)) {
          _tmpDecrease = null;
        } else {
          _tmpDecrease = _cursor.getInt(_cursorIndexOfDecrease);
        }
        final Integer _tmpWarehouse_count;
        if (_cursor.isNull(_cursorIndexOfWarehouseCount)) {
          _tmpWarehouse_count = null;
        } else {
          _tmpWarehouse_count = _cursor.getInt(_cursorIndexOfWarehouseCount);
        }
        // Builds one Plu per matching index.
        _item = new Plu(_tmpEan,_tmpShort_key,_tmpShort_key2,_tmpName,_tmpPrice,_tmpPtu,_tmpType,_tmpHalo,_tmpPrice_option,_tmpUnit,_tmpPrecission,_tmpDepartment,_tmpPack,_tmpDecrease,_tmpWarehouse_count);
        if (_cursor.isNull(_cursorIndexOfIndex)) {
          _item.index = null;
        } else {
          _item.index = _cursor.getLong(_cursorIndexOfIndex);
        }
        _result.add(_item);
      }
      // Returned in the cursor's order; the query sets no ordering.
      return _result;
    } finally {
      // Closed after the rows are copied.
      _cursor.close();
      // Released last, in finally.
      _statement.release();
    }
  }

  // Blocking substring search on name. SQLite's LIKE ignores case for ASCII letters by default, so
  // "cola" matches "Coca-Cola" and "COLA". A null argument returns an empty list.
  @Override
  public List<Plu> getPluByNameLike(final String name) {
    // A % or _ in the argument acts as a wildcard too; the query has no ESCAPE clause.
    final String _sql = "SELECT * FROM plu WHERE name like '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null binds NULL, and no row matches.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // Checked before any database work starts.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfEan = CursorUtil.getColumnIndexOrThrow(_cursor, "ean");
      final int _cursorIndexOfShortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "short_key");
      final int _cursorIndexOfShortKey2 = CursorUtil.getColumnIndexOrThrow(_cursor, "short_key2");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfPtu = CursorUtil.getColumnIndexOrThrow(_cursor, "ptu");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfHalo = CursorUtil.getColumnIndexOrThrow(_cursor, "halo");
      final int _cursorIndexOfPriceOption = CursorUtil.getColumnIndexOrThrow(_cursor, "price_option");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfPrecission = CursorUtil.getColumnIndexOrThrow(_cursor, "precission");
      final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "department");
      final int _cursorIndexOfPack = CursorUtil.getColumnIndexOrThrow(_cursor, "pack");
      final int _cursorIndexOfDecrease = CursorUtil.getColumnIndexOrThrow(_cursor, "decrease");
      final int _cursorIndexOfWarehouseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "warehouse_count");
      // Capacity from the number of matches.
      final List<Plu> _result = new ArrayList<Plu>(_cursor.getCount());
      // An empty result gives an empty list.
      while (_cursor.moveToNext()) {
        final Plu _item;
        final String _tmpEan;
        _tmpEan = _cursor.getString(_cursorIndexOfEan);
        final String _tmpShort_key;
        _tmpShort_key = _cursor.getString(_cursorIndexOfShortKey);
        final String _tmpShort_key2;
        _tmpShort_key2 = _cursor.getString(_cursorIndexOfShortKey2);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        final String _tmpPtu;
        _tmpPtu = _cursor.getString(_cursorIndexOfPtu);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final Integer _tmpHalo;
        if (_cursor.isNull(_cursorIndexOfHalo)) {
          _tmpHalo = null;
        } else {
          _tmpHalo = _cursor.getInt(_cursorIndexOfHalo);
        }
        final Integer _tmpPrice_option;
        if (_cursor.isNull(_cursorIndexOfPriceOption)) {
          _tmpPrice_option = null;
        } else {
          _tmpPrice_option = _cursor.getInt(_cursorIndexOfPriceOption);
        }
        final String _tmpUnit;
        _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        final Integer _tmpPrecission;
        if (_cursor.isNull(_cursorIndexOfPrecission)) {
          _tmpPrecission = null;
        } else {
          _tmpPrecission = _cursor.getInt(_cursorIndexOfPrecission);
        }
        final Integer _tmpDepartment;
        if (_cursor.isNull(_cursorIndexOfDepartment)) {
          _tmpDepartment = null;
        } else {
          _tmpDepartment = _cursor.getInt(_cursorIndexOfDepartment);
        }
        final String _tmpPack;
        _tmpPack = _cursor.getString(_cursorIndexOfPack);
        final Integer _tmpDecrease;
        if (_cursor.isNull(_cursorIndexOfDecrease)) {
          _tmpDecrease = null;
        } else {
          _tmpDecrease = _cursor.getInt(_cursorIndexOfDecrease);
        }
        final Integer _tmpWarehouse_count;
        if (_cursor.isNull(_cursorIndexOfWarehouseCount)) {
          _tmpWarehouse_count = null;
        } else {
          _tmpWarehouse_count = _cursor.getInt(_cursorIndexOfWarehouseCount);
        }
        // Each matching row becomes a Plu with its index set afterwards.
        _item = new Plu(_tmpEan,_tmpShort_key,_tmpShort_key2,_tmpName,_tmpPrice,_tmpPtu,_tmpType,_tmpHalo,_tmpPrice_option,_tmpUnit,_tmpPrecission,_tmpDepartment,_tmpPack,_tmpDecrease,_tmpWarehouse_count);
        if (_cursor.isNull(_cursorIndexOfIndex)) {
          _item.index = null;
        } else {
          _item.index = _cursor.getLong(_cursorIndexOfIndex);
        }
        _result.add(_item);
      }
      // No ORDER BY, so the list follows the cursor's order.
      return _result;
    } finally {
      _cursor.close();
      // Returns the query object to the pool.
      _statement.release();
    }
  }

  // Blocking listing of all rows with a non-null name, sorted by name without regard to ASCII
  // case.
  @Override
  public List<Plu> getPluOrderByName() {
    // name like '%' matches any non-null text, so rows whose name is NULL are left out. NOCASE
    // folds only ASCII letters: banana, Apple, cherry sort as Apple, banana, cherry.
    final String _sql = "SELECT * FROM plu WHERE name like '%' order by name COLLATE NOCASE ";
    // No arguments; the query object comes from Room's pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Checked before the query runs on the calling thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfEan = CursorUtil.getColumnIndexOrThrow(_cursor, "ean");
      final int _cursorIndexOfShortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "short_key");
      final int _cursorIndexOfShortKey2 = CursorUtil.getColumnIndexOrThrow(_cursor, "short_key2");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfPtu = CursorUtil.getColumnIndexOrThrow(_cursor, "ptu");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfHalo = CursorUtil.getColumnIndexOrThrow(_cursor, "halo");
      final int _cursorIndexOfPriceOption = CursorUtil.getColumnIndexOrThrow(_cursor, "price_option");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfPrecission = CursorUtil.getColumnIndexOrThrow(_cursor, "precission");
      final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "department");
      final int _cursorIndexOfPack = CursorUtil.getColumnIndexOrThrow(_cursor, "pack");
      final int _cursorIndexOfDecrease = CursorUtil.getColumnIndexOrThrow(_cursor, "decrease");
      final int _cursorIndexOfWarehouseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "warehouse_count");
      // Sized to the filtered row count.
      final List<Plu> _result = new ArrayList<Plu>(_cursor.getCount());
      // Rows arrive already sorted.
      while (_cursor.moveToNext()) {
        final Plu _item;
        final String _tmpEan;
        _tmpEan = _cursor.getString(_cursorIndexOfEan);
        final String _tmpShort_key;
        _tmpShort_key = _cursor.getString(_cursorIndexOfShortKey);
        final String _tmpShort_key2;
        _tmpShort_key2 = _cursor.getString(_cursorIndexOfShortKey2);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        final String _tmpPtu;
        _tmpPtu = _cursor.getString(_cursorIndexOfPtu);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final Integer _tmpHalo;
        if (_cursor.isNull(_cursorIndexOfHalo)) {
          _tmpHalo = null;
        } else {
          _tmpHalo = _cursor.getInt(_cursorIndexOfHalo);
        }
        final Integer _tmpPrice_option;
        if (_cursor.isNull(_cursorIndexOfPriceOption)) {
          _tmpPrice_option = null;
        } else {
          _tmpPrice_option = _cursor.getInt(_cursorIndexOfPriceOption);
        }
        final String _tmpUnit;
        _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        final Integer _tmpPrecission;
        if (_cursor.isNull(_cursorIndexOfPrecission)) {
          _tmpPrecission = null;
        } else {
          _tmpPrecission = _cursor.getInt(_cursorIndexOfPrecission);
        }
        final Integer _tmpDepartment;
        if (_cursor.isNull(_cursorIndexOfDepartment)) {
          _tmpDepartment = null;
        } else {
          _tmpDepartment = _cursor.getInt(_cursorIndexOfDepartment);
        }
        final String _tmpPack;
        _tmpPack = _cursor.getString(_cursorIndexOfPack);
        final Integer _tmpDecrease;
        if (_cursor.isNull(_cursorIndexOfDecrease)) {
          _tmpDecrease = null;
        } else {
          _tmpDecrease = _cursor.getInt(_cursorIndexOfDecrease);
        }
        final Integer _tmpWarehouse_count;
        if (_cursor.isNull(_cursorIndexOfWarehouseCount)) {
          _tmpWarehouse_count = null;
        } else {
          _tmpWarehouse_count = _cursor.getInt(_cursorIndexOfWarehouseCount);
        }
        // Mapping is the same as in the other reads.
        _item = new Plu(_tmpEan,_tmpShort_key,_tmpShort_key2,_tmpName,_tmpPrice,_tmpPtu,_tmpType,_tmpHalo,_tmpPrice_option,_tmpUnit,_tmpPrecission,_tmpDepartment,_tmpPack,_tmpDecrease,_tmpWarehouse_count);
        if (_cursor.isNull(_cursorIndexOfIndex)) {
          _item.index = null;
        } else {
          _item.index = _cursor.getLong(_cursorIndexOfIndex);
        }
        _result.add(_item);
      }
      // Returned in sorted order.
      return _result;
    } finally {
      _cursor.close();
      // Released after the cursor is closed.
      _statement.release();
    }
  }

  // Same filter as getPluOrderByName with the order reversed; rows whose name is NULL are still
  // left out.
  @Override
  public List<Plu> getPluOrderByNameDesc() {
    // Descending without regard to ASCII case: banana, Apple, cherry come back as cherry, banana,
    // Apple.
    final String _sql = "SELECT * FROM plu WHERE name like '%' order by name  COLLATE NOCASE desc";
    // The query takes no arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfEan = CursorUtil.getColumnIndexOrThrow(_cursor, "ean");
      final int _cursorIndexOfShortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "short_key");
      final int _cursorIndexOfShortKey2 = CursorUtil.getColumnIndexOrThrow(_cursor, "short_key2");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfPtu = CursorUtil.getColumnIndexOrThrow(_cursor, "ptu");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfHalo = CursorUtil.getColumnIndexOrThrow(_cursor, "halo");
      final int _cursorIndexOfPriceOption = CursorUtil.getColumnIndexOrThrow(_cursor, "price_option");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfPrecission = CursorUtil.getColumnIndexOrThrow(_cursor, "precission");
      final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "department");
      final int _cursorIndexOfPack = CursorUtil.getColumnIndexOrThrow(_cursor, "pack");
      final int _cursorIndexOfDecrease = CursorUtil.getColumnIndexOrThrow(_cursor, "decrease");
      final int _cursorIndexOfWarehouseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "warehouse_count");
      // Capacity from the filtered row count.
      final List<Plu> _result = new ArrayList<Plu>(_cursor.getCount());
      // Copies the rows in the order the sort gives.
      while (_cursor.moveToNext()) {
        final Plu _item;
        final String _tmpEan;
        _tmpEan = _cursor.getString(_cursorIndexOfEan);
        final String _tmpShort_key;
        _tmpShort_key = _cursor.getString(_cursorIndexOfShortKey);
        final String _tmpShort_key2;
        _tmpShort_key2 = _cursor.getString(_cursorIndexOfShortKey2);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        final String _tmpPtu;
        _tmpPtu = _cursor.getString(_cursorIndexOfPtu);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final Integer _tmpHalo;
        if (_cursor.isNull(_cursorIndexOfHalo)) {
          _tmpHalo = null;
        } else {
          _tmpHalo = _cursor.getInt(_cursorIndexOfHalo);
        }
        final Integer _tmpPrice_option;
        if (_cursor.isNull(_cursorIndexOfPriceOption)) {
          _tmpPrice_option = null;
        } else {
          _tmpPrice_option = _cursor.getInt(_cursorIndexOfPriceOption);
        }
        final String _tmpUnit;
        _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        final Integer _tmpPrecission;
        if (_cursor.isNull(_cursorIndexOfPrecission)) {
          _tmpPrecission = null;
        } else {
          _tmpPrecission = _cursor.getInt(_cursorIndexOfPrecission);
        }
        final Integer _tmpDepartment;
        if (_cursor.isNull(_cursorIndexOfDepartment)) {
          _tmpDepartment = null;
        } else {
          _tmpDepartment = _cursor.getInt(_cursorIndexOfDepartment);
        }
        final String _tmpPack;
        _tmpPack = _cursor.getString(_cursorIndexOfPack);
        final Integer _tmpDecrease;
        if (_cursor.isNull(_cursorIndexOfDecrease)) {
          _tmpDecrease = null;
        } else {
          _tmpDecrease = _cursor.getInt(_cursorIndexOfDecrease);
        }
        final Integer _tmpWarehouse_count;
        if (_cursor.isNull(_cursorIndexOfWarehouseCount)) {
          _tmpWarehouse_count = null;
        } else {
          _tmpWarehouse_count = _cursor.getInt(_cursorIndexOfWarehouseCount);
        }
        // One Plu per row, with its index set afterwards.
        _item = new Plu(_tmpEan,_tmpShort_key,_tmpShort_key2,_tmpName,_tmpPrice,_tmpPtu,_tmpType,_tmpHalo,_tmpPrice_option,_tmpUnit,_tmpPrecission,_tmpDepartment,_tmpPack,_tmpDecrease,_tmpWarehouse_count);
        if (_cursor.isNull(_cursorIndexOfIndex)) {
          _item.index = null;
        } else {
          _item.index = _cursor.getLong(_cursorIndexOfIndex);
        }
        _result.add(_item);
      }
      // The list keeps the descending name order.
      return _result;
    } finally {
      _cursor.close();
      // The query object goes back to the pool.
      _statement.release();
    }
  }

  // Blocking listing of rows with a non-null name, sorted by price from lowest to highest.
  @Override
  public List<Plu> getPluOrderByPrice() {
    // The name filter still drops rows whose name is NULL, although the sort uses price. Prices
    // 12.0, 0.99 and 4.5 come back as 0.99, 4.5, 12.0; rows with equal prices have no set order
    // among themselves.
    final String _sql = "SELECT * FROM plu WHERE name like '%' order by price";
    // The query takes no arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfEan = CursorUtil.getColumnIndexOrThrow(_cursor, "ean");
      final int _cursorIndexOfShortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "short_key");
      final int _cursorIndexOfShortKey2 = CursorUtil.getColumnIndexOrThrow(_cursor, "short_key2");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfPtu = CursorUtil.getColumnIndexOrThrow(_cursor, "ptu");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfHalo = CursorUtil.getColumnIndexOrThrow(_cursor, "halo");
      final int _cursorIndexOfPriceOption = CursorUtil.getColumnIndexOrThrow(_cursor, "price_option");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfPrecission = CursorUtil.getColumnIndexOrThrow(_cursor, "precission");
      final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "department");
      final int _cursorIndexOfPack = CursorUtil.getColumnIndexOrThrow(_cursor, "pack");
      final int _cursorIndexOfDecrease = CursorUtil.getColumnIndexOrThrow(_cursor, "decrease");
      final int _cursorIndexOfWarehouseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "warehouse_count");
      // Sized to the number of rows that pass the filter.
      final List<Plu> _result = new ArrayList<Plu>(_cursor.getCount());
      // Rows are already ordered by price.
      while (_cursor.moveToNext()) {
        final Plu _item;
        final String _tmpEan;
        _tmpEan = _cursor.getString(_cursorIndexOfEan);
        final String _tmpShort_key;
        _tmpShort_key = _cursor.getString(_cursorIndexOfShortKey);
        final String _tmpShort_key2;
        _tmpShort_key2 = _cursor.getString(_cursorIndexOfShortKey2);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        final String _tmpPtu;
        _tmpPtu = _cursor.getString(_cursorIndexOfPtu);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final Integer _tmpHalo;
        if (_cursor.isNull(_cursorIndexOfHalo)) {
          _tmpHalo = null;
        } else {
          _tmpHalo = _cursor.getInt(_cursorIndexOfHalo);
        }
        final Integer _tmpPrice_option;
        if (_cursor.isNull(_cursorIndexOfPriceOption)) {
          _tmpPrice_option = null;
        } else {
          _tmpPrice_option = _cursor.getInt(_cursorIndexOfPriceOption);
        }
        final String _tmpUnit;
        _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        final Integer _tmpPrecission;
        if (_cursor.isNull(_cursorIndexOfPrecission)) {
          _tmpPrecission = null;
        } else {
          _tmpPrecission = _cursor.getInt(_cursorIndexOfPrecission);
        }
        final Integer _tmpDepartment;
        if (_cursor.isNull(_cursorIndexOfDepartment)) {
          _tmpDepartment = null;
        } else {
          _tmpDepartment = _cursor.getInt(_cursorIndexOfDepartment);
        }
        final String _tmpPack;
        _tmpPack = _cursor.getString(_cursorIndexOfPack);
        final Integer _tmpDecrease;
        if (_cursor.isNull(_cursorIndexOfDecrease)) {
          _tmpDecrease = null;
        } else {
          _tmpDecrease = _cursor.getInt(_cursorIndexOfDecrease);
        }
        final Integer _tmpWarehouse_count;
        if (_cursor.isNull(_cursorIndexOfWarehouseCount)) {
          _tmpWarehouse_count = null;
        } else {
          _tmpWarehouse_count = _cursor.getInt(_cursorIndexOfWarehouseCount);
        }
        // Built the same way as every other read.
        _item = new Plu(_tmpEan,_tmpShort_key,_tmpShort_key2,_tmpName,_tmpPrice,_tmpPtu,_tmpType,_tmpHalo,_tmpPrice_option,_tmpUnit,_tmpPrecission,_tmpDepartment,_tmpPack,_tmpDecrease,_tmpWarehouse_count);
        if (_cursor.isNull(_cursorIndexOfIndex)) {
          _item.index = null;
        } else {
          _item.index = _cursor.getLong(_cursorIndexOfIndex);
        }
        _result.add(_item);
      }
      // Cheapest first.
      return _result;
    } finally {
      _cursor.close();
      // Released in finally.
      _statement.release();
    }
  }

  // Same rows as getPluOrderByPrice, with the largest price first.
  @Override
  public List<Plu> getPluOrderByPriceDesc() {
    // Descending by price: prices 0.99, 4.5 and 12.0 come back as 12.0, 4.5, 0.99. Rows whose name
    // is NULL are still excluded.
    final String _sql = "SELECT * FROM plu WHERE name like '%' order by price COLLATE LOCALIZED desc";
    // The query takes no arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfEan = CursorUtil.getColumnIndexOrThrow(_cursor, "ean");
      final int _cursorIndexOfShortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "short_key");
      final int _cursorIndexOfShortKey2 = CursorUtil.getColumnIndexOrThrow(_cursor, "short_key2");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfPtu = CursorUtil.getColumnIndexOrThrow(_cursor, "ptu");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfHalo = CursorUtil.getColumnIndexOrThrow(_cursor, "halo");
      final int _cursorIndexOfPriceOption = CursorUtil.getColumnIndexOrThrow(_cursor, "price_option");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfPrecission = CursorUtil.getColumnIndexOrThrow(_cursor, "precission");
      final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "department");
      final int _cursorIndexOfPack = CursorUtil.getColumnIndexOrThrow(_cursor, "pack");
      final int _cursorIndexOfDecrease = CursorUtil.getColumnIndexOrThrow(_cursor, "decrease");
      final int _cursorIndexOfWarehouseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "warehouse_count");
      // Capacity from the filtered row count.
      final List<Plu> _result = new ArrayList<Plu>(_cursor.getCount());
      // Walks the rows in descending price order.
      while (_cursor.moveToNext()) {
        final Plu _item;
        final String _tmpEan;
        _tmpEan = _cursor.getString(_cursorIndexOfEan);
        final String _tmpShort_key;
        _tmpShort_key = _cursor.getString(_cursorIndexOfShortKey);
        final String _tmpShort_key2;
        _tmpShort_key2 = _cursor.getString(_cursorIndexOfShortKey2);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        final String _tmpPtu;
        _tmpPtu = _cursor.getString(_cursorIndexOfPtu);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final Integer _tmpHalo;
        if (_cursor.isNull(_cursorIndexOfHalo)) {
          _tmpHalo = null;
        } else {
          _tmpHalo = _cursor.getInt(_cursorIndexOfHalo);
        }
        final Integer _tmpPrice_option;
        if (_cursor.isNull(_cursorIndexOfPriceOption)) {
          _tmpPrice_option = null;
        } else {
          _tmpPrice_option = _cursor.getInt(_cursorIndexOfPriceOption);
        }
        final String _tmpUnit;
        _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        final Integer _tmpPrecission;
        if (_cursor.isNull(_cursorIndexOfPrecission)) {
          _tmpPrecission = null;
        } else {
          _tmpPrecission = _cursor.getInt(_cursorIndexOfPrecission);
        }
        final Integer _tmpDepartment;
        if (_cursor.isNull(_cursorIndexOfDepartment)) {
          _tmpDepartment = null;
        } else {
          _tmpDepartment = _cursor.getInt(_cursorIndexOfDepartment);
        }
        final String _tmpPack;
        _tmpPack = _cursor.getString(_cursorIndexOfPack);
        final Integer _tmpDecrease;
        if (_cursor.isNull(_cursorIndexOfDecrease)) {
          _tmpDecrease = null;
        } else {
          _tmpDecrease = _cursor.getInt(_cursorIndexOfDecrease);
        }
        final Integer _tmpWarehouse_count;
        if (_cursor.isNull(_cursorIndexOfWarehouseCount)) {
          _tmpWarehouse_count = null;
        } else {
          _tmpWarehouse_count = _cursor.getInt(_cursorIndexOfWarehouseCount);
        }
        // Each row becomes a Plu, with index set afterwards.
        _item = new Plu(_tmpEan,_tmpShort_key,_tmpShort_key2,_tmpName,_tmpPrice,_tmpPtu,_tmpType,_tmpHalo,_tmpPrice_option,_tmpUnit,_tmpPrecission,_tmpDepartment,_tmpPack,_tmpDecrease,_tmpWarehouse_count);
        if (_cursor.isNull(_cursorIndexOfIndex)) {
          _item.index = null;
        } else {
          _item.index = _cursor.getLong(_cursorIndexOfIndex);
        }
        _result.add(_item);
      }
      // Most expensive first.
      return _result;
    } finally {
      _cursor.close();
      // Returns the query object to the pool after the cursor is closed.
      _statement.release();
    }
  }
}
