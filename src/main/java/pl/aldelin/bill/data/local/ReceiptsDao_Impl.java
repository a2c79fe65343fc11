/*
 * Stores sale lines in the receipts table and reads them back through Room's SQLite layer. Writes
 * go through two methods. insertReceipts upserts one row inside a transaction, and deleteReceipts
 * empties the table with a reusable compiled statement. Reads come in three shapes: full rows
 * mapped field by field into Receipts, per-item totals grouped by item_name over an inclusive
 * sale_date range in several sort orders, and single SUM(value) figures for a range, some narrowed
 * by payment_type. getReceipts and getReceiptsByDate return LiveData that reruns its query after
 * writes to receipts; every other reader runs once on the calling thread and returns plain values.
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

import pl.aldelin.bill.data.Receipts;

/**
 * All state is the database handle and two statement helpers built in the constructor. No rows are
 * cached here, so every read reflects the table as it stands when the query runs.
 */
public final class ReceiptsDao_Impl implements ReceiptsDao {
  /**
   * Handle through which this class reaches transactions, the cursor query helper and the
   * invalidation tracker. All statements in this class run against it.
   */
  private final RoomDatabase __db;

  /**
   * Binds and executes the upsert for one Receipts. Only insertReceipts uses it, always inside a
   * transaction it opens itself.
   */
  private final EntityInsertionAdapter<Receipts> __insertionAdapterOfReceipts;

