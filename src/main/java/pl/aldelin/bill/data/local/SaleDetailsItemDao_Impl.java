/*
 * Stores and reads sale line items in the sale_details_item table of a Room database, implementing
 * SaleDetailsItemDao. Writes go through one adapter that inserts or replaces a whole row, one that
 * updates a row matched by id_sale_details_item, and two shared delete statements; each write
 * method opens its own transaction around the work. Reads come in three forms: a LiveData list
 * that reruns its query when the table changes, a count of rows whose item_name is not NULL, and
 * the total of sum_to_pay. The only state is the database handle and the adapters built once in
 * the constructor, which every call reuses.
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

import pl.aldelin.bill.data.SaleDetailsItem;

/**
 * Each method starts with a check against being called from inside a suspending transaction, then
 * either runs a write inside a transaction or runs a one-shot query.
 */
public final class SaleDetailsItemDao_Impl implements SaleDetailsItemDao {
  /**
   * Shared by every adapter, statement and query below; all transactions and invalidation tracking
   * go through it.
   */
  private final RoomDatabase __db;

  /**
   * Turns a SaleDetailsItem into the 26 bound parameters of the insert statement.
   */
  private final EntityInsertionAdapter<SaleDetailsItem> __insertionAdapterOfSaleDetailsItem;

  /**
   * Binds the same 26 columns as the insert adapter plus a 27th parameter that selects the row to
   * update.
   */
  private final EntityDeletionOrUpdateAdapter<SaleDetailsItem> __updateAdapterOfSaleDetailsItem;

