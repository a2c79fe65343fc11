/*
 * Implements the app's Room database on SQLite. createOpenHelper sets up a RoomOpenHelper delegate
 * at schema version 5 that creates nine tables, drops them on a destructive migration, and checks
 * each table's live shape against the expected columns and indices whenever the file is opened.
 * onOpen keeps the opened database and starts the invalidation tracker, which watches the nine
 * table names listed in createInvalidationTracker. clearAllTables empties all nine tables in one
 * transaction and then compacts the file. Each DAO getter builds its implementation lazily, once
 * per database instance, and passes this object so every DAO shares the same open helper and
 * tracker.
 */
package pl.aldelin.bill.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Three descriptions of the schema live in this class: the CREATE statements, the expected
 * TableInfo values in onValidateSchema, and the table list given to the invalidation tracker. They
 * must name the same tables and columns. If one changes without the others, opening fails with an
 * Expected/Found message, or observers of a table that isn't listed are never notified.
 */
@SuppressWarnings("unchecked")
public final class ECRDatabase_Impl extends ECRDatabase {
  /**
   * Each DAO field is volatile because its getter reads it without taking the lock. With volatile,
   * a thread that sees a non-null reference also sees the fully constructed DAO. The field stays
   * null until its getter is first called.
   */
  private volatile FunctionKeysDao _functionKeysDao;

  private volatile UsersDao _usersDao;

  private volatile SaleDetailsItemDao _saleDetailsItemDao;

  private volatile PluDao _pluDao;

  private volatile ReceiptsDao _receiptsDao;

  private volatile InvoicesDao _invoicesDao;

  private volatile HeaderReceiptsDao _headerReceiptsDao;

  private volatile HeaderInvoicesDao _headerInvoicesDao;

  /**
   * Like the other DAO fields, it is assigned at most once, under the lock on this instance, and
   * is never reset in this class. DAOs handed out earlier stay valid after clearAllTables.
   */
  private volatile ConfigurationDao _configurationDao;

