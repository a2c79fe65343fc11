/*
 * Stores and reads HeaderInvoice rows in the invoices_header table through a Room database. The
 * constructor builds one insert adapter and one shared delete statement, and the two write methods
 * reuse them inside their own transactions. Each row-returning read runs its SQL through
 * DBUtil.query, finds every column by name and copies each cursor row into a HeaderInvoice in the
 * same way. Two reads return LiveData whose query re-runs when invoices_header changes; the others
 * run once on the calling thread and release their pooled statement before returning. The four sum
 * methods return one aggregated double instead of rows.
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

import pl.aldelin.bill.data.HeaderInvoice;

/**
 * Implements HeaderInvoicesDao on top of one RoomDatabase. All three fields are final and set once
 * in the constructor, so the insert adapter and delete statement stay tied to the database passed
 * in for the life of this object.
 */
@SuppressWarnings("unchecked")
public final class HeaderInvoicesDao_Impl implements HeaderInvoicesDao {
  /**
   * Every transaction, query and invalidation-tracker call in this class goes through this
   * database. None of the methods here opens or closes it.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused for every insert, so the INSERT text below is compiled for reuse instead
   * of being rebuilt on each call to insertInvoicesHeader.
   */
  private final EntityInsertionAdapter<HeaderInvoice> __insertionAdapterOfHeaderInvoice;

