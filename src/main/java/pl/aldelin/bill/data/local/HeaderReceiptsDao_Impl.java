/*
 * Reads and writes rows of the receipts_header table through a Room database, turning each row
 * into a HeaderReceipts object and back. Writes go through an insert-or-replace adapter and a
 * reusable delete-all statement, and each write runs in its own transaction. Reads bind optional
 * date bounds as text, run a SELECT, and map every cursor row with the same column-by-name loop.
 * Two reads return LiveData that re-runs its query whenever the table is reported changed; the
 * rest block the calling thread and return a List or a single summed double. All methods share the
 * one database handle passed to the constructor, and each pooled query object is handed back
 * either after use or when its LiveData callback is finalized.
 */
package pl.aldelin.bill.data.local;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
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

import pl.aldelin.bill.data.HeaderReceipts;

/**
 * Implements HeaderReceiptsDao on one RoomDatabase. Apart from the database handle, it holds only
 * the reusable insert adapter and delete statement, so the same instance can serve repeated calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HeaderReceiptsDao_Impl implements HeaderReceiptsDao {
  // Database handle used for every query, transaction and change notification below. It is always
  // the one given to the constructor.
  private final RoomDatabase __db;

  // Holds the insert SQL and copies a HeaderReceipts into it on each call. Only
  // insertReceiptsHeader uses it.
  private final EntityInsertionAdapter<HeaderReceipts> __insertionAdapterOfHeaderReceipts;

  // Reusable DELETE statement. Each user must acquire it and release it afterwards so that later
  // deletes can take it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteHeaderReceipts;

  // Both write helpers are created here and tied to the given database. The read methods build
  // their queries per call instead.
  public HeaderReceiptsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter that supplies the insert SQL and the binding of one object's fields. Room
    // compiles the SQL once and reuses the statement across inserts.
    this.__insertionAdapterOfHeaderReceipts = new EntityInsertionAdapter<HeaderReceipts>(__db) {
      @Override
      public String createQuery() {
        // The order of the column list fixes the placeholder numbers used by bind, so the two must
        // change together. nullif(?, 0) turns an id of 0 into NULL, which lets SQLite assign a new
        // key when id is the integer primary key. Any other id is written as given. OR REPLACE
        // then overwrites a row that conflicts on a unique key, such as an existing row with the
        // same id.
        return "INSERT OR REPLACE INTO `receipts_header` (`id`,`quantity`,`discount_type`,`payment_type`,`discount_percent`,`price`,`discount_amount`,`discount_name`,`sum_to_pay`,`sale_date`,`receipt_no`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one object into the statement by position: placeholder 1 is id, 2 is quantity, and
      // so on through 11 for receipt_no, matching the column list in createQuery. The numeric
      // fields are always bound, so a default 0 is stored as 0 and not as NULL. The one exception
      // is id, which nullif maps to NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, HeaderReceipts value) {
        stmt.bindLong(1, value.getId());
        stmt.bindDouble(2, value.getQuantity());
        stmt.bindLong(3, value.discount_type);
        stmt.bindLong(4, value.payment_type);
        stmt.bindDouble(5, value.discount_percent);
        stmt.bindDouble(6, value.getPrice());
        stmt.bindDouble(7, value.discount_amount);
        // Null text is written with bindNull instead of being passed to bindString. The same check
        // repeats for sale_date and receipt_no below.
        if (value.discount_name == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.discount_name);
        }
        stmt.bindDouble(9, value.getSum_to_pay());
        // A null sale_date is stored as NULL. Such a row never matches the BETWEEN filters used by
        // the date-range queries below, so it shows up only in the two unfiltered reads.
        if (value.sale_date == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.sale_date);
        }
        // receipt_no is not a constructor argument when rows are read back. It is restored by
        // field assignment after the object is built.
        if (value.receipt_no == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.receipt_no);
        }
      }
    };
    // Deletes every row, with no WHERE clause. Because the SQL text is fixed, one compiled
    // statement can be shared across calls.
    this.__preparedStmtOfDeleteHeaderReceipts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM receipts_header";
        return _query;
      }
    };
  }

  // Inserts or replaces one receipt header inside its own transaction and returns the row id
  // reported for the write. For example, inserting an object whose id is 0 into an empty table
  // with an integer primary key gives 1. If the insert throws, setTransactionSuccessful is
  // skipped, and endTransaction in the finally block rolls the write back before the exception
  // leaves the method.
  @Override
  public long insertReceiptsHeader(final HeaderReceipts receipts) {
    // Room's guard against running this blocking call while a suspending transaction is in
    // progress outside this thread. Each blocking method below repeats it before touching the
    // database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the compiled insert once and returns the new row id. Android reports -1 when an
      // insert fails without throwing.
      long _result = __insertionAdapterOfHeaderReceipts.insertAndReturnId(receipts);
      // Only this call marks the transaction for commit. If it is not reached, the finally block
      // ends the transaction with a rollback.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Removes all receipt headers and returns how many rows were deleted: 3 for a table holding
  // three headers, 0 for an empty one. The delete runs in a transaction, so a failure leaves the
  // table unchanged.
  @Override
  public int deleteHeaderReceipts() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction starts and released only in the finally block. The shared
    // statement is therefore returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHeaderReceipts.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows this statement changed.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Handing the statement back lets the next deleteHeaderReceipts call reuse it instead of
      // compiling a new one.
      __preparedStmtOfDeleteHeaderReceipts.release(_stmt);
    }
  }

  // Returns an observable list of every header row, in whatever order SQLite yields them, since
  // there is no ORDER BY. The query does not run here. It runs on Room's background executor when
  // the LiveData becomes active, and again each time the invalidation tracker reports a change to
  // receipts_header.
  @Override
  public LiveData<List<HeaderReceipts>> getHeaderReceipts() {
    final String _sql = "SELECT * FROM receipts_header";
    // Acquired from Room's query pool with zero bind arguments. The callback reruns it on every
    // change, so it is released only when the callback object is finalized, not after a single
    // run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches only receipts_header, so writes to other tables do not refresh this LiveData. The
    // false flag means each recompute is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"receipts_header"}, false, new Callable<List<HeaderReceipts>>() {
      @Override
      public List<HeaderReceipts> call() throws Exception {
        // The false argument means the cursor is read directly instead of first being copied into
        // memory. No cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run rather than once per row.
          // getColumnIndexOrThrow throws if a named column is missing from the result.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_type");
          final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
          final int _cursorIndexOfDiscountPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_percent");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_amount");
          final int _cursorIndexOfDiscountName = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_name");
          final int _cursorIndexOfSumToPay = CursorUtil.getColumnIndexOrThrow(_cursor, "sum_to_pay");
          final int _cursorIndexOfSaleDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sale_date");
          final int _cursorIndexOfReceiptNo = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt_no");
          // Pre-sized to the row count so the list does not grow during the loop. An empty table
          // yields an empty list, never null.
          final List<HeaderReceipts> _result = new ArrayList<HeaderReceipts>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row exactly once.
          // With zero rows the loop body never runs.
          while(_cursor.moveToNext()) {
            final HeaderReceipts _item;
            final long _tmpId;
            // Android's SQLite cursor returns 0 from its numeric getters for a NULL value. A NULL
            // id, quantity or price therefore arrives as 0 instead of failing.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final double _tmpQuantity;
            _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
            final int _tmpDiscount_type;
            _tmpDiscount_type = _cursor.getInt(_cursorIndexOfDiscountType);
            final int _tmpPayment_type;
            _tmpPayment_type = _cursor.getInt(_cursorIndexOfPaymentType);
            final double _tmpDiscount_percent;
            _tmpDiscount_percent = _cursor.getDouble(_cursorIndexOfDiscountPercent);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            final double _tmpDiscount_amount;
            _tmpDiscount_amount = _cursor.getDouble(_cursorIndexOfDiscountAmount);
            final double _tmpSum_to_pay;
            _tmpSum_to_pay = _cursor.getDouble(_cursorIndexOfSumToPay);
            final String _tmpSale_date;
            // getString returns null for a NULL sale_date, and that null is passed to the
            // constructor unchanged.
            _tmpSale_date = _cursor.getString(_cursorIndexOfSaleDate);
            // The constructor takes nine values in its own order, with payment_type last even
            // though it is the fourth column. Arguments here must follow the constructor, not the
            // table.
            _item = new HeaderReceipts(_tmpId,_tmpQuantity,_tmpDiscount_type,_tmpDiscount_percent,_tmpPrice,_tmpDiscount_amount,_tmpSum_to_pay,_tmpSale_date,_tmpPayment_type);
            // discount_name and receipt_no are set on the object after construction. They stay
            // null when their column is NULL.
            final String _tmpDiscount_name;
            _tmpDiscount_name = _cursor.getString(_cursorIndexOfDiscountName);
            _item.discount_name = _tmpDiscount_name;
            final String _tmpReceipt_no;
            _tmpReceipt_no = _cursor.getString(_cursorIndexOfReceiptNo);
            _item.receipt_no = _tmpReceipt_no;
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor on every run keeps repeated refreshes from leaking cursors. The
          // pooled statement itself stays alive for the next refresh.
          _cursor.close();
        }
      }

      // Releases the pooled query once the garbage collector reclaims this callback. That can
      // happen only after the LiveData no longer refers to it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking counterpart of getHeaderReceipts: it reads every row once on the calling thread and
  // returns a plain list in the order SQLite yields them. Room rejects queries on the main thread
  // unless the database was built to allow them, so callers should use a background thread.
  @Override
  public List<HeaderReceipts> getHeaderReceiptsAll() {
    // Same SQL as getHeaderReceipts, but acquired per call and released in the finally block,
    // because no observer reruns it.
    final String _sql = "SELECT * FROM receipts_header";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is read to the end before the finally block closes it. The query object is
    // released there too, since nothing uses it after this call.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_type");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
      final int _cursorIndexOfDiscountPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_percent");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_amount");
      final int _cursorIndexOfDiscountName = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_name");
      final int _cursorIndexOfSumToPay = CursorUtil.getColumnIndexOrThrow(_cursor, "sum_to_pay");
      final int _cursorIndexOfSaleDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sale_date");
      final int _cursorIndexOfReceiptNo = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt_no");
      final List<HeaderReceipts> _result = new ArrayList<HeaderReceipts>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HeaderReceipts _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final double _tmpQuantity;
        _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        final int _tmpDiscount_type;
        _tmpDiscount_type = _cursor.getInt(_cursorIndexOfDiscountType);
        final int _tmpPayment_type;
        _tmpPayment_type = _cursor.getInt(_cursorIndexOfPaymentType);
        final double _tmpDiscount_percent;
        _tmpDiscount_percent = _cursor.getDouble(_cursorIndexOfDiscountPercent);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        final double _tmpDiscount_amount;
        _tmpDiscount_amount = _cursor.getDouble(_cursorIndexOfDiscountAmount);
        final double _tmpSum_to_pay;
        _tmpSum_to_pay = _cursor.getDouble(_cursorIndexOfSumToPay);
        final String _tmpSale_date;
        _tmpSale_date = _cursor.getString(_cursorIndexOfSaleDate);
        _item = new HeaderReceipts(_tmpId,_tmpQuantity,_tmpDiscount_type,_tmpDiscount_percent,_tmpPrice,_tmpDiscount_amount,_tmpSum_to_pay,_tmpSale_date,_tmpPayment_type);
        final String _tmpDiscount_name;
        _tmpDiscount_name = _cursor.getString(_cursorIndexOfDiscountName);
        _item.discount_name = _tmpDiscount_name;
        final String _tmpReceipt_no;
        _tmpReceipt_no = _cursor.getString(_cursorIndexOfReceiptNo);
        _item.receipt_no = _tmpReceipt_no;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Observable list of headers whose sale_date lies between date_from and date_to, in descending
  // sale_date order. Both bounds are inclusive, so a row whose sale_date equals date_to is
  // included. With text bounds "b" and "d", rows "b", "c", "d" and "e" come back as "d", "c", "b",
  // and "e" is left out. The bounds are fixed for the life of this LiveData, so a different range
  // needs a new call.
  @Override
  public LiveData<List<HeaderReceipts>> getHeaderReceiptsByDateDesc(final String date_from,
      final String date_to) {
    // COLLATE LOCALIZED sorts sale_date with the device locale's text collation, reversed by desc.
    // The BETWEEN filter keeps the column's default comparison, not the localized one.
    final String _sql = "select * from receipts_header  where sale_date between ? and ? order by sale_date COLLATE LOCALIZED desc ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null bound is bound as SQL NULL, and BETWEEN with a NULL bound is never true. Passing null
    // for either date therefore gives an empty list, not an open-ended range.
    if (date_from == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date_from);
    }
    _argIndex = 2;
    if (date_to == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date_to);
    }
    // Both arguments are already bound to the statement, so every rerun of the callback uses the
    // same range.
    return __db.getInvalidationTracker().createLiveData(new String[]{"receipts_header"}, false, new Callable<List<HeaderReceipts>>() {
      @Override
      public List<HeaderReceipts> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_type");
          final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
          final int _cursorIndexOfDiscountPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_percent");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_amount");
          final int _cursorIndexOfDiscountName = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_name");
          final int _cursorIndexOfSumToPay = CursorUtil.getColumnIndexOrThrow(_cursor, "sum_to_pay");
          final int _cursorIndexOfSaleDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sale_date");
          final int _cursorIndexOfReceiptNo = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt_no");
          final List<HeaderReceipts> _result = new ArrayList<HeaderReceipts>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HeaderReceipts _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final double _tmpQuantity;
            _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
            final int _tmpDiscount_type;
            _tmpDiscount_type = _cursor.getInt(_cursorIndexOfDiscountType);
            final int _tmpPayment_type;
            _tmpPayment_type = _cursor.getInt(_cursorIndexOfPaymentType);
            final double _tmpDiscount_percent;
            _tmpDiscount_percent = _cursor.getDouble(_cursorIndexOfDiscountPercent);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            final double _tmpDiscount_amount;
            _tmpDiscount_amount = _cursor.getDouble(_cursorIndexOfDiscountAmount);
            final double _tmpSum_to_pay;
            _tmpSum_to_pay = _cursor.getDouble(_cursorIndexOfSumToPay);
            final String _tmpSale_date;
            _tmpSale_date = _cursor.getString(_cursorIndexOfSaleDate);
            _item = new HeaderReceipts(_tmpId,_tmpQuantity,_tmpDiscount_type,_tmpDiscount_percent,_tmpPrice,_tmpDiscount_amount,_tmpSum_to_pay,_tmpSale_date,_tmpPayment_type);
            final String _tmpDiscount_name;
            _tmpDiscount_name = _cursor.getString(_cursorIndexOfDiscountName);
            _item.discount_name = _tmpDiscount_name;
            final String _tmpReceipt_no;
            _tmpReceipt_no = _cursor.getString(_cursorIndexOfReceiptNo);
            _item.receipt_no = _tmpReceipt_no;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released only at finalization because the bound statement must survive every refresh of
      // this LiveData.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking list of headers in the inclusive sale_date range, sorted ascending by sale_date. Rows
  // with equal sale_date come back in no guaranteed order. This query uses the default collation,
  // while the Desc variants use the localized one, so the two orders need not be exact reverses of
  // each other.
  @Override
  public List<HeaderReceipts> getHeaderReceiptsByDate2(final String date_from, final String date_to) {
    // A row with a NULL sale_date fails the BETWEEN test and is left out, as in every
    // date-filtered query here.
    final String _sql = "select * from receipts_header where sale_date between ? and ? order by sale_date";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (date_from == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date_from);
    }
    _argIndex = 2;
    if (date_to == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date_to);
    }
    // The arguments are bound before this guard, so the pooled statement is already filled when
    // the query runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_type");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
      final int _cursorIndexOfDiscountPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_percent");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_amount");
      final int _cursorIndexOfDiscountName = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_name");
      final int _cursorIndexOfSumToPay = CursorUtil.getColumnIndexOrThrow(_cursor, "sum_to_pay");
      final int _cursorIndexOfSaleDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sale_date");
      final int _cursorIndexOfReceiptNo = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt_no");
      final List<HeaderReceipts> _result = new ArrayList<HeaderReceipts>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HeaderReceipts _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final double _tmpQuantity;
        _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        final int _tmpDiscount_type;
        _tmpDiscount_type = _cursor.getInt(_cursorIndexOfDiscountType);
        final int _tmpPayment_type;
        _tmpPayment_type = _cursor.getInt(_cursorIndexOfPaymentType);
        final double _tmpDiscount_percent;
        _tmpDiscount_percent = _cursor.getDouble(_cursorIndexOfDiscountPercent);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        final double _tmpDiscount_amount;
        _tmpDiscount_amount = _cursor.getDouble(_cursorIndexOfDiscountAmount);
        final double _tmpSum_to_pay;
        _tmpSum_to_pay = _cursor.getDouble(_cursorIndexOfSumToPay);
        final String _tmpSale_date;
        _tmpSale_date = _cursor.getString(_cursorIndexOfSaleDate);
        _item = new HeaderReceipts(_tmpId,_tmpQuantity,_tmpDiscount_type,_tmpDiscount_percent,_tmpPrice,_tmpDiscount_amount,_tmpSum_to_pay,_tmpSale_date,_tmpPayment_type);
        final String _tmpDiscount_name;
        _tmpDiscount_name = _cursor.getString(_cursorIndexOfDiscountName);
        _item.discount_name = _tmpDiscount_name;
        final String _tmpReceipt_no;
        _tmpReceipt_no = _cursor.getString(_cursorIndexOfReceiptNo);
        _item.receipt_no = _tmpReceipt_no;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released in the finally block so the pooled query goes back even when mapping a row
      // throws.
      _statement.release();
    }
  }

  // Uses the same range filter and descending localized order as getHeaderReceiptsByDateDesc, but
  // runs once on the calling thread and returns a plain list instead of a LiveData.
  @Override
  public List<HeaderReceipts> getHeaderReceiptsByDate2Desc(final String date_from,
      final String date_to) {
    final String _sql = "select * from receipts_header where sale_date between ? and ? order by sale_date COLLATE LOCALIZED desc ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (date_from == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date_from);
    }
    _argIndex = 2;
    if (date_to == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date_to);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_type");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
      final int _cursorIndexOfDiscountPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_percent");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_amount");
      final int _cursorIndexOfDiscountName = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_name");
      final int _cursorIndexOfSumToPay = CursorUtil.getColumnIndexOrThrow(_cursor, "sum_to_pay");
      final int _cursorIndexOfSaleDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sale_date");
      final int _cursorIndexOfReceiptNo = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt_no");
      final List<HeaderReceipts> _result = new ArrayList<HeaderReceipts>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HeaderReceipts _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final double _tmpQuantity;
        _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        final int _tmpDiscount_type;
        _tmpDiscount_type = _cursor.getInt(_cursorIndexOfDiscountType);
        final int _tmpPayment_type;
        _tmpPayment_type = _cursor.getInt(_cursorIndexOfPaymentType);
        final double _tmpDiscount_percent;
        _tmpDiscount_percent = _cursor.getDouble(_cursorIndexOfDiscountPercent);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        final double _tmpDiscount_amount;
        _tmpDiscount_amount = _cursor.getDouble(_cursorIndexOfDiscountAmount);
        final double _tmpSum_to_pay;
        _tmpSum_to_pay = _cursor.getDouble(_cursorIndexOfSumToPay);
        final String _tmpSale_date;
        _tmpSale_date = _cursor.getString(_cursorIndexOfSaleDate);
        _item = new HeaderReceipts(_tmpId,_tmpQuantity,_tmpDiscount_type,_tmpDiscount_percent,_tmpPrice,_tmpDiscount_amount,_tmpSum_to_pay,_tmpSale_date,_tmpPayment_type);
        final String _tmpDiscount_name;
        _tmpDiscount_name = _cursor.getString(_cursorIndexOfDiscountName);
        _item.discount_name = _tmpDiscount_name;
        final String _tmpReceipt_no;
        _tmpReceipt_no = _cursor.getString(_cursorIndexOfReceiptNo);
        _item.receipt_no = _tmpReceipt_no;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Date-range list sorted by quantity, smallest first. Numeric quantities 3.0, 1.5 and 2.0 come
  // back as 1.5, 2.0, 3.0. The range test still applies to sale_date, not to quantity.
  @Override
  public List<HeaderReceipts> getHeaderReceiptsByPoz(final String date_from, final String date_to) {
    final String _sql = "select * from receipts_header where sale_date between ? and ? order by quantity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (date_from == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date_from);
    }
    _argIndex = 2;
    if (date_to == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date_to);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_type");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
      final int _cursorIndexOfDiscountPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_percent");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_amount");
      final int _cursorIndexOfDiscountName = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_name");
      final int _cursorIndexOfSumToPay = CursorUtil.getColumnIndexOrThrow(_cursor, "sum_to_pay");
      final int _cursorIndexOfSaleDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sale_date");
      final int _cursorIndexOfReceiptNo = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt_no");
      final List<HeaderReceipts> _result = new ArrayList<HeaderReceipts>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HeaderReceipts _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final double _tmpQuantity;
        _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        final int _tmpDiscount_type;
        _tmpDiscount_type = _cursor.getInt(_cursorIndexOfDiscountType);
        final int _tmpPayment_type;
        _tmpPayment_type = _cursor.getInt(_cursorIndexOfPaymentType);
        final double _tmpDiscount_percent;
        _tmpDiscount_percent = _cursor.getDouble(_cursorIndexOfDiscountPercent);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        final double _tmpDiscount_amount;
        _tmpDiscount_amount = _cursor.getDouble(_cursorIndexOfDiscountAmount);
        final double _tmpSum_to_pay;
        _tmpSum_to_pay = _cursor.getDouble(_cursorIndexOfSumToPay);
        final String _tmpSale_date;
        _tmpSale_date = _cursor.getString(_cursorIndexOfSaleDate);
        _item = new HeaderReceipts(_tmpId,_tmpQuantity,_tmpDiscount_type,_tmpDiscount_percent,_tmpPrice,_tmpDiscount_amount,_tmpSum_to_pay,_tmpSale_date,_tmpPayment_type);
        final String _tmpDiscount_name;
        _tmpDiscount_name = _cursor.getString(_cursorIndexOfDiscountName);
        _item.discount_name = _tmpDiscount_name;
        final String _tmpReceipt_no;
        _tmpReceipt_no = _cursor.getString(_cursorIndexOfReceiptNo);
        _item.receipt_no = _tmpReceipt_no;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HeaderReceipts> getHeaderReceiptsByPozDesc(final String date_from,
      final String date_to) {
    // A collation changes only how text values compare, so numeric quantity values still order by
    // size here, largest first. Ties have no guaranteed order.
    final String _sql = "select * from receipts_header where sale_date between ? and ? order by quantity COLLATE LOCALIZED desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (date_from == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date_from);
    }
    _argIndex = 2;
    if (date_to == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date_to);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_type");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
      final int _cursorIndexOfDiscountPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_percent");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_amount");
      final int _cursorIndexOfDiscountName = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_name");
      final int _cursorIndexOfSumToPay = CursorUtil.getColumnIndexOrThrow(_cursor, "sum_to_pay");
      final int _cursorIndexOfSaleDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sale_date");
      final int _cursorIndexOfReceiptNo = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt_no");
      final List<HeaderReceipts> _result = new ArrayList<HeaderReceipts>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HeaderReceipts _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final double _tmpQuantity;
        _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        final int _tmpDiscount_type;
        _tmpDiscount_type = _cursor.getInt(_cursorIndexOfDiscountType);
        final int _tmpPayment_type;
        _tmpPayment_type = _cursor.getInt(_cursorIndexOfPaymentType);
        final double _tmpDiscount_percent;
        _tmpDiscount_percent = _cursor.getDouble(_cursorIndexOfDiscountPercent);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        final double _tmpDiscount_amount;
        _tmpDiscount_amount = _cursor.getDouble(_cursorIndexOfDiscountAmount);
        final double _tmpSum_to_pay;
        _tmpSum_to_pay = _cursor.getDouble(_cursorIndexOfSumToPay);
        final String _tmpSale_date;
        _tmpSale_date = _cursor.getString(_cursorIndexOfSaleDate);
        _item = new HeaderReceipts(_tmpId,_tmpQuantity,_tmpDiscount_type,_tmpDiscount_percent,_tmpPrice,_tmpDiscount_amount,_tmpSum_to_pay,_tmpSale_date,_tmpPayment_type);
        final String _tmpDiscount_name;
        _tmpDiscount_name = _cursor.getString(_cursorIndexOfDiscountName);
        _item.discount_name = _tmpDiscount_name;
        final String _tmpReceipt_no;
        _tmpReceipt_no = _cursor.getString(_cursorIndexOfReceiptNo);
        _item.receipt_no = _tmpReceipt_no;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same as getHeaderReceiptsByPoz but sorted ascending by price. The date bounds and the NULL
  // handling are unchanged.
  @Override
  public List<HeaderReceipts> getHeaderReceiptsByPrice(final String date_from, final String date_to) {
    final String _sql = "select * from receipts_header where sale_date between ? and ? order by price";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (date_from == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date_from);
    }
    _argIndex = 2;
    if (date_to == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date_to);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_type");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
      final int _cursorIndexOfDiscountPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_percent");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_amount");
      final int _cursorIndexOfDiscountName = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_name");
      final int _cursorIndexOfSumToPay = CursorUtil.getColumnIndexOrThrow(_cursor, "sum_to_pay");
      final int _cursorIndexOfSaleDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sale_date");
      final int _cursorIndexOfReceiptNo = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt_no");
      final List<HeaderReceipts> _result = new ArrayList<HeaderReceipts>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HeaderReceipts _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final double _tmpQuantity;
        _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        final int _tmpDiscount_type;
        _tmpDiscount_type = _cursor.getInt(_cursorIndexOfDiscountType);
        final int _tmpPayment_type;
        _tmpPayment_type = _cursor.getInt(_cursorIndexOfPaymentType);
        final double _tmpDiscount_percent;
        _tmpDiscount_percent = _cursor.getDouble(_cursorIndexOfDiscountPercent);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        final double _tmpDiscount_amount;
        _tmpDiscount_amount = _cursor.getDouble(_cursorIndexOfDiscountAmount);
        final double _tmpSum_to_pay;
        _tmpSum_to_pay = _cursor.getDouble(_cursorIndexOfSumToPay);
        final String _tmpSale_date;
        _tmpSale_date = _cursor.getString(_cursorIndexOfSaleDate);
        _item = new HeaderReceipts(_tmpId,_tmpQuantity,_tmpDiscount_type,_tmpDiscount_percent,_tmpPrice,_tmpDiscount_amount,_tmpSum_to_pay,_tmpSale_date,_tmpPayment_type);
        final String _tmpDiscount_name;
        _tmpDiscount_name = _cursor.getString(_cursorIndexOfDiscountName);
        _item.discount_name = _tmpDiscount_name;
        final String _tmpReceipt_no;
        _tmpReceipt_no = _cursor.getString(_cursorIndexOfReceiptNo);
        _item.receipt_no = _tmpReceipt_no;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HeaderReceipts> getHeaderReceiptsByPriceDesc(final String date_from,
      final String date_to) {
    // As with quantity, COLLATE LOCALIZED does not affect numeric price values, which sort by size
    // in descending order.
    final String _sql = "select * from receipts_header where sale_date between ? and ? order by price COLLATE LOCALIZED desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (date_from == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date_from);
    }
    _argIndex = 2;
    if (date_to == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date_to);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_type");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
      final int _cursorIndexOfDiscountPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_percent");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_amount");
      final int _cursorIndexOfDiscountName = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_name");
      final int _cursorIndexOfSumToPay = CursorUtil.getColumnIndexOrThrow(_cursor, "sum_to_pay");
      final int _cursorIndexOfSaleDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sale_date");
      final int _cursorIndexOfReceiptNo = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt_no");
      final List<HeaderReceipts> _result = new ArrayList<HeaderReceipts>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HeaderReceipts _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final double _tmpQuantity;
        _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        final int _tmpDiscount_type;
        _tmpDiscount_type = _cursor.getInt(_cursorIndexOfDiscountType);
        final int _tmpPayment_type;
        _tmpPayment_type = _cursor.getInt(_cursorIndexOfPaymentType);
        final double _tmpDiscount_percent;
        _tmpDiscount_percent = _cursor.getDouble(_cursorIndexOfDiscountPercent);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        final double _tmpDiscount_amount;
        _tmpDiscount_amount = _cursor.getDouble(_cursorIndexOfDiscountAmount);
        final double _tmpSum_to_pay;
        _tmpSum_to_pay = _cursor.getDouble(_cursorIndexOfSumToPay);
        final String _tmpSale_date;
        _tmpSale_date = _cursor.getString(_cursorIndexOfSaleDate);
        _item = new HeaderReceipts(_tmpId,_tmpQuantity,_tmpDiscount_type,_tmpDiscount_percent,_tmpPrice,_tmpDiscount_amount,_tmpSum_to_pay,_tmpSale_date,_tmpPayment_type);
        final String _tmpDiscount_name;
        _tmpDiscount_name = _cursor.getString(_cursorIndexOfDiscountName);
        _item.discount_name = _tmpDiscount_name;
        final String _tmpReceipt_no;
        _tmpReceipt_no = _cursor.getString(_cursorIndexOfReceiptNo);
        _item.receipt_no = _tmpReceipt_no;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Adds up sum_to_pay over every header in the inclusive sale_date range, whatever its
  // payment_type. Two matching rows with 10.5 and 4.5 give 15.0. SUM returns NULL when no row
  // matches, and getDouble reads that NULL as 0.0, so an empty range reports 0 instead of failing.
  @Override
  public double getSaleSum(final String date_from, final String date_to) {
    // The aggregate yields a single row, so the ORDER BY clause has no effect on the result.
    final String _sql = "SELECT SUM(sum_to_pay) FROM receipts_header where sale_date between ? and ? order by sale_date";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (date_from == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date_from);
    }
    _argIndex = 2;
    if (date_to == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date_to);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final double _result;
      // moveToFirst fails only if the cursor has no row at all. The explicit 0 covers that case
      // and matches the 0.0 read from a NULL sum.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getDouble(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same total as getSaleSum, restricted to rows whose payment_type is 0. Rows with other
  // payment_type values count only toward getSaleSum.
  @Override
  public double getCashSum(final String date_from, final String date_to) {
    final String _sql = "SELECT SUM(sum_to_pay) FROM receipts_header where payment_type=0 and sale_date between ? and ? order by sale_date";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (date_from == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date_from);
    }
    _argIndex = 2;
    if (date_to == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date_to);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final double _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getDouble(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Restricts the total to payment_type 1. Together with getCashSum and getTransferSum this covers
  // only the types 0, 1 and 8, so the three results need not add up to getSaleSum when other
  // payment_type values are stored.
  @Override
  public double getCardSum(final String date_from, final String date_to) {
    final String _sql = "SELECT SUM(sum_to_pay) FROM receipts_header where payment_type=1 and sale_date between ? and ? order by sale_date";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (date_from == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date_from);
    }
    _argIndex = 2;
    if (date_to == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date_to);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final double _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getDouble(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Restricts the total to payment_type 8 and otherwise behaves like getSaleSum, including the 0.0
  // result for an empty range or a null bound.
  @Override
  public double getTransferSum(final String date_from, final String date_to) {
    final String _sql = "SELECT SUM(sum_to_pay) FROM receipts_header where payment_type=8 and sale_date between ? and ? order by sale_date";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (date_from == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date_from);
    }
    _argIndex = 2;
    if (date_to == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date_to);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final double _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getDouble(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor and the query are released on every path, including when reading the sum
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