  /**
   * RoomDatabase calls this while it initialises from the builder's configuration. It wraps the
   * creation, migration and validation logic in a callback, then lets the configured factory build
   * the SupportSQLiteOpenHelper that owns the file.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 5 is the schema version. RoomOpenHelper compares it with the version stored in the file
    // to choose between onCreate, a migration path, or dropAllTables followed by createAllTables.
    // The two strings after the delegate are the identity hash and a legacy hash, which
    // RoomOpenHelper checks against room_master_table when the file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      // Runs on a fresh file and again after a destructive drop. IF NOT EXISTS turns each
      // statement into a no-op for a table or index that is already present. No column declares a
      // DEFAULT, so every insert must supply each NOT NULL column.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only id_function_key, name, id_function, position_x and position_y are NOT NULL. The
        // remaining six columns accept null, which matches the false notNull flags given for them
        // in onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `function_keys` (`id_function_key` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `id_function` INTEGER NOT NULL, `position_x` INTEGER NOT NULL, `position_y` INTEGER NOT NULL, `color` TEXT, `ean` TEXT, `isPlu` INTEGER, `image` TEXT, `price` REAL, `quantity` REAL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `password` TEXT, `role` TEXT, `status` TEXT)");
        // The key column is named index, which is an SQL keyword, so every statement that touches
        // it must keep it in backticks as this one does. Besides index, only name, price and ptu
        // are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `plu` (`index` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ean` TEXT, `short_key` TEXT, `short_key2` TEXT, `name` TEXT NOT NULL, `price` REAL NOT NULL, `ptu` TEXT NOT NULL, `type` INTEGER, `halo` INTEGER, `price_option` INTEGER, `unit` TEXT, `precission` INTEGER, `department` INTEGER, `pack` TEXT, `decrease` INTEGER, `warehouse_count` INTEGER)");
        // ean_index is UNIQUE over ean, name and index together. SQLite treats NULLs as distinct
        // in a unique index, so rows whose ean is null never collide on it.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `ean_index` ON `plu` (`ean`, `name`, `index`)");
        // Compared with receipts and invoices, this table adds user_price, unit and user_count and
        // has no payment_type, sale_date or header_no. It also requires item_name, item_bar_code
        // and tax_rate, which those two tables leave nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sale_details_item` (`id_sale_details_item` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `item_name` TEXT NOT NULL, `item_bar_code` TEXT NOT NULL, `item_type` INTEGER, `plu_index` INTEGER NOT NULL, `quantity` REAL NOT NULL, `quantity_precission` TEXT, `discount_type` INTEGER NOT NULL, `discount_percent` REAL NOT NULL, `price` REAL NOT NULL, `discount_amount` REAL NOT NULL, `discount_result` INTEGER NOT NULL, `discount_index` TEXT, `discount_name` TEXT, `tax_rate` TEXT NOT NULL, `promotion_granted` TEXT, `value` REAL NOT NULL, `sum_to_pay` REAL NOT NULL, `registered_discount` TEXT, `link_index` INTEGER, `descryption` TEXT, `promotion_id` INTEGER, `promotion_index` INTEGER, `user_price` REAL NOT NULL, `unit` TEXT NOT NULL, `user_count` REAL NOT NULL)");
        // Holds the same line-item columns as sale_details_item plus payment_type, sale_date and
        // header_no, with its own id as the key. id_sale_details_item is a plain nullable column
        // with no foreign key, so deleting a sale_details_item row leaves receipts rows untouched.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `receipts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_sale_details_item` INTEGER, `item_name` TEXT, `item_bar_code` TEXT, `item_type` INTEGER, `plu_index` INTEGER NOT NULL, `quantity` REAL NOT NULL, `quantity_precission` TEXT, `discount_type` INTEGER NOT NULL, `payment_type` INTEGER NOT NULL, `discount_percent` REAL NOT NULL, `price` REAL NOT NULL, `discount_amount` REAL NOT NULL, `discount_result` INTEGER NOT NULL, `discount_index` TEXT, `discount_name` TEXT, `tax_rate` TEXT, `promotion_granted` TEXT, `value` REAL NOT NULL, `sum_to_pay` REAL NOT NULL, `registered_discount` TEXT, `link_index` INTEGER, `descryption` TEXT, `promotion_id` INTEGER, `promotion_index` INTEGER, `sale_date` TEXT, `header_no` TEXT)");
        // SQLite keeps a single namespace of index names per database. That is why the four
        // indices on sale_date are named date, sale_date, sale_date2 and date2 rather than sharing
        // one name.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `date` ON `receipts` (`sale_date`)");
        // Has the same columns as invoices_header except that invoices_header also carries
        // invoice_no, giving eleven columns against twelve. Its index reuses the column name
        // sale_date, which is legal because index and column names live in separate namespaces.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `receipts_header` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `quantity` REAL NOT NULL, `discount_type` INTEGER NOT NULL, `payment_type` INTEGER NOT NULL, `discount_percent` REAL NOT NULL, `price` REAL NOT NULL, `discount_amount` REAL NOT NULL, `discount_name` TEXT, `sum_to_pay` REAL NOT NULL, `sale_date` TEXT, `receipt_no` TEXT)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `sale_date` ON `receipts_header` (`sale_date`)");
        // Every column except id is nullable, so a row may hold null for any setting. invoice_no
        // here is INTEGER, while invoices_header stores its invoice_no as TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `configuration` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `panel_row` INTEGER, `refresh_panel` INTEGER, `eft_active` INTEGER, `ecr_no` TEXT, `bank_no` TEXT, `invoice_no_year` INTEGER, `invoice_no` INTEGER, `unique_no` TEXT, `printer_ip` TEXT, `printer_port` INTEGER, `change_theme` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `invoices_header` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `quantity` REAL NOT NULL, `invoice_no` TEXT, `discount_type` INTEGER NOT NULL, `payment_type` INTEGER NOT NULL, `discount_percent` REAL NOT NULL, `price` REAL NOT NULL, `discount_amount` REAL NOT NULL, `discount_name` TEXT, `sum_to_pay` REAL NOT NULL, `sale_date` TEXT, `receipt_no` TEXT)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `sale_date2` ON `invoices_header` (`sale_date`)");
        // Identical to receipts column for column, including types and nullability. Its own
        // non-unique index date2 covers sale_date.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `invoices` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_sale_details_item` INTEGER, `item_name` TEXT, `item_bar_code` TEXT, `item_type` INTEGER, `plu_index` INTEGER NOT NULL, `quantity` REAL NOT NULL, `quantity_precission` TEXT, `discount_type` INTEGER NOT NULL, `payment_type` INTEGER NOT NULL, `discount_percent` REAL NOT NULL, `price` REAL NOT NULL, `discount_amount` REAL NOT NULL, `discount_result` INTEGER NOT NULL, `discount_index` TEXT, `discount_name` TEXT, `tax_rate` TEXT, `promotion_granted` TEXT, `value` REAL NOT NULL, `sum_to_pay` REAL NOT NULL, `registered_discount` TEXT, `link_index` INTEGER, `descryption` TEXT, `promotion_id` INTEGER, `promotion_index` INTEGER, `sale_date` TEXT, `header_no` TEXT)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `date2` ON `invoices` (`sale_date`)");
        // room_master_table is created here but is neither dropped in dropAllTables nor emptied in
        // clearAllTables, so its identity row survives both.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed primary key keeps exactly one row. Running this again after
        // a destructive drop overwrites that row instead of adding a second one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3bb6ba38ada28184e70100c05e7d1997')");
      }

      // RoomOpenHelper uses this when it falls back to a destructive migration and then calls
      // createAllTables. No table declares foreign keys, so the order of the drops does not
      // matter. Registered callbacks are told only after all nine drops have run.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `function_keys`");
        _db.execSQL("DROP TABLE IF EXISTS `users`");
        _db.execSQL("DROP TABLE IF EXISTS `plu`");
        _db.execSQL("DROP TABLE IF EXISTS `sale_details_item`");
        _db.execSQL("DROP TABLE IF EXISTS `receipts`");
        _db.execSQL("DROP TABLE IF EXISTS `receipts_header`");
        _db.execSQL("DROP TABLE IF EXISTS `configuration`");
        _db.execSQL("DROP TABLE IF EXISTS `invoices_header`");
        _db.execSQL("DROP TABLE IF EXISTS `invoices`");
        // mCallbacks is null when the builder registered no callbacks, so the loop is guarded
        // rather than run over an empty list.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once, when the file is first created. Because it runs after createAllTables,
      // registered callbacks can already write into every table.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // mDatabase must be set and the tracker initialised before user callbacks run. A callback
      // that queries or observes through this database would otherwise find neither ready.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // Prepares the invalidation tracker on this connection. Until it has run, changes to the
        // tracked tables are not reported to observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any Migration. It clears Room's full-text-search sync triggers so that
      // migrations which rebuild tables are not tripped by them.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing is rebuilt after migration, because no table in this schema is a full-text table
      // whose triggers would need restoring.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // A false result makes RoomOpenHelper refuse to open the database. Tables are checked in the
      // order function_keys, users, plu, sale_details_item, receipts, receipts_header,
      // configuration, invoices_header, invoices. The method returns at the first mismatch, so the
      // message names one table even when several differ.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column gives the name, SQL type, notNull flag, position in the primary key (0 when
        // not part of it) and default value. For example, id_function_key is INTEGER, NOT NULL,
        // key position 1 and no default, which matches its PRIMARY KEY ... NOT NULL clause. The
        // map's capacity of 11 equals the column count but only sizes the map.
        final HashMap<String, TableInfo.Column> _columnsFunctionKeys = new HashMap<String, TableInfo.Column>(11);
        _columnsFunctionKeys.put("id_function_key", new TableInfo.Column("id_function_key", "INTEGER", true, 1, null, 1));
        _columnsFunctionKeys.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsFunctionKeys.put("id_function", new TableInfo.Column("id_function", "INTEGER", true, 0, null, 1));
        _columnsFunctionKeys.put("position_x", new TableInfo.Column("position_x", "INTEGER", true, 0, null, 1));
        _columnsFunctionKeys.put("position_y", new TableInfo.Column("position_y", "INTEGER", true, 0, null, 1));
        _columnsFunctionKeys.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, 1));
        _columnsFunctionKeys.put("ean", new TableInfo.Column("ean", "TEXT", false, 0, null, 1));
        _columnsFunctionKeys.put("isPlu", new TableInfo.Column("isPlu", "INTEGER", false, 0, null, 1));
        _columnsFunctionKeys.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        _columnsFunctionKeys.put("price", new TableInfo.Column("price", "REAL", false, 0, null, 1));
        _columnsFunctionKeys.put("quantity", new TableInfo.Column("quantity", "REAL", false, 0, null, 1));
        // These sets are empty rather than null, so they are compared. The live table must then
        // have no foreign keys and no indices either, and an index added to function_keys only in
        // SQL would fail validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysFunctionKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFunctionKeys = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFunctionKeys = new TableInfo("function_keys", _columnsFunctionKeys, _foreignKeysFunctionKeys, _indicesFunctionKeys);
        // TableInfo.read describes the live table from the file, and equals compares its columns,
        // foreign keys and indices with the expected ones. A table missing from the file produces
        // a description with no columns, so the comparison fails.
        final TableInfo _existingFunctionKeys = TableInfo.read(_db, "function_keys");
        if (! _infoFunctionKeys.equals(_existingFunctionKeys)) {
          // The message starts with the table and entity class, then prints the expected and found
          // descriptions one after the other, so differing flags such as notNull can be spotted
          // side by side.
          return new RoomOpenHelper.ValidationResult(false, "function_keys(pl.aldelin.bill.data.FunctionKey).\n"
                  + " Expected:\n" + _infoFunctionKeys + "\n"
                  + " Found:\n" + _existingFunctionKeys);
        }
        // Only id and name are required. password, role and status may be null in both the CREATE
        // statement and here.
        final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(5);
        _columnsUsers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsUsers.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsUsers.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, 1));
        _columnsUsers.put("role", new TableInfo.Column("role", "TEXT", false, 0, null, 1));
        _columnsUsers.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final TableInfo _existingUsers = TableInfo.read(_db, "users");
        if (! _infoUsers.equals(_existingUsers)) {
          return new RoomOpenHelper.ValidationResult(false, "users(pl.aldelin.bill.data.Users).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        // Sixteen columns. Besides the key index, name, price and ptu carry notNull true, matching
        // the NOT NULL clauses in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsPlu = new HashMap<String, TableInfo.Column>(16);
        _columnsPlu.put("index", new TableInfo.Column("index", "INTEGER", true, 1, null, 1));
        _columnsPlu.put("ean", new TableInfo.Column("ean", "TEXT", false, 0, null, 1));
        _columnsPlu.put("short_key", new TableInfo.Column("short_key", "TEXT", false, 0, null, 1));
        _columnsPlu.put("short_key2", new TableInfo.Column("short_key2", "TEXT", false, 0, null, 1));
        _columnsPlu.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsPlu.put("price", new TableInfo.Column("price", "REAL", true, 0, null, 1));
        _columnsPlu.put("ptu", new TableInfo.Column("ptu", "TEXT", true, 0, null, 1));
        _columnsPlu.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, 1));
        _columnsPlu.put("halo", new TableInfo.Column("halo", "INTEGER", false, 0, null, 1));
        _columnsPlu.put("price_option", new TableInfo.Column("price_option", "INTEGER", false, 0, null, 1));
        _columnsPlu.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, 1));
        _columnsPlu.put("precission", new TableInfo.Column("precission", "INTEGER", false, 0, null, 1));
        _columnsPlu.put("department", new TableInfo.Column("department", "INTEGER", false, 0, null, 1));
        _columnsPlu.put("pack", new TableInfo.Column("pack", "TEXT", false, 0, null, 1));
        _columnsPlu.put("decrease", new TableInfo.Column("decrease", "INTEGER", false, 0, null, 1));
        _columnsPlu.put("warehouse_count", new TableInfo.Column("warehouse_count", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlu = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlu = new HashSet<TableInfo.Index>(1);
        // The expected index is unique, and its column list is compared in order: ean, name,
        // index. Reordering the columns in the CREATE INDEX statement would fail validation even
        // though the same columns are covered.
        _indicesPlu.add(new TableInfo.Index("ean_index", true, Arrays.asList("ean","name","index")));
        final TableInfo _infoPlu = new TableInfo("plu", _columnsPlu, _foreignKeysPlu, _indicesPlu);
        final TableInfo _existingPlu = TableInfo.read(_db, "plu");
        if (! _infoPlu.equals(_existingPlu)) {
          return new RoomOpenHelper.ValidationResult(false, "plu(pl.aldelin.bill.data.Plu).\n"
                  + " Expected:\n" + _infoPlu + "\n"
                  + " Found:\n" + _existingPlu);
        }
        // Twenty-six columns, sixteen of them NOT NULL, including user_price, unit and user_count
        // at the end.
        final HashMap<String, TableInfo.Column> _columnsSaleDetailsItem = new HashMap<String, TableInfo.Column>(26);
        _columnsSaleDetailsItem.put("id_sale_details_item", new TableInfo.Column("id_sale_details_item", "INTEGER", true, 1, null, 1));
        _columnsSaleDetailsItem.put("item_name", new TableInfo.Column("item_name", "TEXT", true, 0, null, 1));
        _columnsSaleDetailsItem.put("item_bar_code", new TableInfo.Column("item_bar_code", "TEXT", true, 0, null, 1));
        _columnsSaleDetailsItem.put("item_type", new TableInfo.Column("item_type", "INTEGER", false, 0, null, 1));
        _columnsSaleDetailsItem.put("plu_index", new TableInfo.Column("plu_index", "INTEGER", true, 0, null, 1));
        _columnsSaleDetailsItem.put("quantity", new TableInfo.Column("quantity", "REAL", true, 0, null, 1));
        _columnsSaleDetailsItem.put("quantity_precission", new TableInfo.Column("quantity_precission", "TEXT", false, 0, null, 1));
        _columnsSaleDetailsItem.put("discount_type", new TableInfo.Column("discount_type", "INTEGER", true, 0, null, 1));
        _columnsSaleDetailsItem.put("discount_percent", new TableInfo.Column("discount_percent", "REAL", true, 0, null, 1));
        _columnsSaleDetailsItem.put("price", new TableInfo.Column("price", "REAL", true, 0, null, 1));
        _columnsSaleDetailsItem.put("discount_amount", new TableInfo.Column("discount_amount", "REAL", true, 0, null, 1));
        _columnsSaleDetailsItem.put("discount_result", new TableInfo.Column("discount_result", "INTEGER", true, 0, null, 1));
        _columnsSaleDetailsItem.put("discount_index", new TableInfo.Column("discount_index", "TEXT", false, 0, null, 1));
        _columnsSaleDetailsItem.put("discount_name", new TableInfo.Column("discount_name", "TEXT", false, 0, null, 1));
        // tax_rate is required in this table but nullable in receipts and invoices. A receipts row
        // with a null tax_rate therefore can't be written back here unchanged.
        _columnsSaleDetailsItem.put("tax_rate", new TableInfo.Column("tax_rate", "TEXT", true, 0, null, 1));
        _columnsSaleDetailsItem.put("promotion_granted", new TableInfo.Column("promotion_granted", "TEXT", false, 0, null, 1));
        _columnsSaleDetailsItem.put("value", new TableInfo.Column("value", "REAL", true, 0, null, 1));
        _columnsSaleDetailsItem.put("sum_to_pay", new TableInfo.Column("sum_to_pay", "REAL", true, 0, null, 1));
        _columnsSaleDetailsItem.put("registered_discount", new TableInfo.Column("registered_discount", "TEXT", false, 0, null, 1));
        _columnsSaleDetailsItem.put("link_index", new TableInfo.Column("link_index", "INTEGER", false, 0, null, 1));
        _columnsSaleDetailsItem.put("descryption", new TableInfo.Column("descryption", "TEXT", false, 0, null, 1));
        _columnsSaleDetailsItem.put("promotion_id", new TableInfo.Column("promotion_id", "INTEGER", false, 0, null, 1));
        _columnsSaleDetailsItem.put("promotion_index", new TableInfo.Column("promotion_index", "INTEGER", false, 0, null, 1));
        _columnsSaleDetailsItem.put("user_price", new TableInfo.Column("user_price", "REAL", true, 0, null, 1));
        _columnsSaleDetailsItem.put("unit", new TableInfo.Column("unit", "TEXT", true, 0, null, 1));
        _columnsSaleDetailsItem.put("user_count", new TableInfo.Column("user_count", "REAL", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSaleDetailsItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSaleDetailsItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSaleDetailsItem = new TableInfo("sale_details_item", _columnsSaleDetailsItem, _foreignKeysSaleDetailsItem, _indicesSaleDetailsItem);
        final TableInfo _existingSaleDetailsItem = TableInfo.read(_db, "sale_details_item");
        if (! _infoSaleDetailsItem.equals(_existingSaleDetailsItem)) {
          return new RoomOpenHelper.ValidationResult(false, "sale_details_item(pl.aldelin.bill.data.SaleDetailsItem).\n"
                  + " Expected:\n" + _infoSaleDetailsItem + "\n"
                  + " Found:\n" + _existingSaleDetailsItem);
        }
        // Twenty-seven columns: the key id, then the line-item fields, ending with sale_date and
        // header_no.
        final HashMap<String, TableInfo.Column> _columnsReceipts = new HashMap<String, TableInfo.Column>(27);
        _columnsReceipts.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsReceipts.put("id_sale_details_item", new TableInfo.Column("id_sale_details_item", "INTEGER", false, 0, null, 1));
        _columnsReceipts.put("item_name", new TableInfo.Column("item_name", "TEXT", false, 0, null, 1));
        _columnsReceipts.put("item_bar_code", new TableInfo.Column("item_bar_code", "TEXT", false, 0, null, 1));
        _columnsReceipts.put("item_type", new TableInfo.Column("item_type", "INTEGER", false, 0, null, 1));
        _columnsReceipts.put("plu_index", new TableInfo.Column("plu_index", "INTEGER", true, 0, null, 1));
        _columnsReceipts.put("quantity", new TableInfo.Column("quantity", "REAL", true, 0, null, 1));
        _columnsReceipts.put("quantity_precission", new TableInfo.Column("quantity_precission", "TEXT", false, 0, null, 1));
        _columnsReceipts.put("discount_type", new TableInfo.Column("discount_type", "INTEGER", true, 0, null, 1));
        // payment_type is NOT NULL and has no default, so every insert into receipts must provide
        // it.
        _columnsReceipts.put("payment_type", new TableInfo.Column("payment_type", "INTEGER", true, 0, null, 1));
        _columnsReceipts.put("discount_percent", new TableInfo.Column("discount_percent", "REAL", true, 0, null, 1));
        _columnsReceipts.put("price", new TableInfo.Column("price", "REAL", true, 0, null, 1));
        _columnsReceipts.put("discount_amount", new TableInfo.Column("discount_amount", "REAL", true, 0, null, 1));
        _columnsReceipts.put("discount_result", new TableInfo.Column("discount_result", "INTEGER", true, 0, null, 1));
        _columnsReceipts.put("discount_index", new TableInfo.Column("discount_index", "TEXT", false, 0, null, 1));
        _columnsReceipts.put("discount_name", new TableInfo.Column("discount_name", "TEXT", false, 0, null, 1));
        _columnsReceipts.put("tax_rate", new TableInfo.Column("tax_rate", "TEXT", false, 0, null, 1));
        _columnsReceipts.put("promotion_granted", new TableInfo.Column("promotion_granted", "TEXT", false, 0, null, 1));
        _columnsReceipts.put("value", new TableInfo.Column("value", "REAL", true, 0, null, 1));
        _columnsReceipts.put("sum_to_pay", new TableInfo.Column("sum_to_pay", "REAL", true, 0, null, 1));
        _columnsReceipts.put("registered_discount", new TableInfo.Column("registered_discount", "TEXT", false, 0, null, 1));
        _columnsReceipts.put("link_index", new TableInfo.Column("link_index", "INTEGER", false, 0, null, 1));
        _columnsReceipts.put("descryption", new TableInfo.Column("descryption", "TEXT", false, 0, null, 1));
        _columnsReceipts.put("promotion_id", new TableInfo.Column("promotion_id", "INTEGER", false, 0, null, 1));
        _columnsReceipts.put("promotion_index", new TableInfo.Column("promotion_index", "INTEGER", false, 0, null, 1));
        _columnsReceipts.put("sale_date", new TableInfo.Column("sale_date", "TEXT", false, 0, null, 1));
        _columnsReceipts.put("header_no", new TableInfo.Column("header_no", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReceipts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReceipts = new HashSet<TableInfo.Index>(1);
        // The false marks date as a non-unique index, so many receipts may share a sale_date.
        _indicesReceipts.add(new TableInfo.Index("date", false, Arrays.asList("sale_date")));
        final TableInfo _infoReceipts = new TableInfo("receipts", _columnsReceipts, _foreignKeysReceipts, _indicesReceipts);
        final TableInfo _existingReceipts = TableInfo.read(_db, "receipts");
        if (! _infoReceipts.equals(_existingReceipts)) {
          return new RoomOpenHelper.ValidationResult(false, "receipts(pl.aldelin.bill.data.Receipts).\n"
                  + " Expected:\n" + _infoReceipts + "\n"
                  + " Found:\n" + _existingReceipts);
        }
        // Eleven columns. The nullable ones are discount_name, sale_date and receipt_no; the rest
        // carry notNull true.
        final HashMap<String, TableInfo.Column> _columnsReceiptsHeader = new HashMap<String, TableInfo.Column>(11);
        _columnsReceiptsHeader.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsReceiptsHeader.put("quantity", new TableInfo.Column("quantity", "REAL", true, 0, null, 1));
        _columnsReceiptsHeader.put("discount_type", new TableInfo.Column("discount_type", "INTEGER", true, 0, null, 1));
        _columnsReceiptsHeader.put("payment_type", new TableInfo.Column("payment_type", "INTEGER", true, 0, null, 1));
        _columnsReceiptsHeader.put("discount_percent", new TableInfo.Column("discount_percent", "REAL", true, 0, null, 1));
        _columnsReceiptsHeader.put("price", new TableInfo.Column("price", "REAL", true, 0, null, 1));
        _columnsReceiptsHeader.put("discount_amount", new TableInfo.Column("discount_amount", "REAL", true, 0, null, 1));
        _columnsReceiptsHeader.put("discount_name", new TableInfo.Column("discount_name", "TEXT", false, 0, null, 1));
        _columnsReceiptsHeader.put("sum_to_pay", new TableInfo.Column("sum_to_pay", "REAL", true, 0, null, 1));
        _columnsReceiptsHeader.put("sale_date", new TableInfo.Column("sale_date", "TEXT", false, 0, null, 1));
        _columnsReceiptsHeader.put("receipt_no", new TableInfo.Column("receipt_no", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReceiptsHeader = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReceiptsHeader = new HashSet<TableInfo.Index>(1);
        // The index name is sale_date, the same as its single column, matching the CREATE INDEX
        // statement exactly.
        _indicesReceiptsHeader.add(new TableInfo.Index("sale_date", false, Arrays.asList("sale_date")));
        final TableInfo _infoReceiptsHeader = new TableInfo("receipts_header", _columnsReceiptsHeader, _foreignKeysReceiptsHeader, _indicesReceiptsHeader);
        final TableInfo _existingReceiptsHeader = TableInfo.read(_db, "receipts_header");
        if (! _infoReceiptsHeader.equals(_existingReceiptsHeader)) {
          return new RoomOpenHelper.ValidationResult(false, "receipts_header(pl.aldelin.bill.data.HeaderReceipts).\n"
                  + " Expected:\n" + _infoReceiptsHeader + "\n"
                  + " Found:\n" + _existingReceiptsHeader);
        }
        // All twelve columns except id carry notNull false, matching a configuration table in
        // which every setting is optional.
        final HashMap<String, TableInfo.Column> _columnsConfiguration = new HashMap<String, TableInfo.Column>(12);
        _columnsConfiguration.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsConfiguration.put("panel_row", new TableInfo.Column("panel_row", "INTEGER", false, 0, null, 1));
        _columnsConfiguration.put("refresh_panel", new TableInfo.Column("refresh_panel", "INTEGER", false, 0, null, 1));
        _columnsConfiguration.put("eft_active", new TableInfo.Column("eft_active", "INTEGER", false, 0, null, 1));
        _columnsConfiguration.put("ecr_no", new TableInfo.Column("ecr_no", "TEXT", false, 0, null, 1));
        _columnsConfiguration.put("bank_no", new TableInfo.Column("bank_no", "TEXT", false, 0, null, 1));
        _columnsConfiguration.put("invoice_no_year", new TableInfo.Column("invoice_no_year", "INTEGER", false, 0, null, 1));
        // Expected as INTEGER here, whereas invoices_header expects TEXT for its invoice_no. The
        // two columns are checked separately and must keep their own types.
        _columnsConfiguration.put("invoice_no", new TableInfo.Column("invoice_no", "INTEGER", false, 0, null, 1));
        _columnsConfiguration.put("unique_no", new TableInfo.Column("unique_no", "TEXT", false, 0, null, 1));
        _columnsConfiguration.put("printer_ip", new TableInfo.Column("printer_ip", "TEXT", false, 0, null, 1));
        _columnsConfiguration.put("printer_port", new TableInfo.Column("printer_port", "INTEGER", false, 0, null, 1));
        _columnsConfiguration.put("change_theme", new TableInfo.Column("change_theme", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConfiguration = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConfiguration = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConfiguration = new TableInfo("configuration", _columnsConfiguration, _foreignKeysConfiguration, _indicesConfiguration);
        final TableInfo _existingConfiguration = TableInfo.read(_db, "configuration");
        if (! _infoConfiguration.equals(_existingConfiguration)) {
          return new RoomOpenHelper.ValidationResult(false, "configuration(pl.aldelin.bill.data.Configuration).\n"
                  + " Expected:\n" + _infoConfiguration + "\n"
                  + " Found:\n" + _existingConfiguration);
        }
        // Twelve columns, in the same layout as receipts_header plus invoice_no in third place.
        // Column order in the map doesn't matter because columns are matched by name.
        final HashMap<String, TableInfo.Column> _columnsInvoicesHeader = new HashMap<String, TableInfo.Column>(12);
        _columnsInvoicesHeader.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsInvoicesHeader.put("quantity", new TableInfo.Column("quantity", "REAL", true, 0, null, 1));
        _columnsInvoicesHeader.put("invoice_no", new TableInfo.Column("invoice_no", "TEXT", false, 0, null, 1));
        _columnsInvoicesHeader.put("discount_type", new TableInfo.Column("discount_type", "INTEGER", true, 0, null, 1));
        _columnsInvoicesHeader.put("payment_type", new TableInfo.Column("payment_type", "INTEGER", true, 0, null, 1));
        _columnsInvoicesHeader.put("discount_percent", new TableInfo.Column("discount_percent", "REAL", true, 0, null, 1));
        _columnsInvoicesHeader.put("price", new TableInfo.Column("price", "REAL", true, 0, null, 1));
        _columnsInvoicesHeader.put("discount_amount", new TableInfo.Column("discount_amount", "REAL", true, 0, null, 1));
        _columnsInvoicesHeader.put("discount_name", new TableInfo.Column("discount_name", "TEXT", false, 0, null, 1));
        _columnsInvoicesHeader.put("sum_to_pay", new TableInfo.Column("sum_to_pay", "REAL", true, 0, null, 1));
        _columnsInvoicesHeader.put("sale_date", new TableInfo.Column("sale_date", "TEXT", false, 0, null, 1));
        _columnsInvoicesHeader.put("receipt_no", new TableInfo.Column("receipt_no", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInvoicesHeader = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInvoicesHeader = new HashSet<TableInfo.Index>(1);
        // sale_date2 is the name that keeps this index distinct from the sale_date index on
        // receipts_header.
        _indicesInvoicesHeader.add(new TableInfo.Index("sale_date2", false, Arrays.asList("sale_date")));
        final TableInfo _infoInvoicesHeader = new TableInfo("invoices_header", _columnsInvoicesHeader, _foreignKeysInvoicesHeader, _indicesInvoicesHeader);
        final TableInfo _existingInvoicesHeader = TableInfo.read(_db, "invoices_header");
        if (! _infoInvoicesHeader.equals(_existingInvoicesHeader)) {
          return new RoomOpenHelper.ValidationResult(false, "invoices_header(pl.aldelin.bill.data.HeaderInvoice).\n"
                  + " Expected:\n" + _infoInvoicesHeader + "\n"
                  + " Found:\n" + _existingInvoicesHeader);
        }
        // Same twenty-seven expected columns as receipts. An edit to one table's line-item columns
        // must be mirrored here only if invoices changes too.
        final HashMap<String, TableInfo.Column> _columnsInvoices = new HashMap<String, TableInfo.Column>(27);
        _columnsInvoices.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsInvoices.put("id_sale_details_item", new TableInfo.Column("id_sale_details_item", "INTEGER", false, 0, null, 1));
        _columnsInvoices.put("item_name", new TableInfo.Column("item_name", "TEXT", false, 0, null, 1));
        _columnsInvoices.put("item_bar_code", new TableInfo.Column("item_bar_code", "TEXT", false, 0, null, 1));
        _columnsInvoices.put("item_type", new TableInfo.Column("item_type", "INTEGER", false, 0, null, 1));
        _columnsInvoices.put("plu_index", new TableInfo.Column("plu_index", "INTEGER", true, 0, null, 1));
        _columnsInvoices.put("quantity", new TableInfo.Column("quantity", "REAL", true, 0, null, 1));
        _columnsInvoices.put("quantity_precission", new TableInfo.Column("quantity_precission", "TEXT", false, 0, null, 1));
        _columnsInvoices.put("discount_type", new TableInfo.Column("discount_type", "INTEGER", true, 0, null, 1));
        _columnsInvoices.put("payment_type", new TableInfo.Column("payment_type", "INTEGER", true, 0, null, 1));
        _columnsInvoices.put("discount_percent", new TableInfo.Column("discount_percent", "REAL", true, 0, null, 1));
        _columnsInvoices.put("price", new TableInfo.Column("price", "REAL", true, 0, null, 1));
        _columnsInvoices.put("discount_amount", new TableInfo.Column("discount_amount", "REAL", true, 0, null, 1));
        _columnsInvoices.put("discount_result", new TableInfo.Column("discount_result", "INTEGER", true, 0, null, 1));
        _columnsInvoices.put("discount_index", new TableInfo.Column("discount_index", "TEXT", false, 0, null, 1));
        _columnsInvoices.put("discount_name", new TableInfo.Column("discount_name", "TEXT", false, 0, null, 1));
        _columnsInvoices.put("tax_rate", new TableInfo.Column("tax_rate", "TEXT", false, 0, null, 1));
        _columnsInvoices.put("promotion_granted", new TableInfo.Column("promotion_granted", "TEXT", false, 0, null, 1));
        _columnsInvoices.put("value", new TableInfo.Column("value", "REAL", true, 0, null, 1));
        _columnsInvoices.put("sum_to_pay", new TableInfo.Column("sum_to_pay", "REAL", true, 0, null, 1));
        _columnsInvoices.put("registered_discount", new TableInfo.Column("registered_discount", "TEXT", false, 0, null, 1));
        _columnsInvoices.put("link_index", new TableInfo.Column("link_index", "INTEGER", false, 0, null, 1));
        _columnsInvoices.put("descryption", new TableInfo.Column("descryption", "TEXT", false, 0, null, 1));
        _columnsInvoices.put("promotion_id", new TableInfo.Column("promotion_id", "INTEGER", false, 0, null, 1));
        _columnsInvoices.put("promotion_index", new TableInfo.Column("promotion_index", "INTEGER", false, 0, null, 1));
        _columnsInvoices.put("sale_date", new TableInfo.Column("sale_date", "TEXT", false, 0, null, 1));
        _columnsInvoices.put("header_no", new TableInfo.Column("header_no", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInvoices = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInvoices = new HashSet<TableInfo.Index>(1);
        // date2 is non-unique, like the date index on receipts.
        _indicesInvoices.add(new TableInfo.Index("date2", false, Arrays.asList("sale_date")));
        final TableInfo _infoInvoices = new TableInfo("invoices", _columnsInvoices, _foreignKeysInvoices, _indicesInvoices);
        final TableInfo _existingInvoices = TableInfo.read(_db, "invoices");
        if (! _infoInvoices.equals(_existingInvoices)) {
          return new RoomOpenHelper.ValidationResult(false, "invoices(pl.aldelin.bill.data.Invoice).\n"
                  + " Expected:\n" + _infoInvoices + "\n"
                  + " Found:\n" + _existingInvoices);
        }
        // Reached only when all nine tables match, which lets RoomOpenHelper finish opening the
        // database.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3bb6ba38ada28184e70100c05e7d1997", "dee7eeaa6b1b032e9ce74863b22d4dd6");
    // When configuration.name is null, the SupportSQLiteOpenHelper configuration describes an
    // in-memory database rather than a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder configuration, so another SQLite helper implementation
    // can be plugged in. The callback above runs only when the returned helper first opens the
    // database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Table names here must exactly match those in createAllTables. A write to a table missing from
   * this list would not notify observers.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No table is a full-text table with a shadow content table, and no views are declared, so
    // both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "function_keys","users","plu","sale_details_item","receipts","receipts_header","configuration","invoices_header","invoices");
  }

  /**
   * Deletes every row of the nine tables while keeping their structure. The DAOs and the
   * room_master_table identity row are left in place.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses the RoomDatabase transaction methods rather than the raw connection's, so the
      // invalidation tracker can sync before the writes and notify observers after endTransaction.
      super.beginTransaction();
      // A DELETE without WHERE leaves the AUTOINCREMENT counters in sqlite_sequence untouched. New
      // ids continue past the old ones instead of restarting at 1.
      _db.execSQL("DELETE FROM `function_keys`");
      _db.execSQL("DELETE FROM `users`");
      _db.execSQL("DELETE FROM `plu`");
      _db.execSQL("DELETE FROM `sale_details_item`");
      _db.execSQL("DELETE FROM `receipts`");
      _db.execSQL("DELETE FROM `receipts_header`");
      _db.execSQL("DELETE FROM `configuration`");
      _db.execSQL("DELETE FROM `invoices_header`");
      _db.execSQL("DELETE FROM `invoices`");
      // If any DELETE throws, this line is skipped and endTransaction rolls back all nine deletes,
      // so no table is left half cleared.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A FULL checkpoint moves the write-ahead log's contents into the main file before VACUUM.
      // It runs even after a rollback, and the returned cursor is closed straight away.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. If the caller already held an outer
      // transaction, endTransaction above ends only the inner level, so the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked locking. The unsynchronized read returns an existing DAO without contention,
   * and the second null test inside the lock stops two threads that both saw null from building
   * two instances.
   */
  @Override
  public FunctionKeysDao getFunctionKeysDao() {
    if (_functionKeysDao != null) {
      return _functionKeysDao;
    } else {
      synchronized(this) {
        if(_functionKeysDao == null) {
          // Passing this makes the DAO run its queries and transactions through this database's
          // open helper and invalidation tracker.
          _functionKeysDao = new FunctionKeysDao_Impl(this);
        }
        return _functionKeysDao;
      }
    }
  }

