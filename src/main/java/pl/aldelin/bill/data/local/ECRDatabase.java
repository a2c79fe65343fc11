/*
 * Defines the app's Room database over nine entity tables at schema version 5, built once per
 * process as a lazily created singleton that upgrades older files through four step migrations.
 * getDatabase builds the instance under a lock, stores the caller's context in the static ctx and
 * applies a locale from the "language" preferences on every call. Each time the database opens, a
 * callback runs on the shared fixed pool. It makes sure a configuration row exists and, driven by
 * that row's refresh_panel and change_theme flags, snapshots, deletes and re-inserts the
 * function-key panel with theme colors, or inserts a default 25-key panel. That task reads
 * mInstance, ctx and Globals.GlobalContext, so all three must be set before it can finish.
 */
package pl.aldelin.bill.data.local;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import pl.aldelin.bill.R;
import pl.aldelin.bill.data.Configuration;
import pl.aldelin.bill.data.FunctionKey;
import pl.aldelin.bill.data.Globals;
import pl.aldelin.bill.data.HeaderInvoice;
import pl.aldelin.bill.data.HeaderReceipts;
import pl.aldelin.bill.data.Invoice;
import pl.aldelin.bill.data.Plu;
import pl.aldelin.bill.data.Receipts;
import pl.aldelin.bill.data.SaleDetailsItem;
import pl.aldelin.bill.data.Users;
import pl.aldelin.bill.utils.ActivityUtils;

/**
 * The version here must equal the end version of the highest registered migration. When an
 * installed file is older and no migration chain reaches this version, Room refuses to open it,
 * because the builder below sets no destructive fallback. A new entity or column therefore needs a
 * version bump and a matching Migration added to the builder.
 */
@Database(entities = {Plu.class,
        SaleDetailsItem.class, HeaderReceipts.class,
        Users.class,
        FunctionKey.class,
        Configuration.class,
        Receipts.class,
        Invoice.class,
        HeaderInvoice.class}, version = 5, exportSchema = true)
public abstract class ECRDatabase extends RoomDatabase {

    // Thread count of the shared executor. The open callback and any caller of
    // getDatabaseWriteExecutor draw from the same pool.
    private static final int mThreadsCount = 18;
    // Overwritten on every getDatabase call, so the open callback reads key labels through
    // whichever context was passed most recently.
    public static Context ctx;
    // Snapshot of the function keys taken just before the table is cleared. Its FunctionKey
    // objects are edited in place and inserted again, and the field keeps its value after the
    // callback ends.
    public static List<FunctionKey> functionKeysCopy;
    // Color of the blank filler row being inserted. It is shared static state, written only from
    // the callback task on a pool thread.
    static String color = "";
    // volatile makes the double-checked locking in getDatabase publish a fully built instance to
    // other threads. Without it, a thread could see a non-null reference before construction has
    // finished.
    private static volatile ECRDatabase mInstance;
    // Guards only the first construction in getDatabase; later calls return without taking the
    // lock.
    private static final Object mLock = new Object();
    // Fixed pool created when the class loads and never shut down here; it lives as long as the
    // process.
    static final ExecutorService mDatabaseWriteExecutor = Executors.newFixedThreadPool(mThreadsCount);