  /**
   * Reusable statement with no parameters that empties the table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteItem;

  /**
   * Reusable statement with one parameter, the id of the row to delete.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSaleDetailsItem;

  /**
   * Builds the four statement holders once, so later calls only bind values and execute.
   */
  public SaleDetailsItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSaleDetailsItem = new EntityInsertionAdapter<SaleDetailsItem>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that conflicts on a unique or primary key is replaced by the new
        // values instead of making the insert fail.
        return "INSERT OR REPLACE INTO `sale_details_item` (`id_sale_details_item`,`item_name`,`item_bar_code`,`item_type`,`plu_index`,`quantity`,`quantity_precission`,`discount_type`,`discount_percent`,`price`,`discount_amount`,`discount_result`,`discount_index`,`discount_name`,`tax_rate`,`promotion_granted`,`value`,`sum_to_pay`,`registered_discount`,`link_index`,`descryption`,`promotion_id`,`promotion_index`,`user_price`,`unit`,`user_count`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SaleDetailsItem value) {
        if (value.getId_sale_details_item() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId_sale_details_item());
        }
        if (value.getItem_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getItem_name());
        }
        if (value.getItem_bar_code() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getItem_bar_code());
        }
        if (value.item_type == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.item_type);
        }
        // plu_index, quantity, the discount numbers, price, value, sum_to_pay, user_price and
        // user_count are read as primitives, so they are bound without a null check.
        stmt.bindLong(5, value.plu_index);
        stmt.bindDouble(6, value.getQuantity());
        if (value.quantity_precission == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.quantity_precission);
        }
        stmt.bindLong(8, value.discount_type);
        stmt.bindDouble(9, value.discount_percent);
        stmt.bindDouble(10, value.getPrice());
        stmt.bindDouble(11, value.discount_amount);
        stmt.bindLong(12, value.discount_result);
        if (value.discount_index == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.discount_index);
        }
        if (value.discount_name == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.discount_name);
        }
        if (value.getTax_rate() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTax_rate());
        }
        if (value.promotion_granted == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.promotion_granted);
        }
        stmt.bindDouble(17, value.value);
        stmt.bindDouble(18, value.getSum_to_pay());
        if (value.registered_discount == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.registered_discount);
        }
        if (value.link_index == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.link_index);
        }
        if (value.descryption == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.descryption);
        }
        if (value.promotion_id == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.promotion_id);
        }
        if (value.promotion_index == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.promotion_index);
        }
        stmt.bindDouble(24, value.getUser_price());
        if (value.getUnit() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getUnit());
        }
        stmt.bindDouble(26, value.getUser_count());
      }
    };
    this.__updateAdapterOfSaleDetailsItem = new EntityDeletionOrUpdateAdapter<SaleDetailsItem>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT stops the statement on a constraint conflict and undoes its changes. The SET
        // list repeats the insert's column order, and the last placeholder belongs to the WHERE
        // clause.
        return "UPDATE OR ABORT `sale_details_item` SET `id_sale_details_item` = ?,`item_name` = ?,`item_bar_code` = ?,`item_type` = ?,`plu_index` = ?,`quantity` = ?,`quantity_precission` = ?,`discount_type` = ?,`discount_percent` = ?,`price` = ?,`discount_amount` = ?,`discount_result` = ?,`discount_index` = ?,`discount_name` = ?,`tax_rate` = ?,`promotion_granted` = ?,`value` = ?,`sum_to_pay` = ?,`registered_discount` = ?,`link_index` = ?,`descryption` = ?,`promotion_id` = ?,`promotion_index` = ?,`user_price` = ?,`unit` = ?,`user_count` = ? WHERE `id_sale_details_item` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SaleDetailsItem value) {
        if (value.getId_sale_details_item() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId_sale_details_item());
        }
        if (value.getItem_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getItem_name());
        }
        if (value.getItem_bar_code() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getItem_bar_code());
        }
        if (value.item_type == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.item_type);
        }
        stmt.bindLong(5, value.plu_index);
        stmt.bindDouble(6, value.getQuantity());
        if (value.quantity_precission == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.quantity_precission);
        }
        stmt.bindLong(8, value.discount_type);
        stmt.bindDouble(9, value.discount_percent);
        stmt.bindDouble(10, value.getPrice());
        stmt.bindDouble(11, value.discount_amount);
        stmt.bindLong(12, value.discount_result);
        if (value.discount_index == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.discount_index);
        }
        if (value.discount_name == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.discount_name);
        }
        if (value.getTax_rate() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTax_rate());
        }
        if (value.promotion_granted == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.promotion_granted);
        }
        stmt.bindDouble(17, value.value);
        stmt.bindDouble(18, value.getSum_to_pay());
        if (value.registered_discount == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.registered_discount);
        }
        if (value.link_index == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.link_index);
        }
        if (value.descryption == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.descryption);
        }
        if (value.promotion_id == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.promotion_id);
        }
        if (value.promotion_index == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.promotion_index);
        }
        stmt.bindDouble(24, value.getUser_price());
        if (value.getUnit() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getUnit());
        }
        stmt.bindDouble(26, value.getUser_count());
        // Parameter 27 is the WHERE key. For an item with id 7, positions 1 and 27 are both 7, so
        // the row with id 7 is rewritten. If the id is null, the condition becomes `= NULL`, which
        // matches no row in SQL, and the update changes nothing.
        if (value.getId_sale_details_item() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getId_sale_details_item());
        }
      }
    };
    // Has no WHERE clause, so executing it removes every row of the table.
    this.__preparedStmtOfDeleteItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sale_details_item";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSaleDetailsItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sale_details_item WHERE id_sale_details_item = ?";
        return _query;
      }
    };
  }

  /**
   * Adds the item as a new row, or replaces an existing row it conflicts with. The change is
   * committed when the method returns.
   */
  @Override
  public void insertItem(final SaleDetailsItem sale_details_item) {
    // Room throws here if the call comes from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSaleDetailsItem.insert(sale_details_item);
      // Reached only if the insert did not throw. Without this call, endTransaction rolls the
      // insert back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure, so the transaction is always closed, and committed only if
      // it was marked successful.
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows the update changed. It is 0 when no row has the item's id, or when
   * that id is null.
   */
  @Override
  public int updateItem(final SaleDetailsItem saleDetailsItem) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle binds the item and executes the update, returning the count of changed rows. For
      // example, it returns 1 when a row with the id exists.
      _total +=__updateAdapterOfSaleDetailsItem.handle(saleDetailsItem);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Clears the whole table and returns how many rows were removed. On an empty table it returns 0.
   */
  @Override
  public int deleteItem() {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement. It must be handed back with release in the finally
    // block so the next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteItem.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, on both the success and the failure path.
      __preparedStmtOfDeleteItem.release(_stmt);
    }
  }

  /**
   * Deletes the row whose id matches and returns the number removed: 1 for an existing id, 0
   * otherwise. A null id binds NULL, and since `= NULL` matches no row, nothing is deleted.
   */
  @Override
  public int deleteSaleDetailsItem(final Integer id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSaleDetailsItem.acquire();
    // The query has a single placeholder, so the id always goes to position 1.
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSaleDetailsItem.release(_stmt);
    }
  }

  /**
   * Returns a LiveData that reloads the full table whenever Room's invalidation tracker reports a
   * write to sale_details_item, as long as it is observed. Each reload builds a new list.
   */
  @Override
  public LiveData<List<SaleDetailsItem>> getItems() {
    final String _sql = "SELECT * FROM sale_details_item";
    // Acquired once and reused by every rerun of the callable below. For this reason it is
    // released in finalize rather than after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Registers the table name for invalidation. The false flag means the query does not run
    // inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"sale_details_item"}, false, new Callable<List<SaleDetailsItem>>() {
      @Override
      public List<SaleDetailsItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per run, before the loop. getColumnIndexOrThrow
          // throws if a column is missing from the result.
          final int _cursorIndexOfIdSaleDetailsItem = CursorUtil.getColumnIndexOrThrow(_cursor, "id_sale_details_item");
          final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "item_name");
          final int _cursorIndexOfItemBarCode = CursorUtil.getColumnIndexOrThrow(_cursor, "item_bar_code");
          final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "item_type");
          final int _cursorIndexOfPluIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "plu_index");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfQuantityPrecission = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity_precission");
          final int _cursorIndexOfDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_type");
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
          final int _cursorIndexOfUserPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "user_price");
          final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
          final int _cursorIndexOfUserCount = CursorUtil.getColumnIndexOrThrow(_cursor, "user_count");
          // Sized to the cursor's row count, so adding rows does not grow the list.
          final List<SaleDetailsItem> _result = new ArrayList<SaleDetailsItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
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
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            final String _tmpTax_rate;
            _tmpTax_rate = _cursor.getString(_cursorIndexOfTaxRate);
            final double _tmpSum_to_pay;
            _tmpSum_to_pay = _cursor.getDouble(_cursorIndexOfSumToPay);
            final double _tmpUser_price;
            _tmpUser_price = _cursor.getDouble(_cursorIndexOfUserPrice);
            final String _tmpUnit;
            _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
            final double _tmpUser_count;
            _tmpUser_count = _cursor.getDouble(_cursorIndexOfUserCount);
            // Only ten columns go through the constructor, and in constructor order (user_count
            // before unit) rather than column order. The remaining columns are assigned to public
            // fields afterwards.
            final SaleDetailsItem _item = new SaleDetailsItem(_tmpId_sale_details_item,_tmpItem_name,_tmpItem_bar_code,_tmpQuantity,_tmpPrice,_tmpTax_rate,_tmpSum_to_pay,_tmpUser_price,_tmpUser_count,_tmpUnit);
            // item_type, link_index, promotion_id and promotion_index are boxed, so a NULL column
            // keeps them null instead of reading 0.
            if (_cursor.isNull(_cursorIndexOfItemType)) {
              _item.item_type = null;
            } else {
              _item.item_type = _cursor.getInt(_cursorIndexOfItemType);
            }
            _item.plu_index = _cursor.getLong(_cursorIndexOfPluIndex);
            _item.quantity_precission = _cursor.getString(_cursorIndexOfQuantityPrecission);
            _item.discount_type = _cursor.getInt(_cursorIndexOfDiscountType);
            _item.discount_percent = _cursor.getDouble(_cursorIndexOfDiscountPercent);
            _item.discount_amount = _cursor.getDouble(_cursorIndexOfDiscountAmount);
            _item.discount_result = _cursor.getLong(_cursorIndexOfDiscountResult);
            _item.discount_index = _cursor.getString(_cursorIndexOfDiscountIndex);
            _item.discount_name = _cursor.getString(_cursorIndexOfDiscountName);
            _item.promotion_granted = _cursor.getString(_cursorIndexOfPromotionGranted);
            _item.value = _cursor.getDouble(_cursorIndexOfValue);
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
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor on every run, even when reading a row throws, while the statement
          // stays available for the next run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Runs on the calling thread and returns how many rows have a non-NULL item_name. It returns
   * null only if no result row comes back or the count is NULL.
   */
  @Override
  public Integer getRowCount() {
    // COUNT(item_name) skips NULL names. For example, three rows with one NULL item_name give 2,
    // not 3.
    final String _sql = "SELECT COUNT(item_name) FROM sale_details_item";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // An aggregate query without GROUP BY returns one row, so this branch is taken even for an
      // empty table, giving 0.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released after each call, because this query is not reused as the
      // LiveData one is.
      _statement.release();
    }
  }

  /**
   * Returns the total of sum_to_pay over all rows. For example, rows with 10.5 and 4.5 give 15.0.
   */
  @Override
  public double getSaleSume() {
    // SUM over an empty table yields a single NULL row rather than no row, so the value comes from
    // getDouble on that NULL.
    final String _sql = "SELECT SUM(sum_to_pay) FROM sale_details_item";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final double _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getDouble(0);
      } else {
        // Used only if the cursor has no first row.
        _result = 0.0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