  /**
   * The lock is this database object, shared by all nine getters. First-time creation of different
   * DAOs is therefore serialised, but only until each field is set.
   */
  @Override
  public UsersDao getUsersDao() {
    if (_usersDao != null) {
      return _usersDao;
    } else {
      synchronized(this) {
        if(_usersDao == null) {
          _usersDao = new UsersDao_Impl(this);
        }
        return _usersDao;
      }
    }
  }

  /**
   * Returns the same DAO on every call for this database instance, so callers may keep the
   * reference or fetch it again interchangeably.
   */
  @Override
  public SaleDetailsItemDao getSaleDetailsItemDao() {
    if (_saleDetailsItemDao != null) {
      return _saleDetailsItemDao;
    } else {
      synchronized(this) {
        if(_saleDetailsItemDao == null) {
          _saleDetailsItemDao = new SaleDetailsItemDao_Impl(this);
        }
        return _saleDetailsItemDao;
      }
    }
  }

  /**
   * Created the first time any caller needs PLU access. Later calls take the fast path above the
   * lock.
   */
  @Override
  public PluDao getPluDao() {
    if (_pluDao != null) {
      return _pluDao;
    } else {
      synchronized(this) {
        if(_pluDao == null) {
          _pluDao = new PluDao_Impl(this);
        }
        return _pluDao;
      }
    }
  }