  /**
   * Reusable DELETE statement that deleteHeaderInvoices borrows with acquire and hands back with
   * release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteHeaderInvoices;

  public HeaderInvoicesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter pairs the SQL from createQuery with bind, which copies one HeaderInvoice into
    // the statement's twelve placeholders just before it runs.
    this.__insertionAdapterOfHeaderInvoice = new EntityInsertionAdapter<HeaderInvoice>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a HeaderInvoice whose id is still 0 is
        // inserted without an explicit id and SQLite picks one. A nonzero id is kept; if that id
        // already exists, OR REPLACE deletes the old row and writes this one in its place.
        // Placeholder order must match the column list, and bind below depends on that order.
        return "INSERT OR REPLACE INTO `invoices_header` (`id`,`quantity`,`invoice_no`,`discount_type`,`payment_type`,`discount_percent`,`price`,`discount_amount`,`discount_name`,`sum_to_pay`,`sale_date`,`receipt_no`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HeaderInvoice value) {
        // Each bind index equals the column's position in the INSERT list: 1 is id, 2 is quantity,
        // and so on up to 12 for receipt_no. Adding or reordering a column means renumbering every
        // bind call after it.
        stmt.bindLong(1, value.getId());
        stmt.bindDouble(2, value.getQuantity());
        // Nullable String fields must go through bindNull when null. Each such field follows the
        // same null-or-string pattern, so a null invoice_no is stored as SQL NULL.
        if (value.invoice_no == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.invoice_no);
        }
        // discount_type and payment_type are ints, and Java widens them to long for bindLong. Each
        // is stored as an integer value.
        stmt.bindLong(4, value.discount_type);
        stmt.bindLong(5, value.payment_type);
        stmt.bindDouble(6, value.discount_percent);
        stmt.bindDouble(7, value.getPrice());
        stmt.bindDouble(8, value.discount_amount);
        if (value.discount_name == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.discount_name);
        }
        // sum_to_pay is stored as computed on the object. Nothing here works it out from price,
        // quantity or discounts, and the sum queries further down read this stored value.
        stmt.bindDouble(10, value.getSum_to_pay());
        if (value.sale_date == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.sale_date);
        }
        if (value.receipt_no == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.receipt_no);
        }
      }
    };
    // A SharedSQLiteStatement hands out one compiled statement at a time and gives a fresh one if
    // the cached statement is already in use. Each acquire must therefore be paired with a
    // release.
    this.__preparedStmtOfDeleteHeaderInvoices = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so running this empties invoices_header.
        final String _query = "DELETE FROM invoices_header";
        return _query;
      }
    };
  }

  @Override
  public long insertInvoicesHeader(final HeaderInvoice invoices) {
    // Room throws here if the call is made from inside a suspending (coroutine) transaction, where
    // this blocking transaction would not join it properly.
    __db.assertNotSuspendingTransaction();
    // Wrapping the single insert in a transaction makes it commit as one unit and lets Room notify
    // table observers once it has committed.
    __db.beginTransaction();
    try {
      // insertAndReturnId binds the entity and returns the rowid SQLite reports for the inserted
      // row. When an id of 0 was passed, this is the only place the caller learns the id that was
      // assigned.
      long _result = __insertionAdapterOfHeaderInvoice.insertAndReturnId(invoices);
      // The transaction is marked successful only after the insert has returned. If bind or the
      // insert throws, this line is skipped and the transaction is not committed.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction commits when setTransactionSuccessful ran and rolls back otherwise. Because
      // it sits in finally, the transaction never stays open after an exception.
      __db.endTransaction();
    }
  }

  @Override
  public int deleteHeaderInvoices() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction begins and given back only after it ends, so
    // it stays reserved for this call during the whole delete.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHeaderInvoices.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed. On an already empty table it
      // returns 0 and still commits.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction puts the statement back into the shared slot for the next
      // caller. Skipping this would make every later delete build a new statement instead of
      // reusing the cached one.
      __preparedStmtOfDeleteHeaderInvoices.release(_stmt);
    }
  }

  @Override
  public LiveData<List<HeaderInvoice>> getHeaderInvoices() {
    // This statement has no placeholders, so acquire is called with zero arguments and nothing is
    // bound before the query runs.
    final String _sql = "SELECT * FROM invoices_header";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createLiveData watches the invoices_header table and runs the Callable again whenever a
    // write to that table is reported, for example after insertInvoicesHeader or
    // deleteHeaderInvoices commits. The false argument means the query is not wrapped in a
    // transaction. The returned LiveData does the work only while observed; building it runs no
    // query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"invoices_header"}, false, new Callable<List<HeaderInvoice>>() {
      @Override
      public List<HeaderInvoice> call() throws Exception {
        // The query runs here, inside call, on whatever thread LiveData uses to refresh, and not
        // when getHeaderInvoices is called. The same bound statement is reused on every refresh.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name rather than by position, so SELECT * works whatever order
          // the table's columns are in. getColumnIndexOrThrow throws if a column is missing, so
          // renaming a column in the table without updating these names fails on the first read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfInvoiceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_no");
          final int _cursorIndexOfDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_type");
          final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
          final int _cursorIndexOfDiscountPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_percent");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_amount");
          final int _cursorIndexOfDiscountName = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_name");
          final int _cursorIndexOfSumToPay = CursorUtil.getColumnIndexOrThrow(_cursor, "sum_to_pay");
          final int _cursorIndexOfSaleDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sale_date");
          final int _cursorIndexOfReceiptNo = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt_no");
          // The cursor's row count is used only as the starting capacity of the list. An empty
          // table gives an empty list, never null.
          final List<HeaderInvoice> _result = new ArrayList<HeaderInvoice>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HeaderInvoice _item;
            final long _tmpId;
            // A SQL NULL in a numeric column comes back from these getters as 0 or 0.0, so a
            // missing quantity or price cannot be told apart from a real zero here.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final double _tmpQuantity;
            _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
            final String _tmpInvoice_no;
            // getString returns null for a NULL column, so invoice_no, sale_date, discount_name
            // and receipt_no may be null in the built objects.
            _tmpInvoice_no = _cursor.getString(_cursorIndexOfInvoiceNo);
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
            // Constructor arguments follow HeaderInvoice's own parameter order, not the column
            // order. For example, payment_type is ninth and invoice_no tenth here, while they are
            // the fifth and third columns. Changing the constructor's parameters requires updating
            // this call and its copies in every read method.
            _item = new HeaderInvoice(_tmpId,_tmpQuantity,_tmpDiscount_type,_tmpDiscount_percent,_tmpPrice,_tmpDiscount_amount,_tmpSum_to_pay,_tmpSale_date,_tmpPayment_type,_tmpInvoice_no);
            final String _tmpDiscount_name;
            _tmpDiscount_name = _cursor.getString(_cursorIndexOfDiscountName);
            // discount_name and receipt_no are not constructor parameters, so they are assigned
            // directly to the public fields after the object is built.
            _item.discount_name = _tmpDiscount_name;
            final String _tmpReceipt_no;
            _tmpReceipt_no = _cursor.getString(_cursorIndexOfReceiptNo);
            _item.receipt_no = _tmpReceipt_no;
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every refresh, including when building a row throws. The
          // statement itself is kept, because later refreshes still need it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement cannot be released after one run, because the Callable may run many
        // times. It is released only when the Callable itself is finalized by the garbage
        // collector.
        _statement.release();
      }
    });
  }

  @Override
  public List<HeaderInvoice> getHeaderInvoicesAll() {
    // Same query as getHeaderInvoices, but run once, right away, on the calling thread, returning
    // a plain list with no change tracking.
    final String _sql = "SELECT * FROM invoices_header";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // As in the write methods, this blocks the calling thread and is rejected inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfInvoiceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_no");
      final int _cursorIndexOfDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_type");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
      final int _cursorIndexOfDiscountPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_percent");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_amount");
      final int _cursorIndexOfDiscountName = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_name");
      final int _cursorIndexOfSumToPay = CursorUtil.getColumnIndexOrThrow(_cursor, "sum_to_pay");
      final int _cursorIndexOfSaleDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sale_date");
      final int _cursorIndexOfReceiptNo = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt_no");
      final List<HeaderInvoice> _result = new ArrayList<HeaderInvoice>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HeaderInvoice _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final double _tmpQuantity;
        _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        final String _tmpInvoice_no;
        _tmpInvoice_no = _cursor.getString(_cursorIndexOfInvoiceNo);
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
        _item = new HeaderInvoice(_tmpId,_tmpQuantity,_tmpDiscount_type,_tmpDiscount_percent,_tmpPrice,_tmpDiscount_amount,_tmpSum_to_pay,_tmpSale_date,_tmpPayment_type,_tmpInvoice_no);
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
      // Since this query runs once, the statement goes back to the pool right after the cursor is
      // closed, unlike the LiveData variants that keep it.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<HeaderInvoice>> getHeaderInvoicesByDateDesc(final String date_from,
      final String date_to) {
    // BETWEEN includes both ends: a row matches when date_from <= sale_date <= date_to, with
    // sale_date compared as text. Rows come newest first by sale_date under the LOCALIZED
    // collation, which compares text using the device's current locale rather than raw byte order.
    final String _sql = "select * from invoices_header  where sale_date between ? and ? order by sale_date COLLATE LOCALIZED desc ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null bound is bound as SQL NULL. BETWEEN against NULL is never true, so a null date_from
    // or date_to yields an empty result rather than an open-ended range.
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
    // Same refresh behavior as getHeaderInvoices: the date bounds bound above stay fixed for the
    // life of this LiveData, and each table change re-runs the same range. To query a new range,
    // call the method again.
    return __db.getInvalidationTracker().createLiveData(new String[]{"invoices_header"}, false, new Callable<List<HeaderInvoice>>() {
      @Override
      public List<HeaderInvoice> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfInvoiceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_no");
          final int _cursorIndexOfDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_type");
          final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
          final int _cursorIndexOfDiscountPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_percent");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_amount");
          final int _cursorIndexOfDiscountName = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_name");
          final int _cursorIndexOfSumToPay = CursorUtil.getColumnIndexOrThrow(_cursor, "sum_to_pay");
          final int _cursorIndexOfSaleDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sale_date");
          final int _cursorIndexOfReceiptNo = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt_no");
          final List<HeaderInvoice> _result = new ArrayList<HeaderInvoice>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HeaderInvoice _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final double _tmpQuantity;
            _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
            final String _tmpInvoice_no;
            _tmpInvoice_no = _cursor.getString(_cursorIndexOfInvoiceNo);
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
            _item = new HeaderInvoice(_tmpId,_tmpQuantity,_tmpDiscount_type,_tmpDiscount_percent,_tmpPrice,_tmpDiscount_amount,_tmpSum_to_pay,_tmpSale_date,_tmpPayment_type,_tmpInvoice_no);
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

      @Override
      protected void finalize() {
        // The bound date range stays in this statement until the Callable is finalized, then the
        // statement returns to the pool.
        _statement.release();
      }
    });
  }

  @Override
  public List<HeaderInvoice> getHeaderInvoicesByDate2(final String date_from,
      final String date_to) {
    // Same inclusive text range on sale_date as the LiveData variant, but sorted ascending with
    // the column's default comparison and returned once as a plain list.
    final String _sql = "select * from invoices_header where sale_date between ? and ? order by sale_date";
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
    // Both placeholders are bound above before this check and before the query runs. Only the
    // query itself depends on the thread and transaction state.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfInvoiceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_no");
      final int _cursorIndexOfDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_type");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
      final int _cursorIndexOfDiscountPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_percent");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_amount");
      final int _cursorIndexOfDiscountName = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_name");
      final int _cursorIndexOfSumToPay = CursorUtil.getColumnIndexOrThrow(_cursor, "sum_to_pay");
      final int _cursorIndexOfSaleDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sale_date");
      final int _cursorIndexOfReceiptNo = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt_no");
      final List<HeaderInvoice> _result = new ArrayList<HeaderInvoice>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HeaderInvoice _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final double _tmpQuantity;
        _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        final String _tmpInvoice_no;
        _tmpInvoice_no = _cursor.getString(_cursorIndexOfInvoiceNo);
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
        _item = new HeaderInvoice(_tmpId,_tmpQuantity,_tmpDiscount_type,_tmpDiscount_percent,_tmpPrice,_tmpDiscount_amount,_tmpSum_to_pay,_tmpSale_date,_tmpPayment_type,_tmpInvoice_no);
        final String _tmpDiscount_name;
        _tmpDiscount_name = _cursor.getString(_cursorIndexOfDiscountName);
        _item.discount_name = _tmpDiscount_name;
        final String _tmpReceipt_no;
        _tmpReceipt_no = _cursor.getString(_cursorIndexOfReceiptNo);
        _item.receipt_no = _tmpReceipt_no;
        _result.add(_item);
      }
      // Rows come back in sale_date order from SQL. Nothing in this method re-sorts them.
      return _result;
    } finally {
      _cursor.close();
      // Released in finally, so the pooled statement is returned even if building a HeaderInvoice
      // throws.
      _statement.release();
    }
  }

  @Override
  public List<HeaderInvoice> getHeaderInvoicesByDate2Desc(final String date_from,
      final String date_to) {
    // Same filter as getHeaderInvoicesByDate2 but ordered descending with the LOCALIZED collation.
    // It returns the same rows as getHeaderInvoicesByDateDesc, as a one-off list instead of
    // LiveData.
    final String _sql = "select * from invoices_header where sale_date between ? and ? order by sale_date COLLATE LOCALIZED desc ";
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
      final int _cursorIndexOfInvoiceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_no");
      final int _cursorIndexOfDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_type");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
      final int _cursorIndexOfDiscountPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_percent");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_amount");
      final int _cursorIndexOfDiscountName = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_name");
      final int _cursorIndexOfSumToPay = CursorUtil.getColumnIndexOrThrow(_cursor, "sum_to_pay");
      final int _cursorIndexOfSaleDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sale_date");
      final int _cursorIndexOfReceiptNo = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt_no");
      final List<HeaderInvoice> _result = new ArrayList<HeaderInvoice>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HeaderInvoice _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final double _tmpQuantity;
        _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        final String _tmpInvoice_no;
        _tmpInvoice_no = _cursor.getString(_cursorIndexOfInvoiceNo);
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
        _item = new HeaderInvoice(_tmpId,_tmpQuantity,_tmpDiscount_type,_tmpDiscount_percent,_tmpPrice,_tmpDiscount_amount,_tmpSum_to_pay,_tmpSale_date,_tmpPayment_type,_tmpInvoice_no);
        final String _tmpDiscount_name;
        _tmpDiscount_name = _cursor.getString(_cursorIndexOfDiscountName);
        _item.discount_name = _tmpDiscount_name;
        final String _tmpReceipt_no;
        _tmpReceipt_no = _cursor.getString(_cursorIndexOfReceiptNo);
        _item.receipt_no = _tmpReceipt_no;
        _result.add(_item);
      }
      // The list holds newest sale_date first, as the SQL ordered it.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HeaderInvoice> getHeaderInvoicesByPoz(final String date_from, final String date_to) {
    // The same date-range filter applies, but rows are sorted by quantity, smallest first. Rows
    // with an equal quantity have no defined order between them.
    final String _sql = "select * from invoices_header where sale_date between ? and ? order by quantity";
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
      final int _cursorIndexOfInvoiceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_no");
      final int _cursorIndexOfDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_type");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
      final int _cursorIndexOfDiscountPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_percent");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_amount");
      final int _cursorIndexOfDiscountName = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_name");
      final int _cursorIndexOfSumToPay = CursorUtil.getColumnIndexOrThrow(_cursor, "sum_to_pay");
      final int _cursorIndexOfSaleDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sale_date");
      final int _cursorIndexOfReceiptNo = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt_no");
      final List<HeaderInvoice> _result = new ArrayList<HeaderInvoice>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HeaderInvoice _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final double _tmpQuantity;
        _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        final String _tmpInvoice_no;
        _tmpInvoice_no = _cursor.getString(_cursorIndexOfInvoiceNo);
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
        _item = new HeaderInvoice(_tmpId,_tmpQuantity,_tmpDiscount_type,_tmpDiscount_percent,_tmpPrice,_tmpDiscount_amount,_tmpSum_to_pay,_tmpSale_date,_tmpPayment_type,_tmpInvoice_no);
        final String _tmpDiscount_name;
        _tmpDiscount_name = _cursor.getString(_cursorIndexOfDiscountName);
        _item.discount_name = _tmpDiscount_name;
        final String _tmpReceipt_no;
        _tmpReceipt_no = _cursor.getString(_cursorIndexOfReceiptNo);
        _item.receipt_no = _tmpReceipt_no;
        _result.add(_item);
      }
      // An empty list is returned when no sale_date falls in the range or when either bound is
      // null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HeaderInvoice> getHeaderInvoicesByPozDesc(final String date_from,
      final String date_to) {
    // Ordered by quantity, largest first. A collation only takes part when both values compared
    // are text, so quantities stored as numbers still sort numerically.
    final String _sql = "select * from invoices_header where sale_date between ? and ? order by quantity COLLATE LOCALIZED desc";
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
      final int _cursorIndexOfInvoiceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_no");
      final int _cursorIndexOfDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_type");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
      final int _cursorIndexOfDiscountPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_percent");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_amount");
      final int _cursorIndexOfDiscountName = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_name");
      final int _cursorIndexOfSumToPay = CursorUtil.getColumnIndexOrThrow(_cursor, "sum_to_pay");
      final int _cursorIndexOfSaleDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sale_date");
      final int _cursorIndexOfReceiptNo = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt_no");
      final List<HeaderInvoice> _result = new ArrayList<HeaderInvoice>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HeaderInvoice _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final double _tmpQuantity;
        _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        final String _tmpInvoice_no;
        _tmpInvoice_no = _cursor.getString(_cursorIndexOfInvoiceNo);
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
        _item = new HeaderInvoice(_tmpId,_tmpQuantity,_tmpDiscount_type,_tmpDiscount_percent,_tmpPrice,_tmpDiscount_amount,_tmpSum_to_pay,_tmpSale_date,_tmpPayment_type,_tmpInvoice_no);
        final String _tmpDiscount_name;
        _tmpDiscount_name = _cursor.getString(_cursorIndexOfDiscountName);
        _item.discount_name = _tmpDiscount_name;
        final String _tmpReceipt_no;
        _tmpReceipt_no = _cursor.getString(_cursorIndexOfReceiptNo);
        _item.receipt_no = _tmpReceipt_no;
        _result.add(_item);
      }
      // Results are ordered by descending quantity. Callers that need a different order must sort
      // the list themselves.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HeaderInvoice> getHeaderInvoicesByPrice(final String date_from,
      final String date_to) {
    // The same inclusive sale_date range, ordered by price from lowest to highest. Equal prices
    // come back in no fixed order.
    final String _sql = "select * from invoices_header where sale_date between ? and ? order by price";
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
      final int _cursorIndexOfInvoiceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_no");
      final int _cursorIndexOfDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_type");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
      final int _cursorIndexOfDiscountPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_percent");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_amount");
      final int _cursorIndexOfDiscountName = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_name");
      final int _cursorIndexOfSumToPay = CursorUtil.getColumnIndexOrThrow(_cursor, "sum_to_pay");
      final int _cursorIndexOfSaleDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sale_date");
      final int _cursorIndexOfReceiptNo = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt_no");
      final List<HeaderInvoice> _result = new ArrayList<HeaderInvoice>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HeaderInvoice _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final double _tmpQuantity;
        _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        final String _tmpInvoice_no;
        _tmpInvoice_no = _cursor.getString(_cursorIndexOfInvoiceNo);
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
        _item = new HeaderInvoice(_tmpId,_tmpQuantity,_tmpDiscount_type,_tmpDiscount_percent,_tmpPrice,_tmpDiscount_amount,_tmpSum_to_pay,_tmpSale_date,_tmpPayment_type,_tmpInvoice_no);
        final String _tmpDiscount_name;
        _tmpDiscount_name = _cursor.getString(_cursorIndexOfDiscountName);
        _item.discount_name = _tmpDiscount_name;
        final String _tmpReceipt_no;
        _tmpReceipt_no = _cursor.getString(_cursorIndexOfReceiptNo);
        _item.receipt_no = _tmpReceipt_no;
        _result.add(_item);
      }
      // The returned list is freshly built on each call, so changing it does not touch the
      // database.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HeaderInvoice> getHeaderInvoicesByPriceDesc(final String date_from,
      final String date_to) {
    // Ordered by price, highest first. As with quantity, LOCALIZED only affects comparisons
    // between text values, so numeric prices still sort by value.
    final String _sql = "select * from invoices_header where sale_date between ? and ? order by price COLLATE LOCALIZED desc";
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
      final int _cursorIndexOfInvoiceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_no");
      final int _cursorIndexOfDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_type");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
      final int _cursorIndexOfDiscountPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_percent");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_amount");
      final int _cursorIndexOfDiscountName = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_name");
      final int _cursorIndexOfSumToPay = CursorUtil.getColumnIndexOrThrow(_cursor, "sum_to_pay");
      final int _cursorIndexOfSaleDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sale_date");
      final int _cursorIndexOfReceiptNo = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt_no");
      final List<HeaderInvoice> _result = new ArrayList<HeaderInvoice>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HeaderInvoice _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final double _tmpQuantity;
        _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        final String _tmpInvoice_no;
        _tmpInvoice_no = _cursor.getString(_cursorIndexOfInvoiceNo);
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
        _item = new HeaderInvoice(_tmpId,_tmpQuantity,_tmpDiscount_type,_tmpDiscount_percent,_tmpPrice,_tmpDiscount_amount,_tmpSum_to_pay,_tmpSale_date,_tmpPayment_type,_tmpInvoice_no);
        final String _tmpDiscount_name;
        _tmpDiscount_name = _cursor.getString(_cursorIndexOfDiscountName);
        _item.discount_name = _tmpDiscount_name;
        final String _tmpReceipt_no;
        _tmpReceipt_no = _cursor.getString(_cursorIndexOfReceiptNo);
        _item.receipt_no = _tmpReceipt_no;
        _result.add(_item);
      }
      // Rows come back with the highest price first, limited to the requested sale_date range.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public double getSaleSumInvoice(final String date_from, final String date_to) {
    // SUM adds the stored sum_to_pay of every row whose sale_date lies in the inclusive range. The
    // query always returns exactly one row, even when nothing matches.
    final String _sql = "SELECT SUM(sum_to_pay) FROM invoices_header where sale_date between ? and ? order by sale_date";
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
      // An aggregate query always produces a row, so moveToFirst succeeds in practice. The 0.0
      // branch only covers a cursor that unexpectedly has no rows.
      if (_cursor.moveToFirst()) {
        // When no row matches, SUM yields NULL and getDouble turns it into 0.0. For example, a
        // range with no sales, or a null bound, returns 0.0, not an error. A range holding rows
        // with sum_to_pay 10.5 and 4.5 returns 15.0.
        _result = _cursor.getDouble(0);
      } else {
        _result = 0.0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed and the pooled statement released whether reading the sum succeeds or
      // throws.
      _statement.release();
    }
  }

  @Override
  public double getCashSumInvoice(final String date_from, final String date_to) {
    // Same total as getSaleSumInvoice, limited to rows whose payment_type equals 0. The
    // payment_type value is written into the SQL, while the date bounds remain bound parameters.
    final String _sql = "SELECT SUM(sum_to_pay) FROM invoices_header where payment_type=0 and sale_date between ? and ? order by sale_date";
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
      if (_cursor.moveToFirst()) {
        // A range with no matching payment_type 0 rows gives a NULL sum, which is read as 0.0.
        _result = _cursor.getDouble(0);
      } else {
        _result = 0.0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public double getCardSumInvoice(final String date_from, final String date_to) {
    // Totals sum_to_pay for rows with payment_type equal to 1 within the inclusive date range.
    // Rows with other payment_type values are left out, so this and the other per-type sums add up
    // to getSaleSumInvoice only when every row uses one of the filtered values.
    final String _sql = "SELECT SUM(sum_to_pay) FROM invoices_header where payment_type=1 and sale_date between ? and ? order by sale_date";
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
      if (_cursor.moveToFirst()) {
        // Reads column 0 of the single aggregate row. A NULL sum becomes 0.0, as in the other
        // totals.
        _result = _cursor.getDouble(0);
      } else {
        _result = 0.0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public double getTransferSumInvoice(final String date_from, final String date_to) {
    // Totals sum_to_pay for rows with payment_type equal to 8 within the inclusive date range,
    // reusing the same binding and reading steps as the other sum methods.
    final String _sql = "SELECT SUM(sum_to_pay) FROM invoices_header where payment_type=8 and sale_date between ? and ? order by sale_date";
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
      if (_cursor.moveToFirst()) {
        // An empty match set or a null bound makes SUM NULL, and the caller receives 0.0.
        _result = _cursor.getDouble(0);
      } else {
        _result = 0.0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement goes back to the pool here, so repeated calls with different ranges reuse
      // pooled query objects.
      _statement.release();
    }
  }
}