  /**
   * Compiled DELETE kept for reuse across deleteReceipts calls. Each acquire must be matched by a
   * release, which deleteReceipts does in its finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteReceipts;

  /**
   * Both helpers keep this database reference, so the handle must be open before any DAO method is
   * called.
   */
  public ReceiptsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReceipts = new EntityInsertionAdapter<Receipts>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a primary-key clash overwrite the existing row instead of
        // failing. nullif(?, 0) stores NULL for a bound id of 0, so a new Receipts with id 0 is
        // written without an explicit key, while id 12 targets row 12 and replaces it if it
        // exists. The 27 placeholders are positional and must keep the same order as the bind
        // calls in bind below.
        return "INSERT OR REPLACE INTO `receipts` (`id`,`id_sale_details_item`,`item_name`,`item_bar_code`,`item_type`,`plu_index`,`quantity`,`quantity_precission`,`discount_type`,`payment_type`,`discount_percent`,`price`,`discount_amount`,`discount_result`,`discount_index`,`discount_name`,`tax_rate`,`promotion_granted`,`value`,`sum_to_pay`,`registered_discount`,`link_index`,`descryption`,`promotion_id`,`promotion_index`,`sale_date`,`header_no`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Receipts value) {
        // Bind indexes are 1-based and follow the column list above: 1 is id, 2 is
        // id_sale_details_item, and so on up to 27 for header_no. Inserting or moving a column
        // means renumbering every later bind.
        stmt.bindLong(1, value.getId());
        // Wrapper-typed fields are checked before binding because bindLong and bindString need a
        // value. Unboxing a null Integer here would throw NullPointerException, so a null is bound
        // as SQL NULL instead.
        if (value.getId_sale_details_item() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId_sale_details_item());
        }
        if (value.getItem_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getItem_name());
        }
        if (value.getItem_bar_code() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getItem_bar_code());
        }
        // item_type is read from a public field rather than a getter. Its null check keeps NULL
        // distinct from 0 in the stored row.
        if (value.item_type == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.item_type);
        }
        // plu_index, discount_type, payment_type and the numeric discount fields are bound without
        // a null check, so this adapter never stores NULL in those columns.
        stmt.bindLong(6, value.plu_index);
        stmt.bindDouble(7, value.getQuantity());
        // quantity_precission is kept as text. getReceipts and most grouped readers copy it back
        // unchanged.
        if (value.quantity_precission == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.quantity_precission);
        }
        // payment_type is what getCashSum, getCardSum and getTransferSum filter on, comparing it
        // with the literals 0, 1 and 8.
        stmt.bindLong(9, value.discount_type);
        stmt.bindLong(10, value.payment_type);
        stmt.bindDouble(11, value.discount_percent);
        stmt.bindDouble(12, value.getPrice());
        stmt.bindDouble(13, value.discount_amount);
        stmt.bindLong(14, value.discount_result);
        if (value.discount_index == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.discount_index);
        }
        if (value.discount_name == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.discount_name);
        }
        if (value.getTax_rate() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTax_rate());
        }
        if (value.promotion_granted == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.promotion_granted);
        }
        // value is the column summed by the grouped readers into price and by every SUM-based
        // total. sum_to_pay, on the next line, is stored but only ever read back as-is.
        stmt.bindDouble(19, value.value);
        stmt.bindDouble(20, value.getSum_to_pay());
        if (value.registered_discount == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.registered_discount);
        }
        if (value.link_index == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.link_index);
        }
        if (value.descryption == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.descryption);
        }
        if (value.promotion_id == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.promotion_id);
        }
        if (value.promotion_index == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.promotion_index);
        }
        // sale_date is bound as text, and every range query compares it with BETWEEN as text. The
        // stored format therefore decides which rows a given pair of bounds selects.
        if (value.sale_date == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.sale_date);
        }
        if (value.header_no == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.header_no);
        }
      }
    };
    // The DELETE has no WHERE clause, so every execution removes all rows in receipts.
    this.__preparedStmtOfDeleteReceipts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM receipts";
        return _query;
      }
    };
  }

  /**
   * Returns the rowid SQLite reports for the written row. If binding or execution throws,
   * setTransactionSuccessful is skipped and endTransaction in the finally block rolls the write
   * back.
   */
  @Override
  public long insertReceipts(final Receipts receipts) {
    // Room's check that this blocking call is not made from inside a suspending transaction it
    // cannot join. It runs before the transaction begins.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfReceipts.insertAndReturnId(receipts);
      // Must come after the insert succeeds and before endTransaction. Without it, endTransaction
      // ends in rollback and the row is discarded.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both success and failure, so the transaction never stays open past this call.
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows removed, which is 0 when the table was already empty. The write
   * also triggers a rerun of any active LiveData readers.
   */
  @Override
  public int deleteReceipts() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens. It is released only after the
    // transaction closes, in the finally block, so it goes back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteReceipts.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports the affected row count. For example, 5 stored rows give 5 and
      // leave the table empty.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release follows endTransaction, so the shared statement is not handed back while its
      // transaction is still open.
      __preparedStmtOfDeleteReceipts.release(_stmt);
    }
  }

  /**
   * Observable list of every full row, in whatever order SQLite returns them because the query has
   * no ORDER BY. Room runs the callable below when the LiveData becomes active, and again after
   * the tracker sees a write to receipts such as insertReceipts or deleteReceipts.
   */
  @Override
  public LiveData<List<Receipts>> getReceipts() {
    final String _sql = "SELECT * FROM receipts";
    // No arguments. This pooled query object lives as long as the callable and is released in
    // finalize, not at the end of this method.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array names what the tracker watches. false means each run is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"receipts"}, false, new Callable<List<Receipts>>() {
      @Override
      public List<Receipts> call() throws Exception {
        // Runs the same bound statement on every refresh. The cursor is closed in finally, so each
        // run opens and closes its own cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once per run, so the column order of SELECT *
          // does not matter. A renamed or missing column makes getColumnIndexOrThrow throw
          // IllegalArgumentException before any row is mapped.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdSaleDetailsItem = CursorUtil.getColumnIndexOrThrow(_cursor, "id_sale_details_item");
          final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "item_name");
          final int _cursorIndexOfItemBarCode = CursorUtil.getColumnIndexOrThrow(_cursor, "item_bar_code");
          final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "item_type");
          final int _cursorIndexOfPluIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "plu_index");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfQuantityPrecission = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity_precission");
          final int _cursorIndexOfDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_type");
          final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
          final int _cursorIndexOfDiscountPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_percent");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_amount");
          final int _cursorIndexOfDiscountResult = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_result");
          final int _cursorIndexOfDiscountIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_index");
          final int _cursorIndexOfDiscountName = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_name");
          final int _cursorIndexOfTaxRate = CursorUtil.getColumnIndexOrThrow(_cursor, "tax_rate");
          final int _cursorIndexOfPromotionGranted = CursorUtil.getColumnIndexOrThrow(_cursor, "promotion_granted");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfSumToPay = CursorUtil.getColumnIndexOrThrow(_cursor, "sum_to_pay");
          final int _cursorIndexOfRegisteredDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "registered_discount");
          final int _cursorIndexOfLinkIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "link_index");
          final int _cursorIndexOfDescryption = CursorUtil.getColumnIndexOrThrow(_cursor, "descryption");
          final int _cursorIndexOfPromotionId = CursorUtil.getColumnIndexOrThrow(_cursor, "promotion_id");
          final int _cursorIndexOfPromotionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "promotion_index");
          final int _cursorIndexOfSaleDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sale_date");
          final int _cursorIndexOfHeaderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "header_no");
          // Presized to the cursor's row count. An empty table yields an empty list, never null.
          final List<Receipts> _result = new ArrayList<Receipts>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Receipts _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Integer _tmpId_sale_details_item;
            // The isNull test keeps a NULL id_sale_details_item as null in the object instead of a
            // number read from an empty cell.
            if (_cursor.isNull(_cursorIndexOfIdSaleDetailsItem)) {
              _tmpId_sale_details_item = null;
            } else {
              _tmpId_sale_details_item = _cursor.getInt(_cursorIndexOfIdSaleDetailsItem);
            }
            final String _tmpItem_name;
            _tmpItem_name = _cursor.getString(_cursorIndexOfItemName);
            final String _tmpItem_bar_code;
            _tmpItem_bar_code = _cursor.getString(_cursorIndexOfItemBarCode);
            final double _tmpQuantity;
            _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
            final String _tmpQuantity_precission;
            _tmpQuantity_precission = _cursor.getString(_cursorIndexOfQuantityPrecission);
            final int _tmpPayment_type;
            _tmpPayment_type = _cursor.getInt(_cursorIndexOfPaymentType);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            final String _tmpTax_rate;
            _tmpTax_rate = _cursor.getString(_cursorIndexOfTaxRate);
            final double _tmpValue;
            _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
            final double _tmpSum_to_pay;
            _tmpSum_to_pay = _cursor.getDouble(_cursorIndexOfSumToPay);
            final String _tmpHeader_no;
            _tmpHeader_no = _cursor.getString(_cursorIndexOfHeaderNo);
            // The constructor takes twelve values in its own order, which is not column order: id,
            // id_sale_details_item, item_name, item_bar_code, quantity, price, tax_rate,
            // sum_to_pay, header_no, value, quantity_precission, payment_type. The remaining
            // columns are assigned to public fields afterwards.
            _item = new Receipts(_tmpId,_tmpId_sale_details_item,_tmpItem_name,_tmpItem_bar_code,_tmpQuantity,_tmpPrice,_tmpTax_rate,_tmpSum_to_pay,_tmpHeader_no,_tmpValue,_tmpQuantity_precission,_tmpPayment_type);
            // Only item_type, link_index, promotion_id and promotion_index get NULL checks among
            // the fields set after construction. The other columns are copied straight from the
            // cursor getters.
            if (_cursor.isNull(_cursorIndexOfItemType)) {
              _item.item_type = null;
            } else {
              _item.item_type = _cursor.getInt(_cursorIndexOfItemType);
            }
            _item.plu_index = _cursor.getLong(_cursorIndexOfPluIndex);
            _item.discount_type = _cursor.getInt(_cursorIndexOfDiscountType);
            _item.discount_percent = _cursor.getDouble(_cursorIndexOfDiscountPercent);
            _item.discount_amount = _cursor.getDouble(_cursorIndexOfDiscountAmount);
            _item.discount_result = _cursor.getLong(_cursorIndexOfDiscountResult);
            _item.discount_index = _cursor.getString(_cursorIndexOfDiscountIndex);
            _item.discount_name = _cursor.getString(_cursorIndexOfDiscountName);
            _item.promotion_granted = _cursor.getString(_cursorIndexOfPromotionGranted);
            _item.registered_discount = _cursor.getString(_cursorIndexOfRegisteredDiscount);
            if (_cursor.isNull(_cursorIndexOfLinkIndex)) {
              _item.link_index = null;
            } else {
              _item.link_index = _cursor.getInt(_cursorIndexOfLinkIndex);
            }
            _item.descryption = _cursor.getString(_cursorIndexOfDescryption);
            if (_cursor.isNull(_cursorIndexOfPromotionId)) {
              _item.promotion_id = null;
            } else {
              _item.promotion_id = _cursor.getInt(_cursorIndexOfPromotionId);
            }
            if (_cursor.isNull(_cursorIndexOfPromotionIndex)) {
              _item.promotion_index = null;
            } else {
              _item.promotion_index = _cursor.getInt(_cursorIndexOfPromotionIndex);
            }
            _item.sale_date = _cursor.getString(_cursorIndexOfSaleDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor even if mapping a row throws midway through the
          // loop.
          _cursor.close();
        }
      }

      // The same query object serves every rerun of call, so it goes back to Room's pool only when
      // this callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Observable per-item summary over an inclusive sale_date range, with one element per distinct
   * item_name. quantity holds the summed quantity and price holds the summed value. For example,
   * one item's rows with quantity 2 and 3 and value 5.0 and 7.5 become a single element with
   * quantity 5.0 and price 12.5.
   */
  @Override
  public LiveData<List<Receipts>> getReceiptsByDate(final String date_from, final String date_to) {
    // id, plu_index, the discount fields, value, sum_to_pay, header_no, quantity_precission and
    // payment_type are not aggregated. For each group, SQLite takes them from one of that group's
    // rows, so they describe a single sale line rather than the whole group. BETWEEN compares
    // sale_date as text and includes both bounds.
    final String _sql = "select id,plu_index,discount_type,discount_percent,discount_amount,discount_result,value,sum_to_pay,sum(quantity) as quantity, sum(value) as price, item_name,header_no, quantity_precission, payment_type from receipts  where sale_date between ? and ? group by item_name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // date_from binds to the first placeholder and date_to to the second. If either is null,
    // BETWEEN yields NULL for every row and the list comes back empty.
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
    // Watches the same table as getReceipts, so any insert or delete reruns this grouped query
    // with the bound dates it captured.
    return __db.getInvalidationTracker().createLiveData(new String[]{"receipts"}, false, new Callable<List<Receipts>>() {
      @Override
      public List<Receipts> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPluIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "plu_index");
          final int _cursorIndexOfDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_type");
          final int _cursorIndexOfDiscountPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_percent");
          final int _cursorIndexOfDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_amount");
          final int _cursorIndexOfDiscountResult = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_result");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfSumToPay = CursorUtil.getColumnIndexOrThrow(_cursor, "sum_to_pay");
          // quantity and price here resolve to the sum(quantity) and sum(value) aliases, not the
          // stored columns. The aliases must stay spelled exactly like this or the lookup throws.
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "item_name");
          final int _cursorIndexOfHeaderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "header_no");
          final int _cursorIndexOfQuantityPrecission = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity_precission");
          final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
          final List<Receipts> _result = new ArrayList<Receipts>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Receipts _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final double _tmpValue;
            _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
            final double _tmpSum_to_pay;
            _tmpSum_to_pay = _cursor.getDouble(_cursorIndexOfSumToPay);
            final double _tmpQuantity;
            _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            final String _tmpItem_name;
            _tmpItem_name = _cursor.getString(_cursorIndexOfItemName);
            final String _tmpHeader_no;
            _tmpHeader_no = _cursor.getString(_cursorIndexOfHeaderNo);
            final String _tmpQuantity_precission;
            _tmpQuantity_precission = _cursor.getString(_cursorIndexOfQuantityPrecission);
            final int _tmpPayment_type;
            _tmpPayment_type = _cursor.getInt(_cursorIndexOfPaymentType);
            // Columns this query does not select, namely id_sale_details_item, item_bar_code and
            // tax_rate, are passed as null. Fields not assigned below keep whatever values a new
            // Receipts starts with.
            _item = new Receipts(_tmpId,null,_tmpItem_name,null,_tmpQuantity,_tmpPrice,null,_tmpSum_to_pay,_tmpHeader_no,_tmpValue,_tmpQuantity_precission,_tmpPayment_type);
            _item.plu_index = _cursor.getLong(_cursorIndexOfPluIndex);
            _item.discount_type = _cursor.getInt(_cursorIndexOfDiscountType);
            _item.discount_percent = _cursor.getDouble(_cursorIndexOfDiscountPercent);
            _item.discount_amount = _cursor.getDouble(_cursorIndexOfDiscountAmount);
            _item.discount_result = _cursor.getLong(_cursorIndexOfDiscountResult);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released here rather than after call returns, because the bound statement with both dates
      // is reused for every refresh.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking version of getReceipts. It reads the table once on the calling thread and returns a
   * plain list. The list is not updated after later writes.
   */
  @Override
  public List<Receipts> getReceiptsAll() {
    final String _sql = "SELECT * FROM receipts";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Checked before the cursor is opened, so a disallowed call fails without touching the
    // database.
    __db.assertNotSuspendingTransaction();
    // The cursor is closed and the pooled query released in the finally block below, on both
    // normal return and exception.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdSaleDetailsItem = CursorUtil.getColumnIndexOrThrow(_cursor, "id_sale_details_item");
      final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "item_name");
      final int _cursorIndexOfItemBarCode = CursorUtil.getColumnIndexOrThrow(_cursor, "item_bar_code");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "item_type");
      final int _cursorIndexOfPluIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "plu_index");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfQuantityPrecission = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity_precission");
      final int _cursorIndexOfDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_type");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
      final int _cursorIndexOfDiscountPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_percent");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_amount");
      final int _cursorIndexOfDiscountResult = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_result");
      final int _cursorIndexOfDiscountIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_index");
      final int _cursorIndexOfDiscountName = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_name");
      final int _cursorIndexOfTaxRate = CursorUtil.getColumnIndexOrThrow(_cursor, "tax_rate");
      final int _cursorIndexOfPromotionGranted = CursorUtil.getColumnIndexOrThrow(_cursor, "promotion_granted");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfSumToPay = CursorUtil.getColumnIndexOrThrow(_cursor, "sum_to_pay");
      final int _cursorIndexOfRegisteredDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "registered_discount");
      final int _cursorIndexOfLinkIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "link_index");
      final int _cursorIndexOfDescryption = CursorUtil.getColumnIndexOrThrow(_cursor, "descryption");
      final int _cursorIndexOfPromotionId = CursorUtil.getColumnIndexOrThrow(_cursor, "promotion_id");
      final int _cursorIndexOfPromotionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "promotion_index");
      final int _cursorIndexOfSaleDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sale_date");
      final int _cursorIndexOfHeaderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "header_no");
      // Presized to the row count. With no rows the loop is skipped and an empty list is returned.
      final List<Receipts> _result = new ArrayList<Receipts>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Receipts _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Integer _tmpId_sale_details_item;
        if (_cursor.isNull(_cursorIndexOfIdSaleDetailsItem)) {
          _tmpId_sale_details_item = null;
        } else {
          _tmpId_sale_details_item = _cursor.getInt(_cursorIndexOfIdSaleDetailsItem);
        }
        final String _tmpItem_name;
        _tmpItem_name = _cursor.getString(_cursorIndexOfItemName);
        final String _tmpItem_bar_code;
        _tmpItem_bar_code = _cursor.getString(_cursorIndexOfItemBarCode);
        final double _tmpQuantity;
        _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        final String _tmpQuantity_precission;
        _tmpQuantity_precission = _cursor.getString(_cursorIndexOfQuantityPrecission);
        final int _tmpPayment_type;
        _tmpPayment_type = _cursor.getInt(_cursorIndexOfPaymentType);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        final String _tmpTax_rate;
        _tmpTax_rate = _cursor.getString(_cursorIndexOfTaxRate);
        final double _tmpValue;
        _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        final double _tmpSum_to_pay;
        _tmpSum_to_pay = _cursor.getDouble(_cursorIndexOfSumToPay);
        final String _tmpHeader_no;
        _tmpHeader_no = _cursor.getString(_cursorIndexOfHeaderNo);
        // Same twelve-argument constructor order as in getReceipts. A null id_sale_details_item
        // carries through from the isNull test above.
        _item = new Receipts(_tmpId,_tmpId_sale_details_item,_tmpItem_name,_tmpItem_bar_code,_tmpQuantity,_tmpPrice,_tmpTax_rate,_tmpSum_to_pay,_tmpHeader_no,_tmpValue,_tmpQuantity_precission,_tmpPayment_type);
        if (_cursor.isNull(_cursorIndexOfItemType)) {
          _item.item_type = null;
        } else {
          _item.item_type = _cursor.getInt(_cursorIndexOfItemType);
        }
        _item.plu_index = _cursor.getLong(_cursorIndexOfPluIndex);
        _item.discount_type = _cursor.getInt(_cursorIndexOfDiscountType);
        _item.discount_percent = _cursor.getDouble(_cursorIndexOfDiscountPercent);
        _item.discount_amount = _cursor.getDouble(_cursorIndexOfDiscountAmount);
        _item.discount_result = _cursor.getLong(_cursorIndexOfDiscountResult);
        _item.discount_index = _cursor.getString(_cursorIndexOfDiscountIndex);
        _item.discount_name = _cursor.getString(_cursorIndexOfDiscountName);
        _item.promotion_granted = _cursor.getString(_cursorIndexOfPromotionGranted);
        _item.registered_discount = _cursor.getString(_cursorIndexOfRegisteredDiscount);
        // link_index, promotion_id and promotion_index are nullable, so each is tested with isNull
        // to keep NULL distinct from a stored number.
        if (_cursor.isNull(_cursorIndexOfLinkIndex)) {
          _item.link_index = null;
        } else {
          _item.link_index = _cursor.getInt(_cursorIndexOfLinkIndex);
        }
        _item.descryption = _cursor.getString(_cursorIndexOfDescryption);
        if (_cursor.isNull(_cursorIndexOfPromotionId)) {
          _item.promotion_id = null;
        } else {
          _item.promotion_id = _cursor.getInt(_cursorIndexOfPromotionId);
        }
        if (_cursor.isNull(_cursorIndexOfPromotionIndex)) {
          _item.promotion_index = null;
        } else {
          _item.promotion_index = _cursor.getInt(_cursorIndexOfPromotionIndex);
        }
        _item.sale_date = _cursor.getString(_cursorIndexOfSaleDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Release comes after close so the query object is not reused while its cursor is still
      // open.
      _statement.release();
    }
  }

  /**
   * Grouped per item_name like getReceiptsByDate, but read once on the calling thread. Its SELECT
   * leaves out quantity_precission, so every returned element has null there.
   */
  @Override
  public List<Receipts> getReceiptsByDate2(final String date_from, final String date_to) {
    // quantity and price are the group sums of quantity and value. The remaining selected columns
    // come from one row of each group.
    final String _sql = "select id,plu_index,discount_type,discount_percent,discount_amount,discount_result,value,sum_to_pay,sum(quantity) as quantity, sum(value) as price, item_name,header_no, payment_type from receipts  where sale_date between ? and ? group by item_name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null bound makes every BETWEEN comparison NULL, so the method returns an empty list rather
    // than throwing.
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
      final int _cursorIndexOfPluIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "plu_index");
      final int _cursorIndexOfDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_type");
      final int _cursorIndexOfDiscountPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_percent");
      final int _cursorIndexOfDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_amount");
      final int _cursorIndexOfDiscountResult = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_result");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfSumToPay = CursorUtil.getColumnIndexOrThrow(_cursor, "sum_to_pay");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "item_name");
      final int _cursorIndexOfHeaderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "header_no");
      // The column list looked up here must match the SELECT above exactly. Adding
      // quantity_precission to the lookups without adding it to the query would throw.
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
      final List<Receipts> _result = new ArrayList<Receipts>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Receipts _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final double _tmpValue;
        _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        final double _tmpSum_to_pay;
        _tmpSum_to_pay = _cursor.getDouble(_cursorIndexOfSumToPay);
        final double _tmpQuantity;
        _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        final String _tmpItem_name;
        _tmpItem_name = _cursor.getString(_cursorIndexOfItemName);
        final String _tmpHeader_no;
        _tmpHeader_no = _cursor.getString(_cursorIndexOfHeaderNo);
        final int _tmpPayment_type;
        _tmpPayment_type = _cursor.getInt(_cursorIndexOfPaymentType);
        // The eleventh argument, quantity_precission, is passed as null because the query does not
        // select it.
        _item = new Receipts(_tmpId,null,_tmpItem_name,null,_tmpQuantity,_tmpPrice,null,_tmpSum_to_pay,_tmpHeader_no,_tmpValue,null,_tmpPayment_type);
        _item.plu_index = _cursor.getLong(_cursorIndexOfPluIndex);
        _item.discount_type = _cursor.getInt(_cursorIndexOfDiscountType);
        _item.discount_percent = _cursor.getDouble(_cursorIndexOfDiscountPercent);
        _item.discount_amount = _cursor.getDouble(_cursorIndexOfDiscountAmount);
        _item.discount_result = _cursor.getLong(_cursorIndexOfDiscountResult);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Grouped per item_name over the date range, then ordered by sale_date descending. sale_date is
   * not a result column, so each group is ranked by the sale_date SQLite takes from one of its
   * rows.
   */
  @Override
  public List<Receipts> getReceiptsByDate2Desc(final String date_from, final String date_to) {
    // COLLATE LOCALIZED applies locale-aware text comparison to sale_date. Combined with desc,
    // later strings come first, for example a sale_date starting with 9 before one starting with
    // 1.
    final String _sql = "select id,plu_index,discount_type,discount_percent,discount_amount,discount_result,value,sum_to_pay,sum(quantity) as quantity, sum(value) as price, item_name,header_no,quantity_precission, payment_type from receipts  where sale_date between ? and ? group by item_name order by sale_date  COLLATE LOCALIZED desc";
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
    // Runs synchronously. Ordering is done entirely by SQLite, and the loop preserves the cursor's
    // order in the list.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPluIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "plu_index");
      final int _cursorIndexOfDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_type");
      final int _cursorIndexOfDiscountPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_percent");
      final int _cursorIndexOfDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_amount");
      final int _cursorIndexOfDiscountResult = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_result");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfSumToPay = CursorUtil.getColumnIndexOrThrow(_cursor, "sum_to_pay");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "item_name");
      final int _cursorIndexOfHeaderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "header_no");
      final int _cursorIndexOfQuantityPrecission = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity_precission");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
      final List<Receipts> _result = new ArrayList<Receipts>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Receipts _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final double _tmpValue;
        _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        final double _tmpSum_to_pay;
        _tmpSum_to_pay = _cursor.getDouble(_cursorIndexOfSumToPay);
        final double _tmpQuantity;
        _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        final String _tmpItem_name;
        _tmpItem_name = _cursor.getString(_cursorIndexOfItemName);
        final String _tmpHeader_no;
        _tmpHeader_no = _cursor.getString(_cursorIndexOfHeaderNo);
        final String _tmpQuantity_precission;
        _tmpQuantity_precission = _cursor.getString(_cursorIndexOfQuantityPrecission);
        final int _tmpPayment_type;
        _tmpPayment_type = _cursor.getInt(_cursorIndexOfPaymentType);
        // Columns missing from the grouped query are passed as null, as in the other grouped
        // readers.
        _item = new Receipts(_tmpId,null,_tmpItem_name,null,_tmpQuantity,_tmpPrice,null,_tmpSum_to_pay,_tmpHeader_no,_tmpValue,_tmpQuantity_precission,_tmpPayment_type);
        _item.plu_index = _cursor.getLong(_cursorIndexOfPluIndex);
        _item.discount_type = _cursor.getInt(_cursorIndexOfDiscountType);
        _item.discount_percent = _cursor.getDouble(_cursorIndexOfDiscountPercent);
        _item.discount_amount = _cursor.getDouble(_cursorIndexOfDiscountAmount);
        _item.discount_result = _cursor.getLong(_cursorIndexOfDiscountResult);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same query text as getReceiptsByDate but returns a plain list, read once on the
   * calling thread. The query has no ORDER BY, so element order is whatever SQLite produces for
   * the grouping.
   */
  @Override
  public List<Receipts> getReceiptsByName(final String date_from, final String date_to) {
    // One element per item_name, with quantity and price as per-group sums of quantity and value
    // over the inclusive sale_date range.
    final String _sql = "select id,plu_index,discount_type,discount_percent,discount_amount,discount_result,value,sum_to_pay,sum(quantity) as quantity, sum(value) as price, item_name,header_no,quantity_precission, payment_type from receipts  where sale_date between ? and ? group by item_name";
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
    // Blocking read on the caller's thread. The pooled query is released in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPluIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "plu_index");
      final int _cursorIndexOfDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_type");
      final int _cursorIndexOfDiscountPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_percent");
      final int _cursorIndexOfDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_amount");
      final int _cursorIndexOfDiscountResult = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_result");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfSumToPay = CursorUtil.getColumnIndexOrThrow(_cursor, "sum_to_pay");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "item_name");
      final int _cursorIndexOfHeaderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "header_no");
      final int _cursorIndexOfQuantityPrecission = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity_precission");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
      final List<Receipts> _result = new ArrayList<Receipts>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Receipts _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final double _tmpValue;
        _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        final double _tmpSum_to_pay;
        _tmpSum_to_pay = _cursor.getDouble(_cursorIndexOfSumToPay);
        final double _tmpQuantity;
        _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        final String _tmpItem_name;
        _tmpItem_name = _cursor.getString(_cursorIndexOfItemName);
        final String _tmpHeader_no;
        _tmpHeader_no = _cursor.getString(_cursorIndexOfHeaderNo);
        final String _tmpQuantity_precission;
        _tmpQuantity_precission = _cursor.getString(_cursorIndexOfQuantityPrecission);
        final int _tmpPayment_type;
        _tmpPayment_type = _cursor.getInt(_cursorIndexOfPaymentType);
        // Only the grouped columns are mapped. id_sale_details_item, item_bar_code and tax_rate
        // stay null.
        _item = new Receipts(_tmpId,null,_tmpItem_name,null,_tmpQuantity,_tmpPrice,null,_tmpSum_to_pay,_tmpHeader_no,_tmpValue,_tmpQuantity_precission,_tmpPayment_type);
        _item.plu_index = _cursor.getLong(_cursorIndexOfPluIndex);
        _item.discount_type = _cursor.getInt(_cursorIndexOfDiscountType);
        _item.discount_percent = _cursor.getDouble(_cursorIndexOfDiscountPercent);
        _item.discount_amount = _cursor.getDouble(_cursorIndexOfDiscountAmount);
        _item.discount_result = _cursor.getLong(_cursorIndexOfDiscountResult);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Grouped per item_name and ordered by item_name descending, using locale-aware text comparison.
   * For example, groups named Apple, Cheese and Bread come back as Cheese, Bread, Apple.
   */
  @Override
  public List<Receipts> getReceiptsByNameDesc(final String date_from, final String date_to) {
    // BETWEEN bounds are inclusive text comparisons on sale_date. The grouping and sums match the
    // other grouped readers.
    final String _sql = "select id,plu_index,discount_type,discount_percent,discount_amount,discount_result,value,sum_to_pay,sum(quantity) as quantity, sum(value) as price, item_name,header_no,quantity_precission,payment_type from receipts  where sale_date between ? and ? group by item_name order by item_name COLLATE LOCALIZED desc";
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
    // Results are read once. Later writes do not update the returned list.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPluIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "plu_index");
      final int _cursorIndexOfDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_type");
      final int _cursorIndexOfDiscountPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_percent");
      final int _cursorIndexOfDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_amount");
      final int _cursorIndexOfDiscountResult = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_result");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfSumToPay = CursorUtil.getColumnIndexOrThrow(_cursor, "sum_to_pay");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "item_name");
      final int _cursorIndexOfHeaderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "header_no");
      final int _cursorIndexOfQuantityPrecission = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity_precission");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
      final List<Receipts> _result = new ArrayList<Receipts>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Receipts _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final double _tmpValue;
        _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        final double _tmpSum_to_pay;
        _tmpSum_to_pay = _cursor.getDouble(_cursorIndexOfSumToPay);
        final double _tmpQuantity;
        _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        final String _tmpItem_name;
        _tmpItem_name = _cursor.getString(_cursorIndexOfItemName);
        final String _tmpHeader_no;
        _tmpHeader_no = _cursor.getString(_cursorIndexOfHeaderNo);
        final String _tmpQuantity_precission;
        _tmpQuantity_precission = _cursor.getString(_cursorIndexOfQuantityPrecission);
        final int _tmpPayment_type;
        _tmpPayment_type = _cursor.getInt(_cursorIndexOfPaymentType);
        // Constructor argument order here is id, id_sale_details_item, item_name, item_bar_code,
        // quantity, price, tax_rate, sum_to_pay, header_no, value, quantity_precission,
        // payment_type. price carries the summed value.
        _item = new Receipts(_tmpId,null,_tmpItem_name,null,_tmpQuantity,_tmpPrice,null,_tmpSum_to_pay,_tmpHeader_no,_tmpValue,_tmpQuantity_precission,_tmpPayment_type);
        _item.plu_index = _cursor.getLong(_cursorIndexOfPluIndex);
        _item.discount_type = _cursor.getInt(_cursorIndexOfDiscountType);
        _item.discount_percent = _cursor.getDouble(_cursorIndexOfDiscountPercent);
        _item.discount_amount = _cursor.getDouble(_cursorIndexOfDiscountAmount);
        _item.discount_result = _cursor.getLong(_cursorIndexOfDiscountResult);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Grouped per item_name and ordered by summed quantity ascending. In SQLite, an ORDER BY name
   * matching a result alias refers to that alias. Group sums of 1.0, 5.0 and 3.0 therefore come
   * back as 1.0, 3.0, 5.0.
   */
  @Override
  public List<Receipts> getReceiptsByQuantity(final String date_from, final String date_to) {
    // Ties in summed quantity have no further sort key, so their relative order is whatever SQLite
    // produces.
    final String _sql = "select id,plu_index,discount_type,discount_percent,discount_amount,discount_result,value,sum_to_pay,sum(quantity) as quantity, sum(value) as price, item_name,header_no,quantity_precission,payment_type from receipts  where sale_date between ? and ? group by item_name order by quantity";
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
      final int _cursorIndexOfPluIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "plu_index");
      final int _cursorIndexOfDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_type");
      final int _cursorIndexOfDiscountPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_percent");
      final int _cursorIndexOfDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_amount");
      final int _cursorIndexOfDiscountResult = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_result");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfSumToPay = CursorUtil.getColumnIndexOrThrow(_cursor, "sum_to_pay");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "item_name");
      final int _cursorIndexOfHeaderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "header_no");
      final int _cursorIndexOfQuantityPrecission = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity_precission");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
      final List<Receipts> _result = new ArrayList<Receipts>(_cursor.getCount());
      // The loop keeps SQLite's row order, so the ascending sort from the query carries into the
      // list.
      while(_cursor.moveToNext()) {
        final Receipts _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final double _tmpValue;
        _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        final double _tmpSum_to_pay;
        _tmpSum_to_pay = _cursor.getDouble(_cursorIndexOfSumToPay);
        final double _tmpQuantity;
        _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        final String _tmpItem_name;
        _tmpItem_name = _cursor.getString(_cursorIndexOfItemName);
        final String _tmpHeader_no;
        _tmpHeader_no = _cursor.getString(_cursorIndexOfHeaderNo);
        final String _tmpQuantity_precission;
        _tmpQuantity_precission = _cursor.getString(_cursorIndexOfQuantityPrecission);
        final int _tmpPayment_type;
        _tmpPayment_type = _cursor.getInt(_cursorIndexOfPaymentType);
        // quantity in the new object is the summed quantity from the alias, not any single row's
        // quantity.
        _item = new Receipts(_tmpId,null,_tmpItem_name,null,_tmpQuantity,_tmpPrice,null,_tmpSum_to_pay,_tmpHeader_no,_tmpValue,_tmpQuantity_precission,_tmpPayment_type);
        _item.plu_index = _cursor.getLong(_cursorIndexOfPluIndex);
        _item.discount_type = _cursor.getInt(_cursorIndexOfDiscountType);
        _item.discount_percent = _cursor.getDouble(_cursorIndexOfDiscountPercent);
        _item.discount_amount = _cursor.getDouble(_cursorIndexOfDiscountAmount);
        _item.discount_result = _cursor.getLong(_cursorIndexOfDiscountResult);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Grouped per item_name and ordered by summed quantity descending.
   */
  @Override
  public List<Receipts> getReceiptsByQuantityDesc(final String date_from, final String date_to) {
    // A collating sequence only affects comparisons between text values, so numeric sums are still
    // compared as numbers. Sums 1.0, 5.0 and 3.0 come back as 5.0, 3.0, 1.0.
    final String _sql = "select id,plu_index,discount_type,discount_percent,discount_amount,discount_result,value,sum_to_pay,sum(quantity) as quantity, sum(value)as price, item_name,header_no,quantity_precission,payment_type from receipts  where sale_date between ? and ? group by item_name order by quantity COLLATE LOCALIZED desc";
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
    // Blocking read. The cursor and pooled query are released in the finally block regardless of
    // outcome.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPluIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "plu_index");
      final int _cursorIndexOfDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_type");
      final int _cursorIndexOfDiscountPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_percent");
      final int _cursorIndexOfDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_amount");
      final int _cursorIndexOfDiscountResult = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_result");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfSumToPay = CursorUtil.getColumnIndexOrThrow(_cursor, "sum_to_pay");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "item_name");
      final int _cursorIndexOfHeaderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "header_no");
      final int _cursorIndexOfQuantityPrecission = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity_precission");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
      final List<Receipts> _result = new ArrayList<Receipts>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Receipts _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final double _tmpValue;
        _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        final double _tmpSum_to_pay;
        _tmpSum_to_pay = _cursor.getDouble(_cursorIndexOfSumToPay);
        final double _tmpQuantity;
        _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        final String _tmpItem_name;
        _tmpItem_name = _cursor.getString(_cursorIndexOfItemName);
        final String _tmpHeader_no;
        _tmpHeader_no = _cursor.getString(_cursorIndexOfHeaderNo);
        final String _tmpQuantity_precission;
        _tmpQuantity_precission = _cursor.getString(_cursorIndexOfQuantityPrecission);
        final int _tmpPayment_type;
        _tmpPayment_type = _cursor.getInt(_cursorIndexOfPaymentType);
        // Mapping matches the other grouped readers: missing columns are null and the discount
        // fields come from one row of the group.
        _item = new Receipts(_tmpId,null,_tmpItem_name,null,_tmpQuantity,_tmpPrice,null,_tmpSum_to_pay,_tmpHeader_no,_tmpValue,_tmpQuantity_precission,_tmpPayment_type);
        _item.plu_index = _cursor.getLong(_cursorIndexOfPluIndex);
        _item.discount_type = _cursor.getInt(_cursorIndexOfDiscountType);
        _item.discount_percent = _cursor.getDouble(_cursorIndexOfDiscountPercent);
        _item.discount_amount = _cursor.getDouble(_cursorIndexOfDiscountAmount);
        _item.discount_result = _cursor.getLong(_cursorIndexOfDiscountResult);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Grouped per item_name and ordered ascending by price, which resolves to the sum(value) alias.
   * Groups totalling 12.5, 3.0 and 7.0 come back as 3.0, 7.0, 12.5.
   */
  @Override
  public List<Receipts> getReceiptsByPrice(final String date_from, final String date_to) {
    // price here is computed from value, not from the stored price column.
    final String _sql = "select id,plu_index,discount_type,discount_percent,discount_amount,discount_result,value,sum_to_pay,sum(quantity) as quantity, sum(value) as price, item_name,header_no,quantity_precission,payment_type from receipts  where sale_date between ? and ? group by item_name order by price";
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
    // Runs synchronously on the caller's thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPluIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "plu_index");
      final int _cursorIndexOfDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_type");
      final int _cursorIndexOfDiscountPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_percent");
      final int _cursorIndexOfDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_amount");
      final int _cursorIndexOfDiscountResult = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_result");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfSumToPay = CursorUtil.getColumnIndexOrThrow(_cursor, "sum_to_pay");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "item_name");
      final int _cursorIndexOfHeaderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "header_no");
      final int _cursorIndexOfQuantityPrecission = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity_precission");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
      final List<Receipts> _result = new ArrayList<Receipts>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Receipts _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final double _tmpValue;
        _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        final double _tmpSum_to_pay;
        _tmpSum_to_pay = _cursor.getDouble(_cursorIndexOfSumToPay);
        final double _tmpQuantity;
        _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        final String _tmpItem_name;
        _tmpItem_name = _cursor.getString(_cursorIndexOfItemName);
        final String _tmpHeader_no;
        _tmpHeader_no = _cursor.getString(_cursorIndexOfHeaderNo);
        final String _tmpQuantity_precission;
        _tmpQuantity_precission = _cursor.getString(_cursorIndexOfQuantityPrecission);
        final int _tmpPayment_type;
        _tmpPayment_type = _cursor.getInt(_cursorIndexOfPaymentType);
        // The price passed to the constructor is the group's summed value.
        _item = new Receipts(_tmpId,null,_tmpItem_name,null,_tmpQuantity,_tmpPrice,null,_tmpSum_to_pay,_tmpHeader_no,_tmpValue,_tmpQuantity_precission,_tmpPayment_type);
        _item.plu_index = _cursor.getLong(_cursorIndexOfPluIndex);
        _item.discount_type = _cursor.getInt(_cursorIndexOfDiscountType);
        _item.discount_percent = _cursor.getDouble(_cursorIndexOfDiscountPercent);
        _item.discount_amount = _cursor.getDouble(_cursorIndexOfDiscountAmount);
        _item.discount_result = _cursor.getLong(_cursorIndexOfDiscountResult);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Grouped per item_name and ordered by summed value, largest first. Because the sums are
   * numeric, the LOCALIZED collation does not change their order: totals 12.5, 3.0 and 7.0 come
   * back as 12.5, 7.0, 3.0.
   */
  @Override
  public List<Receipts> getReceiptsByPriceDesc(final String date_from, final String date_to) {
    final String _sql = "select id,plu_index,discount_type,discount_percent,discount_amount,discount_result,value,sum_to_pay,sum(quantity) as quantity, sum(value) as price, item_name,header_no,quantity_precission,payment_type from receipts  where sale_date between ? and ? group by item_name order by price COLLATE LOCALIZED desc";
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
    // Blocking read. The pooled query is released after the cursor closes in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPluIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "plu_index");
      final int _cursorIndexOfDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_type");
      final int _cursorIndexOfDiscountPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_percent");
      final int _cursorIndexOfDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_amount");
      final int _cursorIndexOfDiscountResult = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_result");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfSumToPay = CursorUtil.getColumnIndexOrThrow(_cursor, "sum_to_pay");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "item_name");
      final int _cursorIndexOfHeaderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "header_no");
      final int _cursorIndexOfQuantityPrecission = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity_precission");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
      final List<Receipts> _result = new ArrayList<Receipts>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Receipts _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final double _tmpValue;
        _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        final double _tmpSum_to_pay;
        _tmpSum_to_pay = _cursor.getDouble(_cursorIndexOfSumToPay);
        final double _tmpQuantity;
        _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        final String _tmpItem_name;
        _tmpItem_name = _cursor.getString(_cursorIndexOfItemName);
        final String _tmpHeader_no;
        _tmpHeader_no = _cursor.getString(_cursorIndexOfHeaderNo);
        final String _tmpQuantity_precission;
        _tmpQuantity_precission = _cursor.getString(_cursorIndexOfQuantityPrecission);
        final int _tmpPayment_type;
        _tmpPayment_type = _cursor.getInt(_cursorIndexOfPaymentType);
        // id and the discount fields come from one row of each group, while quantity and price are
        // group sums.
        _item = new Receipts(_tmpId,null,_tmpItem_name,null,_tmpQuantity,_tmpPrice,null,_tmpSum_to_pay,_tmpHeader_no,_tmpValue,_tmpQuantity_precission,_tmpPayment_type);
        _item.plu_index = _cursor.getLong(_cursorIndexOfPluIndex);
        _item.discount_type = _cursor.getInt(_cursorIndexOfDiscountType);
        _item.discount_percent = _cursor.getDouble(_cursorIndexOfDiscountPercent);
        _item.discount_amount = _cursor.getDouble(_cursorIndexOfDiscountAmount);
        _item.discount_result = _cursor.getLong(_cursorIndexOfDiscountResult);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Total of value over every row whose sale_date lies within the inclusive text range. Rows of
   * any payment_type are included, so this total covers everything the three filtered sums below
   * add up, plus rows with any other payment_type.
   */
  @Override
  public double getSaleSum(final String date_from, final String date_to) {
    // SUM with no GROUP BY produces exactly one result row, which holds NULL when no rows match
    // the range.
    final String _sql = "SELECT SUM(value) FROM receipts where sale_date between ? and ? order by sale_date";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // A null date_from or date_to makes BETWEEN NULL for every row, which gives the same single
    // NULL-valued row as an empty range.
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
      // The aggregate row is normally present, so moveToFirst succeeds and column 0 is read. The
      // 0.0 fallback covers only a cursor with no rows.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getDouble(0);
      } else {
        _result = 0.0;
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing the query runs on every exit, including an exception
      // from getDouble.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same as getSaleSum but limited to rows whose payment_type is 0. The literal must match the
   * payment_type values bound on insert.
   */
  @Override
  public double getCashSum(final String date_from, final String date_to) {
    // The payment_type filter and the date range are combined with AND, so a row counts only if it
    // meets both.
    final String _sql = "SELECT SUM(value) FROM receipts where payment_type=0 and sale_date between ? and ? order by sale_date";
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
      // Reads the single aggregate value. When nothing matches, that value is the NULL SUM result
      // from the query above.
      if (_cursor.moveToFirst()) {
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

  /**
   * Same as getSaleSum but limited to rows whose payment_type is 1.
   */
  @Override
  public double getCardSum(final String date_from, final String date_to) {
    // Only the payment_type literal differs from getCashSum. The binding, reading and cleanup
    // steps are the same.
    final String _sql = "SELECT SUM(value) FROM receipts where payment_type=1 and sale_date between ? and ? order by sale_date";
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
      // The one aggregate row is read from column 0. An empty cursor gives 0.0.
      if (_cursor.moveToFirst()) {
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

  /**
   * Same as getSaleSum but limited to rows whose payment_type is 8.
   */
  @Override
  public double getTransferSum(final String date_from, final String date_to) {
    // Rows with payment_type 8 in the date range contribute their value to the sum.
    final String _sql = "SELECT SUM(value) FROM receipts where payment_type=8 and sale_date between ? and ? order by sale_date";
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
        _result = _cursor.getDouble(0);
      } else {
        _result = 0.0;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query returned in the finally block.
      _cursor.close();
      _statement.release();
    }
  }
}
