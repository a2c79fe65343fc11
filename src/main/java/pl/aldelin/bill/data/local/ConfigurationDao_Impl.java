/*
 * Implements ConfigurationDao against one RoomDatabase. The constructor builds three reusable
 * statement holders on that database: an insert adapter and an update adapter that bind the twelve
 * Configuration columns in a fixed order, and a shared delete statement. Each write method runs
 * inside its own transaction, which commits only when the statement finishes without throwing. The
 * read method runs a pooled query and copies the first cursor row into a Configuration. Nullable
 * wrappers map to SQL NULL in both directions, and the eft_active Boolean is stored as an integer.
 */
package pl.aldelin.bill.data.local;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import pl.aldelin.bill.data.Configuration;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ConfigurationDao_Impl implements ConfigurationDao {
  // Database shared by every adapter and statement below; each method opens its transactions and
  // queries on it.
  private final RoomDatabase __db;

  // Binds a Configuration into the INSERT OR REPLACE statement, so an existing row whose key
  // collides is replaced instead of making the insert fail.
  private final EntityInsertionAdapter<Configuration> __insertionAdapterOfConfiguration;

  // Binds a Configuration into the UPDATE OR ABORT statement and reports how many rows changed.
  private final EntityDeletionOrUpdateAdapter<Configuration> __updateAdapterOfConfiguration;

  // Holds the delete statement so it can be reused across calls; each acquire must be matched by a
  // release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteConfiguration;

  public ConfigurationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConfiguration = new EntityInsertionAdapter<Configuration>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes positions 1 to 12 used by bind; reordering one side without
        // the other writes values into the wrong columns.
        return "INSERT OR REPLACE INTO `configuration` (`id`,`panel_row`,`refresh_panel`,`eft_active`,`ecr_no`,`bank_no`,`invoice_no_year`,`invoice_no`,`unique_no`,`printer_ip`,`printer_port`,`change_theme`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Configuration value) {
        // Each nullable field binds SQL NULL when null and otherwise binds its value; passing a
        // null wrapper straight to bindLong would unbox it and throw.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.panel_row == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.panel_row);
        }
        if (value.refresh_panel == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.refresh_panel);
        }
        final Integer _tmp;
        // The Boolean becomes 1 or 0, and null stays NULL; for example true binds 1 and false
        // binds 0.
        _tmp = value.eft_active == null ? null : (value.eft_active ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.ecr_no == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.ecr_no);
        }
        if (value.bank_no == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.bank_no);
        }
        if (value.invoice_no_year == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.invoice_no_year);
        }
        if (value.invoice_no == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.invoice_no);
        }
        if (value.unique_no == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.unique_no);
        }
        if (value.printer_ip == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.printer_ip);
        }
        if (value.printer_port == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.printer_port);
        }
        if (value.change_theme == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.change_theme);
        }
      }
    };
    this.__updateAdapterOfConfiguration = new EntityDeletionOrUpdateAdapter<Configuration>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 12 set every column, including id, and placeholder 13 selects the row
        // by its current id.
        return "UPDATE OR ABORT `configuration` SET `id` = ?,`panel_row` = ?,`refresh_panel` = ?,`eft_active` = ?,`ecr_no` = ?,`bank_no` = ?,`invoice_no_year` = ?,`invoice_no` = ?,`unique_no` = ?,`printer_ip` = ?,`printer_port` = ?,`change_theme` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Configuration value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.panel_row == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.panel_row);
        }
        if (value.refresh_panel == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.refresh_panel);
        }
        final Integer _tmp;
        _tmp = value.eft_active == null ? null : (value.eft_active ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.ecr_no == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.ecr_no);
        }
        if (value.bank_no == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.bank_no);
        }
        if (value.invoice_no_year == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.invoice_no_year);
        }
        if (value.invoice_no == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.invoice_no);
        }
        if (value.unique_no == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.unique_no);
        }
        if (value.printer_ip == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.printer_ip);
        }
        if (value.printer_port == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.printer_port);
        }
        if (value.change_theme == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.change_theme);
        }
        // A null id binds NULL here, and WHERE id = NULL matches no row in SQL, so the update
        // changes nothing and returns 0.
        if (value.getId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteConfiguration = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM configuration";
        return _query;
      }
    };
  }

  @Override
  public void insertConfiguration(final Configuration configuration) {
    // Rejects a call made while a suspending transaction is open on this database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfConfiguration.insert(configuration);
      // Success is marked only after insert returns; if insert throws, endTransaction rolls the
      // transaction back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateConfiguration(final Configuration configuration) {
    __db.assertNotSuspendingTransaction();
    // handle returns the number of rows the update touched, for example 1 when a row with the
    // given id exists and 0 when none does.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfConfiguration.handle(configuration);
      __db.setTransactionSuccessful();
      // Returning inside try still runs endTransaction in finally, and that commits because
      // success was already set.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteConfiguration() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally, so the shared statement can be
    // handed out again even after a failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteConfiguration.acquire();
    __db.beginTransaction();
    try {
      // Yields the number of deleted rows, which is 0 for an empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteConfiguration.release(_stmt);
    }
  }

  @Override
  public Configuration getConfiguration() {
    final String _sql = "SELECT * FROM configuration";
    // Pooled query with zero bind arguments; it is handed back to the pool in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once; a missing column throws before any row is
      // read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPanelRow = CursorUtil.getColumnIndexOrThrow(_cursor, "panel_row");
      final int _cursorIndexOfRefreshPanel = CursorUtil.getColumnIndexOrThrow(_cursor, "refresh_panel");
      final int _cursorIndexOfEftActive = CursorUtil.getColumnIndexOrThrow(_cursor, "eft_active");
      final int _cursorIndexOfEcrNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ecr_no");
      final int _cursorIndexOfBankNo = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_no");
      final int _cursorIndexOfInvoiceNoYear = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_no_year");
      final int _cursorIndexOfInvoiceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_no");
      final int _cursorIndexOfUniqueNo = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_no");
      final int _cursorIndexOfPrinterIp = CursorUtil.getColumnIndexOrThrow(_cursor, "printer_ip");
      final int _cursorIndexOfPrinterPort = CursorUtil.getColumnIndexOrThrow(_cursor, "printer_port");
      final int _cursorIndexOfChangeTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "change_theme");
      final Configuration _result;
      // Only the first row is read and any further rows are ignored; an empty table makes the
      // method return null.
      if(_cursor.moveToFirst()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Integer _tmpPanel_row;
        if (_cursor.isNull(_cursorIndexOfPanelRow)) {
          _tmpPanel_row = null;
        } else {
          _tmpPanel_row = _cursor.getInt(_cursorIndexOfPanelRow);
        }
        final Integer _tmpRefresh_panel;
        if (_cursor.isNull(_cursorIndexOfRefreshPanel)) {
          _tmpRefresh_panel = null;
        } else {
          _tmpRefresh_panel = _cursor.getInt(_cursorIndexOfRefreshPanel);
        }
        final Boolean _tmpEft_active;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfEftActive)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfEftActive);
        }
        // Any nonzero stored value reads as true, so a stored 2 comes back as true and is written
        // back as 1.
        _tmpEft_active = _tmp == null ? null : _tmp != 0;
        final String _tmpEcr_no;
        _tmpEcr_no = _cursor.getString(_cursorIndexOfEcrNo);
        final String _tmpBank_no;
        _tmpBank_no = _cursor.getString(_cursorIndexOfBankNo);
        final Integer _tmpInvoice_no_year;
        if (_cursor.isNull(_cursorIndexOfInvoiceNoYear)) {
          _tmpInvoice_no_year = null;
        } else {
          _tmpInvoice_no_year = _cursor.getInt(_cursorIndexOfInvoiceNoYear);
        }
        final Integer _tmpInvoice_no;
        if (_cursor.isNull(_cursorIndexOfInvoiceNo)) {
          _tmpInvoice_no = null;
        } else {
          _tmpInvoice_no = _cursor.getInt(_cursorIndexOfInvoiceNo);
        }
        final Integer _tmpChange_theme;
        if (_cursor.isNull(_cursorIndexOfChangeTheme)) {
          _tmpChange_theme = null;
        } else {
          _tmpChange_theme = _cursor.getInt(_cursorIndexOfChangeTheme);
        }
        // The constructor takes nine of the twelve column values; unique_no, printer_ip and
        // printer_port are set on the object's fields right after.
        _result = new Configuration(_tmpId,_tmpPanel_row,_tmpRefresh_panel,_tmpEft_active,_tmpEcr_no,_tmpBank_no,_tmpInvoice_no,_tmpInvoice_no_year,_tmpChange_theme);
        _result.unique_no = _cursor.getString(_cursorIndexOfUniqueNo);
        _result.printer_ip = _cursor.getString(_cursorIndexOfPrinterIp);
        // isNull is checked first, so a NULL port stays null instead of going through getInt.
        if (_cursor.isNull(_cursorIndexOfPrinterPort)) {
          _result.printer_port = null;
        } else {
          _result.printer_port = _cursor.getInt(_cursorIndexOfPrinterPort);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
