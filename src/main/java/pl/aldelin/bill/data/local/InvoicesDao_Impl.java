/*
 * Stores sale line items in the invoices table and reads sales back from the invoices and receipts
 * tables through a Room database. The constructor compiles an INSERT OR REPLACE statement and a
 * DELETE statement once; insertInvoices and deleteInvoices reuse them, each inside its own
 * transaction. Every read method binds its arguments into a RoomSQLiteQuery, runs it, finds result
 * columns by name, and copies each cursor row into an Invoice or Receipts object, filling some
 * fields through the constructor and the rest by direct field writes. getInvoices and
 * getReceiptsByDate return LiveData that re-runs the query whenever its table changes, while the
 * other reads run at once on the calling thread. The three sum methods add up value over a
 * sale_date range, either for all rows or for one payment_type.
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

import pl.aldelin.bill.data.Invoice;
import pl.aldelin.bill.data.Receipts;

/**
 * Each method pairs one fixed SQL string with code that binds its parameters by position and maps
 * result columns by name. A change to a query's column list must therefore be matched in the bind
 * calls and in the column lookups that follow it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class InvoicesDao_Impl implements InvoicesDao {
  // Database that every statement and query below is created against; transactions for the write
  // methods are opened and closed on it.
  private final RoomDatabase __db;

  // Insert statement compiled once and reused by every insertInvoices call; its bind method fills
  // all 27 parameters from one Invoice.
  private final EntityInsertionAdapter<Invoice> __insertionAdapterOfInvoice;

  // Shared DELETE statement that is handed out with acquire and must be given back with release,
  // so the SQL is compiled only once.
  private final SharedSQLiteStatement __preparedStmtOfDeleteInvoices;

  // Only builds the two reusable statements; no SQL runs here, so the invoices table is not
  // touched until a method is called.
  public InvoicesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter pairs the SQL returned by createQuery with bind, which fills that SQL's
    // placeholders for one Invoice per insert.
    this.__insertionAdapterOfInvoice = new EntityInsertionAdapter<Invoice>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row whose id already exists is overwritten instead of raising a
        // constraint error. nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next
        // rowid: an Invoice with id 0 becomes a new row, while one with id 7 replaces row 7. The
        // 27 column names here must stay in the same order as the bind indexes below.
        return "INSERT OR REPLACE INTO `invoices` (`id`,`id_sale_details_item`,`item_name`,`item_bar_code`,`item_type`,`plu_index`,`quantity`,`quantity_precission`,`discount_type`,`payment_type`,`discount_percent`,`price`,`discount_amount`,`discount_result`,`discount_index`,`discount_name`,`tax_rate`,`promotion_granted`,`value`,`sum_to_pay`,`registered_discount`,`link_index`,`descryption`,`promotion_id`,`promotion_index`,`sale_date`,`header_no`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Invoice value) {
        // id is a primitive long and is always bound; a value of 0 reaches nullif in the SQL and
        // becomes an auto-assigned key.
        stmt.bindLong(1, value.getId());
        // Nullable fields are tested first and bound with bindNull, because bindLong and
        // bindString take no null. This test-then-bind shape repeats for every boxed number and
        // String field below.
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
        // item_type and several later values are read from public fields rather than getters; the
        // column and the parameter index stay the same either way.
        if (value.item_type == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.item_type);
        }
        // plu_index and the other fields bound without a null test are primitives, so they always
        // hold a value, 0 if never set.
        stmt.bindLong(6, value.plu_index);
        // quantity is stored as a REAL, so fractional amounts such as 0.25 keep their fraction.
        stmt.bindDouble(7, value.getQuantity());
        // quantity_precission is kept as text and written to the quantity_precission column
        // unchanged, including NULL.
        if (value.quantity_precission == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.quantity_precission);
        }
        // discount_type and payment_type are ints widened to long for bindLong; payment_type is
        // the column the cash and card sums filter on.
        stmt.bindLong(9, value.discount_type);
        stmt.bindLong(10, value.payment_type);
        // discount_percent, price and discount_amount are doubles bound as REAL values.
        stmt.bindDouble(11, value.discount_percent);
        stmt.bindDouble(12, value.getPrice());
        stmt.bindDouble(13, value.discount_amount);
        // discount_result is written as an integer.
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
        // value and sum_to_pay are both bound as REAL; the sum methods further down add up the
        // value column.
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
        // sale_date is bound as text; the range queries compare this column to string bounds, so
        // the stored form decides which rows match.
        if (value.sale_date == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.sale_date);
        }
        // header_no is parameter 27, the last placeholder, matching the last column in the insert
        // list.
        if (value.header_no == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.header_no);
        }
      }
    };
    // Statement shared by deleteInvoices; creating it once lets each call borrow the compiled form
    // instead of preparing it again.
    this.__preparedStmtOfDeleteInvoices = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of invoices is removed.
        final String _query = "DELETE FROM invoices";
        return _query;
      }
    };
  }

  // Returns the rowid of the row just written; when id was 0 this is the key SQLite assigned, and
  // with OR REPLACE it is the rowid of the replacing row.
  @Override
  public long insertInvoices(final Invoice invoices) {
    // Room's check that this blocking call is not made inside a suspending transaction on this
    // thread; it throws there instead of blocking.
    __db.assertNotSuspendingTransaction();
    // The transaction makes the single insert atomic; setTransactionSuccessful is reached only if
    // insertAndReturnId returns without throwing.
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfInvoice.insertAndReturnId(invoices);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction runs on every path, committing after success and rolling back if the insert
      // threw.
      __db.endTransaction();
    }
  }

  // Returns how many rows were removed, which is 0 when invoices is already empty.
  @Override
  public int deleteInvoices() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken from the shared holder before the transaction opens and given back in
    // the finally block, so it returns to the holder even if the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteInvoices.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports the number of rows the DELETE affected.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // The transaction is closed before the statement is released, so the release happens after
      // commit or rollback.
      __db.endTransaction();
      __preparedStmtOfDeleteInvoices.release(_stmt);
    }
  }

  // LiveData over every invoices row; the query does not run when this method is called, but when
  // the LiveData is active and whenever the table changes.
  @Override
  public LiveData<List<Invoice>> getInvoices() {
    final String _sql = "SELECT * FROM invoices";
    // The query has 0 parameters, so nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The invalidation tracker re-runs the Callable whenever the invoices table is written, for
    // example after insertInvoices or deleteInvoices. The false argument tells Room the query need
    // not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"invoices"}, false, new Callable<List<Invoice>>() {
      @Override
      public List<Invoice> call() throws Exception {
        // A new cursor is opened on each run of call, so each emission reads the current table
        // contents.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is looked up by name and the lookup throws if the column is missing,
          // so a renamed column fails here rather than yielding wrong data.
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
          // getCount sizes the list up front; an empty table gives an empty list, not null.
          final List<Invoice> _result = new ArrayList<Invoice>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Invoice _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            // id_sale_details_item is an Integer, so the column is tested with isNull first;
            // getInt alone cannot report NULL.
            final Integer _tmpId_sale_details_item;
            if (_cursor.isNull(_cursorIndexOfIdSaleDetailsItem)) {
              _tmpId_sale_details_item = null;
            } else {
              _tmpId_sale_details_item = _cursor.getInt(_cursorIndexOfIdSaleDetailsItem);
            }
            final String _tmpItem_name;
            // getString returns null for a NULL column, so String fields need no separate null
            // test.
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
            // The constructor takes twelve values in this exact order; every field it does not
            // accept is set below, after the object exists.
            _item = new Invoice(_tmpId,_tmpId_sale_details_item,_tmpItem_name,_tmpItem_bar_code,_tmpQuantity,_tmpPrice,_tmpTax_rate,_tmpSum_to_pay,_tmpHeader_no,_tmpValue,_tmpQuantity_precission,_tmpPayment_type);
            // item_type is a nullable Integer, so NULL is kept as null rather than read as a
            // number.
            if (_cursor.isNull(_cursorIndexOfItemType)) {
              _item.item_type = null;
            } else {
              _item.item_type = _cursor.getInt(_cursorIndexOfItemType);
            }
            // plu_index, the discount numbers and discount_result are primitives and are read
            // without a null test.
            _item.plu_index = _cursor.getLong(_cursorIndexOfPluIndex);
            _item.discount_type = _cursor.getInt(_cursorIndexOfDiscountType);
            _item.discount_percent = _cursor.getDouble(_cursorIndexOfDiscountPercent);
            _item.discount_amount = _cursor.getDouble(_cursorIndexOfDiscountAmount);
            _item.discount_result = _cursor.getLong(_cursorIndexOfDiscountResult);
            _item.discount_index = _cursor.getString(_cursorIndexOfDiscountIndex);
            _item.discount_name = _cursor.getString(_cursorIndexOfDiscountName);
            _item.promotion_granted = _cursor.getString(_cursorIndexOfPromotionGranted);
            _item.registered_discount = _cursor.getString(_cursorIndexOfRegisteredDiscount);
            // link_index, promotion_id and promotion_index are nullable Integers and each follows
            // the same isNull pattern.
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
            // sale_date is set last; every column of the table has now been copied into the
            // Invoice.
            _item.sale_date = _cursor.getString(_cursorIndexOfSaleDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run; the statement must remain usable for the
          // next run of the LiveData.
          _cursor.close();
        }
      }

      // The bound statement lives as long as this Callable, because the LiveData may run it many
      // times; it goes back to Room's pool only when the Callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Rows of receipts whose sale_date lies in the range are grouped by item_name. Each group's
  // quantity is the sum of its quantities and its price is the sum of its values: two "Milk" rows
  // with quantity 1, value 3.5 and quantity 2, value 7.0 become one row with quantity 3.0 and
  // price 10.5.
  @Override
  public LiveData<List<Receipts>> getReceiptsByDate(final String date_from, final String date_to) {
    // BETWEEN includes both bounds and, with text arguments, compares as strings character by
    // character. In these grouped selects the price column is sum(value), not a per-unit price.
    // Columns such as id, header_no and sum_to_pay are not aggregated, so SQLite takes them from
    // one row of each group.
    final String _sql = "select id,plu_index,discount_type,discount_percent,discount_amount,discount_result,value,sum_to_pay,sum(quantity) as quantity, sum(value) as price, item_name,header_no, quantity_precission, payment_type from receipts  where sale_date between ? and ? group by item_name";
    // Two parameters, bound below in the order the ? marks appear: the lower bound first, then the
    // upper bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null bound is sent as SQL NULL; BETWEEN with NULL is never true, so the query then returns
    // no rows. The same holds for date_to.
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
    // The LiveData watches the receipts table, so any write to receipts re-runs this grouped query
    // with the same two bounds.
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
          // The quantity and price indexes point at the sum(quantity) and sum(value) aliases, not
          // at the table's own quantity and value columns.
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "item_name");
          final int _cursorIndexOfHeaderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "header_no");
          final int _cursorIndexOfQuantityPrecission = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity_precission");
          final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
          // A range with no matching rows gives an empty list.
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
            // The query does not select id_sale_details_item, item_bar_code or tax_rate, so null
            // is passed for them; the grouped quantity and price go into the quantity and price
            // positions.
            _item = new Receipts(_tmpId,null,_tmpItem_name,null,_tmpQuantity,_tmpPrice,null,_tmpSum_to_pay,_tmpHeader_no,_tmpValue,_tmpQuantity_precission,_tmpPayment_type);
            // Only the discount fields and plu_index are set after construction; the other fields
            // Receipts may have are not selected here and keep the values the constructor leaves.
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

      // As in getInvoices, the bound statement and its two string bounds live for the life of this
      // Callable and are released only when it is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reads every receipts row at once on the calling thread, with no grouping and no ordering,
  // mapping all 27 columns the same way getInvoices maps invoices.
  @Override
  public List<Receipts> getReceiptsAll() {
    final String _sql = "SELECT * FROM receipts";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Done before the query so a blocking read from inside a suspending transaction fails at once.
    __db.assertNotSuspendingTransaction();
    // The false argument means the query is not run under a cancellation signal, and the null
    // means none is passed.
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
      // The list is sized from the row count; an empty table returns an empty list.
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
        // Unlike the grouped queries, every constructor value comes from the row itself, including
        // id_sale_details_item, item_bar_code and tax_rate.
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
        // sale_date is copied as stored, so callers see the same text the range queries compare
        // against.
        _item.sale_date = _cursor.getString(_cursorIndexOfSaleDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and statement are both freed on every path, including when a column lookup throws;
      // the statement cannot be reused after release.
      _cursor.close();
      _statement.release();
    }
  }

  // Same grouping and range filter as getReceiptsByDate, but it runs at once, returns a plain
  // list, and does not select quantity_precission.
  @Override
  public List<Receipts> getReceiptsByDate2(final String date_from, final String date_to) {
    // The select list has no quantity_precission, and no ORDER BY, so the order of groups is not
    // set by the SQL.
    final String _sql = "select id,plu_index,discount_type,discount_percent,discount_amount,discount_result,value,sum_to_pay,sum(quantity) as quantity, sum(value) as price, item_name,header_no, payment_type from receipts  where sale_date between ? and ? group by item_name";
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
    // Bounds are bound before this check and the query; a null bound again yields an empty list.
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
      // payment_type is still read, so grouped results keep one payment type per item taken from
      // one row of the group.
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
        // null is passed for quantity_precission, the eleventh argument, because the query has no
        // such column; this is the only grouped reader that does so.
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

  // Grouped totals per item_name for the range, sorted descending by sale_date.
  @Override
  public List<Receipts> getReceiptsByDate2Desc(final String date_from, final String date_to) {
    // ORDER BY sale_date uses the table column, which is not in the select list; in a grouped
    // query its value for each group comes from one of the group's rows. COLLATE LOCALIZED sorts
    // that text with Android's locale-aware collation.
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
    // A null bound for either end gives an empty list, the same as in the other range readers.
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
        // Same mapping as getReceiptsByDate, with quantity_precission taken from the row and nulls
        // for the unselected columns.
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

  // Despite the parameter names, filters on sale_date like the other readers; the SQL matches
  // getReceiptsByDate but runs at once and returns a plain list.
  @Override
  public List<Receipts> getReceiptsByName(final String date_from, final String date_to) {
    // No ORDER BY, so the order of the grouped rows is not fixed by the SQL.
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
        // Constructor argument order matches getReceiptsByDate, so quantity and price again carry
        // the grouped sums.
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

  // Grouped totals per item_name, sorted by item name in descending order.
  @Override
  public List<Receipts> getReceiptsByNameDesc(final String date_from, final String date_to) {
    // COLLATE LOCALIZED compares item names with locale-aware rules rather than raw byte order, so
    // accented names sort beside their plain letters.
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
    // The range is bound before the assertion and query; a reversed range where date_from sorts
    // after date_to matches no rows.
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
        // Each row becomes one Receipts with summed quantity and price; the descending sort is
        // already applied by SQLite.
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

  // Grouped totals sorted ascending by quantity. SQLite resolves a bare ORDER BY name to a result
  // column alias first, so this sorts by the summed quantity: groups with totals 3 for "Milk" and
  // 5 for "Bread" come out Milk, then Bread.
  @Override
  public List<Receipts> getReceiptsByQuantity(final String date_from, final String date_to) {
    // The alias "quantity" shadows the table column of the same name, which is what makes the
    // ORDER BY use sum(quantity).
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
    // Same binding, assertion and query flow as the other synchronous range readers.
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
        // The summed quantity read above is the same value the rows were sorted by.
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

  // Grouped totals sorted by summed quantity, largest first.
  @Override
  public List<Receipts> getReceiptsByQuantityDesc(final String date_from, final String date_to) {
    // quantity here is again the sum(quantity) alias; a collation changes only how text values
    // compare, so numeric sums still sort by size: totals 5 and 3 come out 5, then 3.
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
    // A null bound makes BETWEEN unknown for every row, so the result list is empty.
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
        // Mapping is the same as the other grouped readers; only the row order differs.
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

  // Grouped totals sorted ascending by price, which here is the alias for sum(value), not a unit
  // price: groups with totals 10.5 and 4.0 come out 4.0 first.
  @Override
  public List<Receipts> getReceiptsByPrice(final String date_from, final String date_to) {
    // price resolves to the sum(value) alias because SQLite prefers result column names in ORDER
    // BY.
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
    // The two bounds are bound and checked exactly as in the other range readers before the query
    // runs.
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
        // price in the object is the summed value the rows were sorted by.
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

  // Grouped totals sorted by summed value, largest first.
  @Override
  public List<Receipts> getReceiptsByPriceDesc(final String date_from, final String date_to) {
    // The collation has no effect on numeric sums, so the order is by size: totals 10.5 and 4.0
    // come out 10.5, then 4.0.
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
    // The check and query follow the binding, as in every synchronous reader here.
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
        // Mapping matches the other grouped readers; the descending order comes from SQLite.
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

  // Adds value over every receipts row whose sale_date lies in the range, whatever its
  // payment_type. With rows of value 10 at payment_type 0 and 5 at payment_type 1, it returns 15.
  @Override
  public double getSaleSum(final String date_from, final String date_to) {
    // An aggregate without GROUP BY always yields exactly one row, so the ORDER BY does not change
    // the result. When no row matches, that row holds SUM's NULL.
    final String _sql = "SELECT SUM(value) FROM receipts where sale_date between ? and ? order by sale_date";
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
    // Checked before the query, as in every synchronous reader here.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final double _result;
      // moveToFirst succeeds for the single aggregate row; the 0 branch is used only if the cursor
      // has no row at all.
      if(_cursor.moveToFirst()) {
        // Column 0 is the SUM; when no row matched the SUM is NULL, and the double returned is
        // whatever getDouble yields for NULL.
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

  // Same sum as getSaleSum but only for rows with payment_type 0; with the rows from the
  // getSaleSum example it returns 10.
  @Override
  public double getCashSum(final String date_from, final String date_to) {
    // payment_type=0 is added to the range test, so rows with any other payment_type are counted
    // only by getSaleSum.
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
      // One aggregate row is expected; 0 is the fallback when the cursor is empty.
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

  // Same sum restricted to payment_type 1; with the getSaleSum example rows it returns 5. Together
  // with getCashSum it equals getSaleSum only when every row in the range has payment_type 0 or 1.
  @Override
  public double getCardSum(final String date_from, final String date_to) {
    // Apart from the payment_type value this SQL matches getCashSum, including the ORDER BY, which
    // does not change a one-row result.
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
      // As in the other sums, the single aggregate row is read from column 0, with 0 as the value
      // if the cursor is empty.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getDouble(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor and statement are freed on every path, as in the other synchronous readers.
      _cursor.close();
      _statement.release();
    }
  }
}