  /**
   * Receipts and invoices have separate DAOs over separate tables. Writes through one notify only
   * observers of its own table.
   */
  @Override
  public ReceiptsDao getReceiptsDao() {
    if (_receiptsDao != null) {
      return _receiptsDao;
    } else {
      synchronized(this) {
        if(_receiptsDao == null) {
          _receiptsDao = new ReceiptsDao_Impl(this);
        }
        return _receiptsDao;
      }
    }
  }

  /**
   * Built lazily like the others. A DAO that is never requested is never constructed.
   */
  @Override
  public InvoicesDao getInvoicesDao() {
    if (_invoicesDao != null) {
      return _invoicesDao;
    } else {
      synchronized(this) {
        if(_invoicesDao == null) {
          _invoicesDao = new InvoicesDao_Impl(this);
        }
        return _invoicesDao;
      }
    }
  }

  /**
   * Works on receipts_header, which has no foreign key to receipts. Deletes through this DAO do
   * not cascade to the line items.
   */
  @Override
  public HeaderReceiptsDao getHeaderReceiptsDao() {
    if (_headerReceiptsDao != null) {
      return _headerReceiptsDao;
    } else {
      synchronized(this) {
        if(_headerReceiptsDao == null) {
          _headerReceiptsDao = new HeaderReceiptsDao_Impl(this);
        }
        return _headerReceiptsDao;
      }
    }
  }

  /**
   * Works on invoices_header, which likewise has no foreign key to invoices. Header and line-item
   * writes stay independent.
   */
  @Override
  public HeaderInvoicesDao getHeaderInvoicesDao() {
    if (_headerInvoicesDao != null) {
      return _headerInvoicesDao;
    } else {
      synchronized(this) {
        if(_headerInvoicesDao == null) {
          _headerInvoicesDao = new HeaderInvoicesDao_Impl(this);
        }
        return _headerInvoicesDao;
      }
    }
  }

  /**
   * This DAO is never recreated, including after clearAllTables empties the configuration table,
   * so callers must handle a table that holds no rows.
   */
  @Override
  public ConfigurationDao getConfigurationDao() {
    if (_configurationDao != null) {
      return _configurationDao;
    } else {
      synchronized(this) {
        if(_configurationDao == null) {
          _configurationDao = new ConfigurationDao_Impl(this);
        }
        return _configurationDao;
      }
    }
  }
}