    // Migracja z wersji 1 do 2
    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Rows that already exist get NULL in the new column; no default value is written.
            database.execSQL("ALTER TABLE configuration Add Column unique_no TEXT");
        }
    };
    // Migracja z wersji 2 do 3
    static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Both printer columns start as NULL on existing configuration rows.
            database.execSQL("ALTER TABLE configuration Add Column printer_ip TEXT");
            database.execSQL("ALTER TABLE configuration Add Column printer_port INTEGER");
        }
    };
    // Migracja z wersji 3 do 4 - dodanie nr kasy, banku, oraz numeru faktury, utworzenie tabel faktur
    static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The four new columns are added first so that the UPDATE statements below can fill
            // them.
            database.execSQL("ALTER TABLE configuration Add Column ecr_no TEXT");
            database.execSQL("ALTER TABLE configuration Add Column bank_no TEXT");
            database.execSQL("ALTER TABLE configuration Add Column invoice_no INTEGER");
            database.execSQL("ALTER TABLE configuration Add Column invoice_no_year INTEGER");

            // The UPDATE statements have no WHERE clause, so they set every configuration row.
            // invoice_no_year takes the device clock's year at the moment the upgrade runs.
            database.execSQL("UPDATE configuration SET ecr_no='1'");
            // The quoted '1' lands in an INTEGER column, and SQLite's type affinity stores it as
            // the integer 1.
            database.execSQL("UPDATE configuration SET invoice_no='1'");
            database.execSQL("UPDATE configuration SET invoice_no_year=" + Calendar.getInstance().get(Calendar.YEAR));

            // These CREATE TABLE statements must match, column for column, the schema Room derives
            // from the HeaderInvoice and Invoice entities. After a migration Room checks the
            // tables and fails to open the database on any mismatch, so an entity change needs
            // matching SQL here or in a later migration.
            database.execSQL("CREATE TABLE IF NOT EXISTS `invoices_header` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `quantity` REAL NOT NULL, `invoice_no` TEXT, `discount_type` INTEGER NOT NULL, `payment_type` INTEGER NOT NULL, `discount_percent` REAL NOT NULL, `price` REAL NOT NULL, `discount_amount` REAL NOT NULL, `discount_name` TEXT, `sum_to_pay` REAL NOT NULL, `sale_date` TEXT, `receipt_no` TEXT)");
            database.execSQL("CREATE TABLE IF NOT EXISTS `invoices` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_sale_details_item` INTEGER, `item_name` TEXT, `item_bar_code` TEXT, `item_type` INTEGER, `plu_index` INTEGER NOT NULL, `quantity` REAL NOT NULL, `quantity_precission` TEXT, `discount_type` INTEGER NOT NULL, `payment_type` INTEGER NOT NULL, `discount_percent` REAL NOT NULL, `price` REAL NOT NULL, `discount_amount` REAL NOT NULL, `discount_result` INTEGER NOT NULL, `discount_index` TEXT, `discount_name` TEXT, `tax_rate` TEXT, `promotion_granted` TEXT, `value` REAL NOT NULL, `sum_to_pay` REAL NOT NULL, `registered_discount` TEXT, `link_index` INTEGER, `descryption` TEXT, `promotion_id` INTEGER, `promotion_index` INTEGER, `sale_date` TEXT, `header_no` TEXT)");

            // Index names and columns must also match the indices declared on the entities, or the
            // same post-migration check fails.
            database.execSQL("CREATE INDEX IF NOT EXISTS `date2` ON `invoices` (`sale_date`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `sale_date2` ON `invoices_header` (`sale_date`)");
        }
    };
    // Migracja z wersji 4 do 5 - dodanie kolumny zmiany motywu
    static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Existing rows get NULL here; the open callback treats a NULL change_theme as 0.
            database.execSQL("ALTER TABLE configuration Add Column change_theme INTEGER");
        }
    };

    // Returns the single shared database. On the first call it builds the database, and on every
    // call it also re-applies the app language to the given context.
    public static ECRDatabase getDatabase(final Context context) {

        // Assigned before the null check, so even calls that reuse the existing instance replace
        // the context the callback uses for strings.
        ctx = context;
        if (mInstance == null) {
            synchronized (mLock) {
                // Second check inside the lock: a thread that waited while another built the
                // instance sees it here and does not build a second one.
                if (mInstance == null) {
                    // The builder gets the application context, so the database does not hold the
                    // caller's activity. allowMainThreadQueries lets DAO calls run on the UI
                    // thread without Room throwing. Each registered migration covers one version
                    // step, and Room chains them to take a version 1 file up to 5.
                    mInstance = Room.databaseBuilder(context.getApplicationContext(),
                            ECRDatabase.class, "bill.db")
                            .addCallback(mOpenDBCallback)
                            .allowMainThreadQueries()
                            // the backup and restore jobs copy bill.db alone, so no write may wait in a WAL file
                            .setJournalMode(JournalMode.TRUNCATE)
                            .addMigrations(MIGRATION_1_2)
                            .addMigrations(MIGRATION_2_3)
                            .addMigrations(MIGRATION_3_4)
                            .addMigrations(MIGRATION_4_5)
                            .build();
                }
            }
        }
        // Read on every call, not only on the first build, so a language change stored in
        // preferences takes effect the next time any screen asks for the database.
        SharedPreferences language = context.getSharedPreferences("language", Context.MODE_PRIVATE);
        language.edit();
        // Domyślny język aplikacji - polski
        String language_pref = language.getString("language", "pl");

        // Falls back to "pl" when nothing is stored. The test is contains, so any stored value
        // with "pl" in it selects Polish, while Ukrainian needs an exact "ua" and is applied as
        // locale code "uk". Any other value leaves the context's locale unchanged.
        if (language_pref.contains("pl")) {
            ActivityUtils.setLocale(context, "pl");
        }
        if (language_pref.equals("ua")) {
            ActivityUtils.setLocale(context, "uk");
        }

        // Returns the same object whatever context is passed; only ctx and the locale depend on
        // the argument.
        return mInstance;
    }

    // Closes the shared instance but leaves mInstance pointing at it, so a later getDatabase
    // returns this same object rather than building a new one. It must follow at least one
    // getDatabase call, since mInstance starts null.
    public static void closeDb() {
        mInstance.close();
    }

    // Exposes the same pool the open callback uses, so work queued here shares its 18 threads with
    // the panel rebuild.
    public static ExecutorService getDatabaseWriteExecutor() {
        return mDatabaseWriteExecutor;
    }


    // Room calls onOpen each time it opens the underlying database file, including right after
    // creating a new one. Every rebuild decision below is driven by the flags stored in the
    // configuration row at that moment.
    private static final RoomDatabase.Callback mOpenDBCallback = new RoomDatabase.Callback() {
        @Override
        public void onOpen(@NonNull SupportSQLiteDatabase db) {
            super.onOpen(db);

            // The work is queued rather than run inline, so onOpen returns at once and the first
            // query proceeds while keys are still being rebuilt. The DAOs come from mInstance,
            // which is already assigned by the time Room opens the file.
            ECRDatabase.getDatabaseWriteExecutor().execute(() -> {
                db.execSQL("PRAGMA encoding='windows-1250';");

                FunctionKeysDao functionKeysDao = mInstance.getFunctionKeysDao();
                ConfigurationDao configurationDao = mInstance.getConfigurationDao();
                // Null when the configuration table has no row, as on a fresh install.
                Configuration configuration = configurationDao.getConfiguration();

                // Jeżeli nie ma jeszcze żadnej konfiguracji w tabeli Configuration tworzy ją
                if (configuration == null) {
                    // Seeds the row with the current calendar year and inserts it, so the update
                    // calls below have a row to change.
                    configuration = new Configuration(0, 4, 1, false, "1", "", 1, Calendar.getInstance().get(Calendar.YEAR), 0);
                    configurationDao.insertConfiguration(configuration);
                }
                // Rows carried over from older schema versions can hold NULL in these columns.
                // Mapping NULL to 0 keeps the == 1 tests below from unboxing a null Integer.
                if (configuration.getRefresh_panel() == null)
                    configuration.setRefresh_panel(0);

                if (configuration.getChange_theme() == null)
                    configuration.setChange_theme(0);
                // Jeżeli zajdzie potrzeba odświeżenia klawiszy, są one kopiowane, a następnie kasowane z tabeli FunctionKey
                if (configuration.getRefresh_panel() == 1 || configuration.getChange_theme() == 1) {
                    // With more than 25 keys, each one is copied into a new ArrayList, calling
                    // getFunctionKeys2 again for the size and for every element. Otherwise the
                    // returned list is kept as it is. Either way, the FunctionKey objects are the
                    // ones read from the table.
                    if(functionKeysDao.getFunctionKeys2().size() > 25)
                    {
                        functionKeysCopy = new ArrayList<>();
                        for(int i = 0; i < functionKeysDao.getFunctionKeys2().size(); i++)
                        {
                            functionKeysCopy.add(functionKeysDao.getFunctionKeys2().get(i));
                        }
                    } else {
                        functionKeysCopy = functionKeysDao.getFunctionKeys2();
                    }
                    // Clearing the table lets the loops below rebuild it from the snapshot plus
                    // filler keys in a single pass, in panel order.
                    functionKeysDao.deleteFunctionKeys();
                }
                // Czekanie na kontekst z ustawionym motywem
                while(Globals.GlobalContext == null || Globals.GlobalContext.getTheme() == null){
                }

                Resources.Theme theme = Globals.GlobalContext.getTheme();
                TypedValue buttonColorPink = new TypedValue();
                TypedValue buttonColorGreen = new TypedValue();

                // resolveAttribute with resolveRefs true follows references to the final value.
                // The attribute's string form is then used directly as a color string for keys.
                theme.resolveAttribute(R.attr.buttonYes, buttonColorPink, true);
                theme.resolveAttribute(R.attr.buttonNo, buttonColorGreen, true);
                // JEŻELI ZACHODZI POTRZEBA UZUPEŁNIENIA PANELU NOWYMI KLAWISZAMI NA PODSTAWIE FUNCTION KEY COPY
                if ((functionKeysCopy != null && functionKeysCopy.size() != 0) || configuration.getRefresh_panel() != 1) {
                    // The theme rebuild sizes the panel as panel_row * 5 + 5 keys, so panel_row 4
                    // gives 25 and panel_row 1 gives 10.
                    if(configuration.getChange_theme() == 1) {
                        // Wypełnianie pierwszych klawiszy
                        int i;
                        // Re-inserts saved keys in their stored order, stopping at whichever comes
                        // first: the end of the snapshot or the panel size.
                        for (i = 0; i < functionKeysCopy.size() && i < (configuration.getPanel_row() * 5) + 5; i++) {

                            // The first five positions always get fixed labels and colors,
                            // replacing whatever was stored for them.
                            if(i == 0){
                                functionKeysCopy.get(i).setColor(buttonColorPink.string.toString());
                                functionKeysCopy.get(i).setName(ctx.getString(R.string.towary_duza));
                            }
                            if(i == 1){
                                functionKeysCopy.get(i).setColor("#868686");
                                functionKeysCopy.get(i).setName(ctx.getString(R.string.rabatproc));
                            }
                            if(i == 2) {
                                functionKeysCopy.get(i).setColor("#4B4D4C");
                                functionKeysCopy.get(i).setName(ctx.getString(R.string.raport_dobowy_duza));
                            }
                            if(i == 3){
                                functionKeysCopy.get(i).setColor("#868686");
                                functionKeysCopy.get(i).setName(ctx.getString(R.string.nip_klienta_duza));
                            }
                            if(i == 4){
                                functionKeysCopy.get(i).setColor(buttonColorPink.string.toString());
                                functionKeysCopy.get(i).setName(ctx.getString(R.string.razem));
                            }
                            // Keys at positions 10 to 14 are recolored with the theme's buttonYes
                            // value and those from 20 up with buttonNo. All others keep the color
                            // they were saved with.
                            if (i >= 10 && i < 15) {
                                FunctionKey key = functionKeysCopy.get(i);
                                key.setColor(buttonColorPink.string.toString());
                                functionKeysDao.insertFuncionKey(key);
                            } else if(i >=20){
                                FunctionKey key = functionKeysCopy.get(i);
                                key.setColor(buttonColorGreen.string.toString());
                                functionKeysDao.insertFuncionKey(key);
                            } else {
                                functionKeysDao.insertFuncionKey(functionKeysCopy.get(i));
                            }
                        }

                        // Pads from where the copy ended, one row of five blank keys per step. For
                        // example, with 10 saved keys and panel_row 4 the limit is 25, so rows
                        // start at i = 10, 15 and 20: 15 filler keys for a total of 25. Each row
                        // gets the color for its band.
                        for (; i < (configuration.getPanel_row() * 5) + 5; i += 5) {

                            if(i < 10){
                                color = "#4B4D4C";
                            } else if(i < 15){
                                color = buttonColorPink.string.toString();
                            } else if(i < 20){
                                color = "#868686";
                            } else if(i < 25){
                                color = buttonColorGreen.string.toString();
                            }

                            // Each filler row repeats the same five-key pattern used by the blank
                            // rows of the default panel, with only the row color changing.
                            FunctionKey key = new FunctionKey(null,"",1,1,1,color,null,null,0.0,0.0,"");
                            functionKeysDao.insertFuncionKey(key);
                            key = new FunctionKey(null,"",2,2,1,color,null,null,0.0,0.0,"");
                            functionKeysDao.insertFuncionKey(key);
                            key = new FunctionKey(null,"",3,3,1,color,null,null,0.0,0.0,"");
                            functionKeysDao.insertFuncionKey(key);
                            key = new FunctionKey(null,"",4,4,1,color,null,null,0.0,0.0,"");
                            functionKeysDao.insertFuncionKey(key);
                            key = new FunctionKey(null,"",4,4,1,color,null,null,0.0,0.0,"");
                            functionKeysDao.insertFuncionKey(key);
                        }
                        // Clearing and storing both flags makes the theme rebuild run only once and
                        // keeps the refresh blocks below from inserting the keys again.
                        configuration.setChange_theme(0);
                        configuration.setRefresh_panel(0);
                        configurationDao.updateConfiguration(configuration);
                    }
                    // At most one of the four panel_row blocks matches, each sized (panel_row + 1)
                    // * 5 keys: 25, 20, 15 or 10. A theme rebuild above has already cleared
                    // refresh_panel, so these blocks are skipped in that case.
                    if (configuration.getPanel_row() == 4 && configuration.refresh_panel == 1) {
                        // Wypełnianie pierwszych klawiszy
                        int i;
                        // Same pass as the theme rebuild, but with a fixed limit of 25 keys for a
                        // four-row panel.
                        for (i = 0; i < functionKeysCopy.size() && i < 25; i++) {

                            if(i == 0){
                                functionKeysCopy.get(i).setColor(buttonColorPink.string.toString());
                                functionKeysCopy.get(i).setName(ctx.getString(R.string.towary_duza));
                            }
                            if(i == 1){
                                functionKeysCopy.get(i).setColor("#868686");
                                functionKeysCopy.get(i).setName(ctx.getString(R.string.rabatproc));
                            }
                            if(i == 2) {
                                functionKeysCopy.get(i).setColor("#4B4D4C");
                                functionKeysCopy.get(i).setName(ctx.getString(R.string.raport_dobowy_duza));
                            }
                            if(i == 3){
                                functionKeysCopy.get(i).setColor("#868686");
                                functionKeysCopy.get(i).setName(ctx.getString(R.string.nip_klienta_duza));
                            }
                            if(i == 4){
                                functionKeysCopy.get(i).setColor(buttonColorPink.string.toString());
                                functionKeysCopy.get(i).setName(ctx.getString(R.string.razem));
                            }
                            if (i >= 10 && i < 15) {
                                FunctionKey key = functionKeysCopy.get(i);
                                key.setColor(buttonColorPink.string.toString());
                                functionKeysDao.insertFuncionKey(key);
                            } else if(i >=20){
                                FunctionKey key = functionKeysCopy.get(i);
                                key.setColor(buttonColorGreen.string.toString());
                                functionKeysDao.insertFuncionKey(key);
                            } else {
                                functionKeysDao.insertFuncionKey(functionKeysCopy.get(i));
                            }
                        }

                        // For example, with 15 saved keys the filler rows start at 15 and 20,
                        // adding 10 keys in the fourth and fifth color bands.
                        for (; i < 25; i += 5) {

                            if(i < 10){
                                color = "#4B4D4C";
                            } else if(i < 15){
                                color = buttonColorPink.string.toString();
                            } else if(i < 20){
                                color = "#868686";
                            } else if(i < 25){
                                color = buttonColorGreen.string.toString();
                            }

                            FunctionKey key = new FunctionKey(null,"",1,1,1,color,null,null,0.0,0.0,"");
                            functionKeysDao.insertFuncionKey(key);
                            key = new FunctionKey(null,"",2,2,1,color,null,null,0.0,0.0,"");
                            functionKeysDao.insertFuncionKey(key);
                            key = new FunctionKey(null,"",3,3,1,color,null,null,0.0,0.0,"");
                            functionKeysDao.insertFuncionKey(key);
                            key = new FunctionKey(null,"",4,4,1,color,null,null,0.0,0.0,"");
                            functionKeysDao.insertFuncionKey(key);
                            key = new FunctionKey(null,"",4,4,1,color,null,null,0.0,0.0,"");
                            functionKeysDao.insertFuncionKey(key);
                        }
                        // Storing the cleared flag makes this rebuild happen only once and keeps
                        // the final fallback check from writing again.
                        configuration.setRefresh_panel(0);
                        configurationDao.updateConfiguration(configuration);
                    }
                    // Three-row panel of 20 keys. Saved keys at positions 20 and up cannot occur
                    // here, so only the 10 to 14 band is recolored.
                    if (configuration.getPanel_row() == 3 && configuration.refresh_panel == 1) {
                        int i;
                        for (i = 0; i < functionKeysCopy.size() && i < 20; i++) {

                            if(i == 0){
                                functionKeysCopy.get(i).setColor(buttonColorPink.string.toString());
                                functionKeysCopy.get(i).setName(ctx.getString(R.string.towary_duza));
                            }
                            if(i == 1){
                                functionKeysCopy.get(i).setColor("#868686");
                                functionKeysCopy.get(i).setName(ctx.getString(R.string.rabatproc));
                            }
                            if(i == 2) {
                                functionKeysCopy.get(i).setColor("#4B4D4C");
                                functionKeysCopy.get(i).setName(ctx.getString(R.string.raport_dobowy_duza));
                            }
                            if(i == 3){
                                functionKeysCopy.get(i).setColor("#868686");
                                functionKeysCopy.get(i).setName(ctx.getString(R.string.nip_klienta_duza));
                            }
                            if(i == 4){
                                functionKeysCopy.get(i).setColor(buttonColorPink.string.toString());
                                functionKeysCopy.get(i).setName(ctx.getString(R.string.razem));
                            }
                            if (i >= 10 && i < 15) {
                                FunctionKey key = functionKeysCopy.get(i);
                                key.setColor(buttonColorPink.string.toString());
                                functionKeysDao.insertFuncionKey(key);
                            }else {
                                functionKeysDao.insertFuncionKey(functionKeysCopy.get(i));
                            }
                        }
                        // Filler bands stop at 20, so no row receives the buttonNo color in this
                        // layout.
                        for (; i < 20; i += 5) {

                            if(i < 10){
                                color = "#4B4D4C";
                            } else if(i < 15){
                                color = buttonColorPink.string.toString();
                            } else if(i < 20){
                                color = "#868686";
                            }

                            FunctionKey key = new FunctionKey(null,"",1,1,1,color,null,null,0.0,0.0,"");
                            functionKeysDao.insertFuncionKey(key);
                            key = new FunctionKey(null,"",2,2,1,color,null,null,0.0,0.0,"");
                            functionKeysDao.insertFuncionKey(key);
                            key = new FunctionKey(null,"",3,3,1,color,null,null,0.0,0.0,"");
                            functionKeysDao.insertFuncionKey(key);
                            key = new FunctionKey(null,"",4,4,1,color,null,null,0.0,0.0,"");
                            functionKeysDao.insertFuncionKey(key);
                            key = new FunctionKey(null,"",4,4,1,color,null,null,0.0,0.0,"");
                            functionKeysDao.insertFuncionKey(key);
                        }
                        configuration.setRefresh_panel(0);
                        configurationDao.updateConfiguration(configuration);
                    }
                    // Two-row panel of 15 keys. Saved keys beyond the first five keep their stored
                    // colors with no band recoloring.
                    if (configuration.getPanel_row() == 2 && configuration.refresh_panel == 1) {
                        int i;
                        for (i = 0; i < functionKeysCopy.size() && i < 15; i++) {

                            if(i == 0){
                                functionKeysCopy.get(i).setColor(buttonColorPink.string.toString());
                                functionKeysCopy.get(i).setName(ctx.getString(R.string.towary_duza));
                            }
                            if(i == 1){
                                functionKeysCopy.get(i).setColor("#868686");
                                functionKeysCopy.get(i).setName(ctx.getString(R.string.rabatproc));
                            }
                            if(i == 2) {
                                functionKeysCopy.get(i).setColor("#4B4D4C");
                                functionKeysCopy.get(i).setName(ctx.getString(R.string.raport_dobowy_duza));
                            }
                            if(i == 3){
                                functionKeysCopy.get(i).setColor("#868686");
                                functionKeysCopy.get(i).setName(ctx.getString(R.string.nip_klienta_duza));
                            }
                            if(i == 4){
                                functionKeysCopy.get(i).setColor(buttonColorPink.string.toString());
                                functionKeysCopy.get(i).setName(ctx.getString(R.string.razem));
                            }
                            functionKeysDao.insertFuncionKey(functionKeysCopy.get(i));
                        }
                        // With 15 keys, a filler row starting below 10 takes the buttonYes color
                        // and one starting at 10 takes buttonNo. This differs from the bands used
                        // in the larger layouts.
                        for (; i < 15; i += 5) {

                            if(i < 10){
                                color = buttonColorPink.string.toString();
                            } else if(i < 15){
                                color = buttonColorGreen.string.toString();
                            }

                            FunctionKey key = new FunctionKey(null,"",1,1,1,color,null,null,0.0,0.0,"");
                            functionKeysDao.insertFuncionKey(key);
                            key = new FunctionKey(null,"",2,2,1,color,null,null,0.0,0.0,"");
                            functionKeysDao.insertFuncionKey(key);
                            key = new FunctionKey(null,"",3,3,1,color,null,null,0.0,0.0,"");
                            functionKeysDao.insertFuncionKey(key);
                            key = new FunctionKey(null,"",4,4,1,color,null,null,0.0,0.0,"");
                            functionKeysDao.insertFuncionKey(key);
                            key = new FunctionKey(null,"",4,4,1,color,null,null,0.0,0.0,"");
                            functionKeysDao.insertFuncionKey(key);
                        }
                        configuration.setRefresh_panel(0);
                        configurationDao.updateConfiguration(configuration);

                    }
                    // One-row panel of 10 keys. Only the first five positions are relabeled and
                    // recolored.
                    if (configuration.getPanel_row() == 1 && configuration.refresh_panel == 1) {
                        int i;
                        for (i = 0; i < functionKeysCopy.size() && i < 10; i++) {

                            if(i == 0){
                                functionKeysCopy.get(i).setColor(buttonColorPink.string.toString());
                                functionKeysCopy.get(i).setName(ctx.getString(R.string.towary_duza));
                            }
                            if(i == 1){
                                functionKeysCopy.get(i).setColor("#868686");
                                functionKeysCopy.get(i).setName(ctx.getString(R.string.rabatproc));
                            }
                            if(i == 2) {
                                functionKeysCopy.get(i).setColor("#4B4D4C");
                                functionKeysCopy.get(i).setName(ctx.getString(R.string.raport_dobowy_duza));
                            }
                            if(i == 3){
                                functionKeysCopy.get(i).setColor("#868686");
                                functionKeysCopy.get(i).setName(ctx.getString(R.string.nip_klienta_duza));
                            }
                            if(i == 4){
                                functionKeysCopy.get(i).setColor(buttonColorPink.string.toString());
                                functionKeysCopy.get(i).setName(ctx.getString(R.string.razem));
                            }
                            functionKeysDao.insertFuncionKey(functionKeysCopy.get(i));
                        }
                        // With a limit of 10, at most one filler row runs, starting at i = 5 when
                        // exactly five keys were saved, and it always uses the single fixed color.
                        for (; i < 10; i += 5) {
                            if(i < 10){
                                color = "#4B4D4C";
                            }

                            FunctionKey key = new FunctionKey(null,"",1,1,1,color,null,null,0.0,0.0,"");
                            functionKeysDao.insertFuncionKey(key);
                            key = new FunctionKey(null,"",2,2,1,color,null,null,0.0,0.0,"");
                            functionKeysDao.insertFuncionKey(key);
                            key = new FunctionKey(null,"",3,3,1,color,null,null,0.0,0.0,"");
                            functionKeysDao.insertFuncionKey(key);
                            key = new FunctionKey(null,"",4,4,1,color,null,null,0.0,0.0,"");
                            functionKeysDao.insertFuncionKey(key);
                            key = new FunctionKey(null,"",4,4,1,color,null,null,0.0,0.0,"");
                            functionKeysDao.insertFuncionKey(key);
                        }
                        configuration.setRefresh_panel(0);
                        configurationDao.updateConfiguration(configuration);

                    }

                    // Clears the flag when panel_row matched none of the four blocks, so the
                    // refresh is not attempted again on the next open.
                    if (configuration.refresh_panel == 1) {
                        configuration.setRefresh_panel(0);
                        configurationDao.updateConfiguration(configuration);
                    }
                } else { // JEŻELI WSZYSTKIE KLAWISZE ZOSTAŁY USUNIĘTE WGRYWANY JEST DOMYŚLNY PANEL 25 KLAWISZY
                    // Default layout: five labeled keys with icon names, then four rows of five
                    // blank keys in the bands of the four-row panel. It clears refresh_panel but
                    // leaves change_theme as stored.
                    FunctionKey key = new FunctionKey(null,ctx.getString(R.string.towary_duza),1,1,1,buttonColorPink.string.toString(),null,null,0.0,0.0,"ic_towary");
                    functionKeysDao.insertFuncionKey(key);
                    key = new FunctionKey(null,ctx.getString(R.string.rabatproc),2,2,1,"#868686",null,null,0.0,0.0,"ic_rabat");
                    functionKeysDao.insertFuncionKey(key);
                    key = new FunctionKey(null,ctx.getString(R.string.raport_dobowy_duza),3,3,1,"#4B4D4C",null,null,0.0,0.0,"ic_dobowy");
                    functionKeysDao.insertFuncionKey(key);
                    key = new FunctionKey(null,ctx.getString(R.string.nip_klienta_duza),4,4,1,"#868686",null,null,0.0,0.0,"ic_nip");
                    functionKeysDao.insertFuncionKey(key);
                    key = new FunctionKey(null,ctx.getString(R.string.razem),4,4,1,buttonColorPink.string.toString(),null,null,0.0,0.0,"ic_razem");
                    functionKeysDao.insertFuncionKey(key);
                    key = new FunctionKey(null,"",1,1,1,"#4B4D4C",null,null,0.0,0.0,"");
                    functionKeysDao.insertFuncionKey(key);
                    key = new FunctionKey(null,"",2,2,1,"#4B4D4C",null,null,0.0,0.0,"");
                    functionKeysDao.insertFuncionKey(key);
                    key = new FunctionKey(null,"",3,3,1,"#4B4D4C",null,null,0.0,0.0,"");
                    functionKeysDao.insertFuncionKey(key);
                    key = new FunctionKey(null,"",4,4,1,"#4B4D4C",null,null,0.0,0.0,"");
                    functionKeysDao.insertFuncionKey(key);
                    key = new FunctionKey(null,"",4,4,1,"#4B4D4C",null,null,0.0,0.0,"");
                    functionKeysDao.insertFuncionKey(key);
                    key = new FunctionKey(null,"",1,1,1,buttonColorPink.string.toString(),null,null,0.0,0.0,"");
                    functionKeysDao.insertFuncionKey(key);
                    key = new FunctionKey(null,"",2,2,1,buttonColorPink.string.toString(),null,null,0.0,0.0,"");
                    functionKeysDao.insertFuncionKey(key);
                    key = new FunctionKey(null,"",3,3,1,buttonColorPink.string.toString(),null,null,0.0,0.0,"");
                    functionKeysDao.insertFuncionKey(key);
                    key = new FunctionKey(null,"",4,4,1,buttonColorPink.string.toString(),null,null,0.0,0.0,"");
                    functionKeysDao.insertFuncionKey(key);
                    key = new FunctionKey(null,"",4,4,1,buttonColorPink.string.toString(),null,null,0.0,0.0,"");
                    functionKeysDao.insertFuncionKey(key);
                    key = new FunctionKey(null,"",1,1,1,"#868686",null,null,0.0,0.0,"");
                    functionKeysDao.insertFuncionKey(key);
                    key = new FunctionKey(null,"",2,2,1,"#868686",null,null,0.0,0.0,"");
                    functionKeysDao.insertFuncionKey(key);
                    key = new FunctionKey(null,"",3,3,1,"#868686",null,null,0.0,0.0,"");
                    functionKeysDao.insertFuncionKey(key);
                    key = new FunctionKey(null,"",4,4,1,"#868686",null,null,0.0,0.0,"");
                    functionKeysDao.insertFuncionKey(key);
                    key = new FunctionKey(null,"",4,4,1,"#868686",null,null,0.0,0.0,"");
                    functionKeysDao.insertFuncionKey(key);
                    key = new FunctionKey(null,"",1,1,1,buttonColorGreen.string.toString(),null,null,0.0,0.0,"");
                    functionKeysDao.insertFuncionKey(key);
                    key = new FunctionKey(null,"",2,2,1,buttonColorGreen.string.toString(),null,null,0.0,0.0,"");
                    functionKeysDao.insertFuncionKey(key);
                    key = new FunctionKey(null,"",3,3,1,buttonColorGreen.string.toString(),null,null,0.0,0.0,"");
                    functionKeysDao.insertFuncionKey(key);
                    key = new FunctionKey(null,"",4,4,1,buttonColorGreen.string.toString(),null,null,0.0,0.0,"");
                    functionKeysDao.insertFuncionKey(key);
                    key = new FunctionKey(null,"",4,4,1,buttonColorGreen.string.toString(),null,null,0.0,0.0,"");
                    functionKeysDao.insertFuncionKey(key);
                    configuration.setRefresh_panel(0);
                    configurationDao.updateConfiguration(configuration);
                }
            });

        }
    };

    // Room generates the implementations of these DAO getters. The open callback obtains its
    // FunctionKeysDao and ConfigurationDao through them on the shared instance.
    public abstract PluDao getPluDao();

    public abstract SaleDetailsItemDao getSaleDetailsItemDao();

    public abstract HeaderReceiptsDao getHeaderReceiptsDao();

    public abstract UsersDao getUsersDao();

    public abstract FunctionKeysDao getFunctionKeysDao();

    public abstract ConfigurationDao getConfigurationDao();

    public abstract ReceiptsDao getReceiptsDao();

    public abstract InvoicesDao getInvoicesDao();

    public abstract HeaderInvoicesDao getHeaderInvoicesDao();
}
