/*
 * Gives the rest of the app one object for reading and writing the cash-register database. The
 * constructor pulls each DAO from the shared ECRDatabase and caches several queries, and the
 * methods mostly forward to those DAOs. Callers observe the reads that return LiveData. Reads that
 * return a plain List, Plu, double or Integer run on the calling thread and return once the DAO
 * answers. All updates, the inserts of function keys, PLU, configuration, users, sale details,
 * receipts and invoices, and the sale-detail deletes are handed to the database write executor and
 * return before the write runs, while the other deletes, the header inserts and initFunctionKey
 * run directly on the caller's thread.
 */
package pl.aldelin.bill.data;

import android.app.Application;
import android.content.res.Resources;
import android.util.TypedValue;

import androidx.lifecycle.LiveData;

import java.util.List;

import pl.aldelin.bill.R;
import pl.aldelin.bill.data.local.ConfigurationDao;
import pl.aldelin.bill.data.local.ECRDatabase;
import pl.aldelin.bill.data.local.FunctionKeysDao;
import pl.aldelin.bill.data.local.HeaderInvoicesDao;
import pl.aldelin.bill.data.local.HeaderReceiptsDao;
import pl.aldelin.bill.data.local.InvoicesDao;
import pl.aldelin.bill.data.local.PluDao;
import pl.aldelin.bill.data.local.ReceiptsDao;
import pl.aldelin.bill.data.local.SaleDetailsItemDao;
import pl.aldelin.bill.data.local.UsersDao;
import pl.aldelin.bill.utils.NLogger;

public class ECRRepository {

    private final FunctionKeysDao mFunctionKeysDao;
    private final UsersDao mUsersDao;
    private final SaleDetailsItemDao mSaleDetailsItemsDao;
    /**
     * Obtained once in the constructor, so every caller of getAllFunctionKeys shares the same
     * observable query.
     */
    private final LiveData<List<FunctionKey>> mFunctionKeys;
    /**
     * Snapshot of the function keys read once at construction; nothing in this class refreshes it,
     * unlike getFunctionKeyList, which queries each time.
     */
    private final List<FunctionKey> functionKeys;
    private final LiveData<List<Users>> mUsers;
    private final ReceiptsDao receiptsDao;
    private final LiveData<List<Receipts>> receiptsList;
    private final LiveData<List<SaleDetailsItem>> mSaleDetailsItems;
    private final PluDao pluDao;
    private final LiveData<List<Plu>> pluList;
    private final ConfigurationDao configurationDao;
    /**
     * Read once at construction; getConfiguration does not return this field but queries the DAO
     * again, so it reflects later updates.
     */
    private final Configuration configuration;
    private final HeaderReceiptsDao headerReceiptsDao;
    private final LiveData<List<HeaderReceipts>> headerReceiptsList;
    /**
     * Plain-list copy of all receipt headers taken at construction; getHeaderReceiptsAll queries
     * afresh instead of using it.
     */
    private final List<HeaderReceipts> headerReceiptsList2;
    private final InvoicesDao invoicesDao;
    private final HeaderInvoicesDao headerInvoicesDao;
    private final LiveData<List<HeaderInvoice>> headerInvoicesList;
    private final List<HeaderInvoice> headerInvoicesList2;
    Application app;
    /**
     * Row count of sale details taken when the repository is built; getAllSaleDetailsCount asks
     * the DAO again each time, so the two can differ after items are added or removed.
     */
    Integer saleDetailPosition;
    /**
     * Sale-details total as of construction, from the same DAO query that getSaleDetailsSum
     * repeats on demand.
     */
    double sum;
    /**
     * Holds whichever LiveData the last getPluByName, getPluByEan or getPluByIndex call produced;
     * each call overwrites it, but every caller still receives its own returned object.
     */
    private LiveData<Plu> plu;
    /**
     * Shared by getPluEan and getPluName; the field keeps the last result of either, while callers
     * use the returned value.
     */
    private Plu pluEan;
    private LiveData<Users> user;




    public ECRRepository(Application application) {
        app = application;
        // getDatabase is given the application, and every DAO below comes from this one database
        // object.
        ECRDatabase db = ECRDatabase.getDatabase(application);
        mFunctionKeysDao = db.getFunctionKeysDao();
        mFunctionKeys = mFunctionKeysDao.getFunctionKeys();
        functionKeys = mFunctionKeysDao.getFunctionKeys2();
        mUsersDao = db.getUsersDao();
        mUsers = mUsersDao.getUsers();
        receiptsDao = db.getReceiptsDao();
        invoicesDao = db.getInvoicesDao();
        // LiveData queries are created once here; observers attached later get these same
        // instances through the getAll methods.
        receiptsList = receiptsDao.getReceipts();
        mSaleDetailsItemsDao = db.getSaleDetailsItemDao();
        mSaleDetailsItems = mSaleDetailsItemsDao.getItems();
        // These calls return values directly, so building the repository performs database reads
        // on the constructing thread before it returns.
        saleDetailPosition = mSaleDetailsItemsDao.getRowCount();
        sum = mSaleDetailsItemsDao.getSaleSume();
        pluDao = db.getPluDao();
        pluList = pluDao.getPlu();
        configurationDao = db.getConfigurationDao();
        configuration = configurationDao.getConfiguration();
        headerReceiptsDao = db.getHeaderReceiptsDao();
        headerReceiptsList = headerReceiptsDao.getHeaderReceipts();
        headerReceiptsList2 = headerReceiptsDao.getHeaderReceiptsAll();
        headerInvoicesDao =db.getHeaderInvoicesDao();
        headerInvoicesList = headerInvoicesDao.getHeaderInvoices();
        headerInvoicesList2 = headerInvoicesDao.getHeaderInvoicesAll();
    }

    public LiveData<List<FunctionKey>> getAllFunctionKeys() {
        return mFunctionKeys;
    }

    public LiveData<List<Users>> getAllUsers() {
        return mUsers;
    }

    public LiveData<List<Plu>> getAllPlu() {return pluList;}

    public LiveData<List<Receipts>> getAllReceipts() {return receiptsList;}

    /**
     * Both bounds go to the DAO unchanged, so their format must match whatever the query compares
     * them with; a new LiveData is made on each call.
     */
    public LiveData<List<Receipts>> getAllReceiptsByDate(String from, String to) {
        return receiptsDao.getReceiptsByDate(from, to);
    }

    public LiveData<List<HeaderReceipts>> getHeaderReceiptsByDateDesc(String from, String to) {
        return headerReceiptsDao.getHeaderReceiptsByDateDesc(from, to);
    }

    /**
     * Returns a plain list, so the query runs on the calling thread; the Desc, Poz and Price
     * variants below differ only in which DAO query they call.
     */
    public List<HeaderReceipts> getHeaderReceiptsByDate2(String from, String to) {
        return headerReceiptsDao.getHeaderReceiptsByDate2(from, to);
    }

    public List<HeaderReceipts> getHeaderReceiptsByDate2Desc(String from, String to) {
        return headerReceiptsDao.getHeaderReceiptsByDate2Desc(from, to);
    }

    /**
     * The repository name carries "Date" but forwards to the DAO's getHeaderReceiptsByPoz; the
     * invoice variants below follow the same mapping.
     */
    public List<HeaderReceipts> getHeaderReceiptsByDatePoz(String from, String to) {
        return headerReceiptsDao.getHeaderReceiptsByPoz(from, to);
    }

    public List<HeaderReceipts> getHeaderReceiptsByDatePozDesc(String from, String to) {
        return headerReceiptsDao.getHeaderReceiptsByPozDesc(from, to);
    }

    public List<HeaderReceipts> getHeaderReceiptsByPrice(String from, String to) {
        return headerReceiptsDao.getHeaderReceiptsByPrice(from, to);
    }

    public List<HeaderReceipts> getHeaderReceiptsByPriceDesc(String from, String to) {
        return headerReceiptsDao.getHeaderReceiptsByPriceDesc(from, to);
    }

    public List<HeaderReceipts> getHeaderReceiptsAll() { return headerReceiptsDao.getHeaderReceiptsAll(); }

    public LiveData<List<HeaderInvoice>> getHeaderInvoicesByDateDesc(String from, String to) {
        return headerInvoicesDao.getHeaderInvoicesByDateDesc(from, to);
    }

    public List<HeaderInvoice> getHeaderInvoicesByDate2(String from, String to) {
        return headerInvoicesDao.getHeaderInvoicesByDate2(from, to);
    }

    public List<HeaderInvoice> getHeaderInvoicesByDate2Desc(String from, String to) {
        return headerInvoicesDao.getHeaderInvoicesByDate2Desc(from, to);
    }

    public List<HeaderInvoice> getHeaderInvoicesByDatePoz(String from, String to) {
        return headerInvoicesDao.getHeaderInvoicesByPoz(from, to);
    }

    public List<HeaderInvoice> getHeaderInvoicesByDatePozDesc(String from, String to) {
        return headerInvoicesDao.getHeaderInvoicesByPozDesc(from, to);
    }

    public List<HeaderInvoice> getHeaderInvoicesByPrice(String from, String to) {
        return headerInvoicesDao.getHeaderInvoicesByPrice(from, to);
    }

    public List<HeaderInvoice> getHeaderInvoicesByPriceDesc(String from, String to) {
        return headerInvoicesDao.getHeaderInvoicesByPriceDesc(from, to);
    }

    /**
     * Each of these four totals one figure of the invoice headers between date_from and date_to:
     * sale, cash, card or transfer.
     */
    public double getSaleSumInvoice(String date_from, String date_to) {return headerInvoicesDao.getSaleSumInvoice(date_from, date_to);}

    public double getCashSumInvoice(String date_from, String date_to) {return headerInvoicesDao.getCashSumInvoice(date_from, date_to);}

    public double getCardSumInvoice(String date_from, String date_to) {return headerInvoicesDao.getCardSumInvoice(date_from, date_to);}

    public double getTransferSumInvoice(String date_from, String date_to) {return headerInvoicesDao.getTransferSumInvoice(date_from, date_to);}

    public List<HeaderInvoice> getHeaderInvoicesAll() { return headerInvoicesDao.getHeaderInvoicesAll(); }

    /**
     * Totals taken from the receipt headers; getSumReceipts and its siblings further down compute
     * the same kinds of totals through the receipts DAO instead.
     */
    public double getSaleSum(String date_from, String date_to) { return headerReceiptsDao.getSaleSum(date_from, date_to); }

    public double getCashSum(String date_from, String date_to) { return headerReceiptsDao.getCashSum(date_from, date_to); }

    public double getCardSum(String date_from, String date_to) { return headerReceiptsDao.getCardSum(date_from, date_to); }

    public double getTransferSum(String date_from, String date_to) { return headerReceiptsDao.getTransferSum(date_from, date_to); }

    /**
     * The Date2, Name, Quantity and Price variants all take the same from/to pair and differ only
     * in which DAO query they call, with the Desc forms calling the descending query.
     */
    public List<Receipts> getAllReceiptsByDate2(String from, String to) { return receiptsDao.getReceiptsByDate2(from, to); }

    public List<Receipts> getAllReceiptsList() { return receiptsDao.getReceiptsAll(); }

    public List<Receipts> getAllReceiptsByDate2Desc(String from, String to) { return receiptsDao.getReceiptsByDate2Desc(from, to); }

    public List<Receipts> getAllReceiptsByName(String from, String to) { return receiptsDao.getReceiptsByName(from, to); }

    public List<Receipts> getAllReceiptsByNameDesc(String from, String to) { return receiptsDao.getReceiptsByNameDesc(from, to); }

    public List<Receipts> getAllReceiptsByQuantity(String from, String to) { return receiptsDao.getReceiptsByQuantity(from, to); }

    public List<Receipts> getAllReceiptsByQuantityDesc(String from, String to) { return receiptsDao.getReceiptsByQuantityDesc(from, to); }

    public List<Receipts> getAllReceiptsByPrice(String from, String to) { return receiptsDao.getReceiptsByPrice(from, to); }

    /**
     * Receipts-DAO totals for the from/to range, split by payment kind in the three methods that
     * follow.
     */
    public double getSumReceipts(String from, String to) { return receiptsDao.getSaleSum(from, to); }

    public double getCashReceipts(String from, String to) { return receiptsDao.getCashSum(from, to); }

    public double getCardReceipts(String from, String to) { return receiptsDao.getCardSum(from, to); }

    public double getTransferReceipts(String from, String to) { return receiptsDao.getTransferSum(from, to); }

    public List<Receipts> getAllReceiptsByPriceDesc(String from, String to) { return receiptsDao.getReceiptsByPriceDesc(from, to); }



    /**
     * Stores the result in the shared plu field before returning it.
     */
    public LiveData<Plu> getPluByName(String name) {
        plu = pluDao.getPluByName(name);
        return plu;
    }
        public LiveData<Plu> getPluByEan(String ean) {
            plu = pluDao.getPluByEan(ean);
            return plu;
        }
        /**
         * The parameter is named ean but is passed to the index lookup.
         */
        public LiveData<Plu> getPluByIndex(String ean) {
            plu = pluDao.getPluByIndex(ean);
            return plu;
        }

    // K29 looks the code up by EAN, other devices by index
    public Plu getPluEan(String ean) {
        // The flag is read on every call, so switching it changes the lookup from the next call
        // on; both branches store their result in pluEan.
        if (Globals.K29_APP)
            pluEan = pluDao.getPluEan(ean);
        else
            pluEan = pluDao.getPluIndex(ean);

        return pluEan;
    }

    /**
     * Synchronous lookup through the DAO's getPluName, reusing the pluEan field.
     */
    public Plu getPluName(String name) {
        pluEan = pluDao.getPluName(name);
        return pluEan;
    }

    /**
     * Runs on the calling thread and returns 1 once the DAO call finishes; the value does not
     * report how many rows were removed, and a DAO exception reaches the caller instead.
     */
    public int deleteEan(String name) {
        pluDao.deletePluByEan(name);

        return 1;
    }

    public int deleteIndex(String name) {
        pluDao.deletePluByIndex(name);

        return 1;
    }

    /**
     * Clears all receipt headers on the calling thread; like the other delete methods here, the 1
     * only means the call finished without throwing.
     */
    public int deleteHeaderReceipts() {
        headerReceiptsDao.deleteHeaderReceipts();

        return 1;
    }

    public int deleteHeaderInvoice() {
        headerInvoicesDao.deleteHeaderInvoices();

        return 1;
    }

    public int deleteInvoice() {
        invoicesDao.deleteInvoices();

        return 1;
    }

    /**
     * This no-argument overload removes every PLU row through deletePlu, not just rows with a
     * given EAN.
     */
    public int deleteEan() {
        pluDao.deletePlu();

        return 1;
    }

    public int deleteReceipts() {
        receiptsDao.deleteReceipts();

        return 1;
    }

    public int deleteFunctionsKey() {
        mFunctionKeysDao.deleteFunctionKeys();

        return 1;
    }

    /**
     * Deletes the function keys matching this EAN on the calling thread.
     */
    public int deleteFunctionsKeyByEan(String ean) {
        mFunctionKeysDao.deleteFunctionKeyByEan(ean);

        return 1;
    }

    public int deleteConfiguration() {
        configurationDao.deleteConfiguration();

        return 1;
    }

    /**
     * Queried on each call, unlike the functionKeys snapshot kept from construction.
     */
    public List<FunctionKey> getFunctionKeyList() {

        return mFunctionKeysDao.getFunctionKeysList();
    }
    public FunctionKey getFunctionKeyByEan(String ean) {

        return mFunctionKeysDao.getFunctionKeyByEan(ean);
    }
    public FunctionKey getFunctionKeyByIndex(String ean) {

        return mFunctionKeysDao.getFunctionKeyByEan(ean);
    }
    /**
     * The argument goes to the DAO's like-query unchanged; these lookups and the ordered lists
     * below all return plain lists on the calling thread.
     */
    public List<Plu> getPluByLikeName(String name) { return pluDao.getPluByNameLike(name);}

    public List<Plu> getPluByLikeEan(String ean) { return pluDao.getPluByEanLike(ean);}

    public List<Plu> getPluByLikeIndex(String ean) { return pluDao.getPluByIndexLike(ean);}

    public List<Plu> getPluOrderByName() { return pluDao.getPluOrderByName();}

    public List<Plu> getPluOrderByNameDesc() { return pluDao.getPluOrderByNameDesc();}

    public List<Plu> getPluOrderByPrice() { return pluDao.getPluOrderByPrice();}

    public List<Plu> getPluOrderByPriceDesc() { return pluDao.getPluOrderByPriceDesc();}


    /**
     * Stores the result in the user field before returning it, overwriting the previous lookup.
     */
    public LiveData<Users> getUserByName(String name) {
        user = mUsersDao.getUserByName(name);
        return user;
    }

    public List<Users> getUser(String name) {
        return mUsersDao.getUser(name);
    }

    /**
     * Queues the update on the write executor and returns 1 straight away, before the update runs,
     * so 1 confirms only that the task was submitted; the same holds for the other update methods.
     */
    public int updateUser(Users user) {
            ECRDatabase.getDatabaseWriteExecutor().execute(() ->mUsersDao.updateUser(user));

        return 1;
    }


    /**
     * Nothing catches a DAO failure here; it is thrown on the executor's thread, not to the
     * caller.
     */
    public void insert (FunctionKey functionKey) {
         ECRDatabase.getDatabaseWriteExecutor().execute(() -> {
            mFunctionKeysDao.insertFuncionKey(functionKey);
        });

    }

    public int updateItemKeyFunction(FunctionKey functionKey) {
        ECRDatabase.getDatabaseWriteExecutor().execute(() ->mFunctionKeysDao.updateFunctionKey(functionKey));

        return 1;
    }

    public int updatePlu(Plu plu) {
        ECRDatabase.getDatabaseWriteExecutor().execute(() ->pluDao.updatePlu(plu));

        return 1;
    }

    public int updateConfiguration(Configuration configuration) {
        ECRDatabase.getDatabaseWriteExecutor().execute(() ->configurationDao.updateConfiguration(configuration));

        return 1;
    }

    public Configuration getConfiguration() {
        return configurationDao.getConfiguration();

    }

    /**
     * The try only guards handing the task to the executor, while a failure inside insertPlu
     * happens later on the executor thread. A return of 1 therefore means the task was queued, and
     * 0 means an exception was thrown while submitting it.
     */
    public int insert (Plu plu) {
        try {
            ECRDatabase.getDatabaseWriteExecutor().execute(() -> {
                pluDao.insertPlu(plu);
            });
        }catch (Exception e){
            NLogger.LogStack("exception ", e);
            return 0;
        }
        return 1;
    }

    /**
     * Same pattern as the PLU insert, but a submission failure is only logged and nothing is
     * returned.
     */
    public void insert (Configuration configuration) {
        try {
            ECRDatabase.getDatabaseWriteExecutor().execute(() -> {
                configurationDao.insertConfiguration(configuration);
            });
        }catch (Exception e){
            NLogger.LogStack("exception ", e);
        }
    }

    /**
     * Here the try sits inside the task, so a DAO failure is logged on the executor thread and
     * never reaches the caller.
     */
    public void insert (Users user) {
            ECRDatabase.getDatabaseWriteExecutor().execute(() -> {
                try {
                    mUsersDao.insertUser(user);
                }catch (Exception e){
                    NLogger.LogStack("exception ", e);
                }


            });

    }

    /**
     * Failures are logged and printed on the executor thread; the caller cannot tell whether the
     * item was stored.
     */
    public void insert (SaleDetailsItem saleDetailsItem) {
            ECRDatabase.getDatabaseWriteExecutor().execute(() -> {
                try {
                mSaleDetailsItemsDao.insertItem(saleDetailsItem);
                }catch (Exception e){
                    NLogger.LogStack("exception ", e);
                    e.printStackTrace();
                }
            });

    }

    public LiveData<List<SaleDetailsItem>> getAllSaleDetails() {
        return mSaleDetailsItems;
    }

    /**
     * Fresh count on every call, unlike saleDetailPosition.
     */
    public Integer getAllSaleDetailsCount() {
        return mSaleDetailsItemsDao.getRowCount();
    }

    public double getSaleDetailsSum() {
        return mSaleDetailsItemsDao.getSaleSume();
    }

    public int updateItem(SaleDetailsItem saleDetailsItem) {
            ECRDatabase.getDatabaseWriteExecutor().execute(() ->mSaleDetailsItemsDao.updateItem(saleDetailsItem));

        return 1;
    }

    /**
     * Removal by id is queued, so a count or sum read right after this call may still include the
     * item.
     */
    public void deleteSaleDetailsItem(int id) {
        ECRDatabase.getDatabaseWriteExecutor().execute(() -> {
           mSaleDetailsItemsDao.deleteSaleDetailsItem(id);
        });

    }

    /**
     * Clears every sale-details row asynchronously through the DAO's deleteItem.
     */
    public void deleteSaleDetailsAll() {
         ECRDatabase.getDatabaseWriteExecutor().execute(() -> {
            mSaleDetailsItemsDao.deleteItem();
        });
    }

    /**
     * The id is read from the passed object right after the task is queued, without waiting for
     * the insert, so it is whatever id the object holds at that moment.
     */
    public long insert (Receipts receipts) {
        ECRDatabase.getDatabaseWriteExecutor().execute(() -> {

                receiptsDao.insertReceipts(receipts);

        });
        return receipts.getId();
    }

    /**
     * Same as the receipts insert: the insert is queued, and the returned id is read from the
     * object immediately.
     */
    public long insert (Invoice invoices) {

        ECRDatabase.getDatabaseWriteExecutor().execute(() -> {

            invoicesDao.insertInvoices(invoices);

        });
        return invoices.getId();
    }

    /**
     * Runs the insert on the calling thread and returns the value the DAO gives back; a DAO
     * exception propagates to the caller.
     */
    public long insert (HeaderReceipts receipts) {
        final long[] id = {-1};

        id[0] = headerReceiptsDao.insertReceiptsHeader(receipts);

        try {
            // Pauses the calling thread 30 ms after the insert; an interruption ends the pause
            // early and is logged, and the id is still returned.
            Thread.sleep(30);
        } catch (InterruptedException e) {
            NLogger.LogStack("exception ", e);
            e.printStackTrace();
        }
        return id[0];
    }

    /**
     * Same sequence as the receipt-header insert, for invoice headers.
     */
    public long insert (HeaderInvoice invoices) {
        final long[] id = {-1};

            id[0] = headerInvoicesDao.insertInvoicesHeader(invoices);

        try {
            Thread.sleep(30);
        } catch (InterruptedException e) {
            NLogger.LogStack("exception ", e);
            e.printStackTrace();
        }
        return id[0];
    }

    /**
     * Writes a default set of 25 function keys straight through the DAO on the calling thread, in
     * five groups of five. Nothing here removes keys already stored; deleteFunctionsKey does that
     * separately.
     */
    public void initFunctionKey() {
        // Colors come from the theme of Globals.GlobalContext rather than from app, so that
        // context must be set before this is called.
        Resources.Theme theme = Globals.GlobalContext.getTheme();
        TypedValue yesColor = new TypedValue();
        TypedValue noColor = new TypedValue();

        // The keys below call toString on yesColor.string, so the buttonYes attribute must resolve
        // to a string value for those calls to succeed.
        theme.resolveAttribute(R.attr.buttonYes, yesColor, true);
        theme.resolveAttribute(R.attr.buttonNo, noColor, true);

        // Insert items
        FunctionKey functionKey1 = new FunctionKey(null,app.getApplicationContext().getString(R.string.towary_duza),
                1,1,1, yesColor.string.toString(), null, null,0.0, 0.0, "ic_towary");
        // Only this first group gets localized labels from string resources and icon names; the
        // four groups after it use empty labels and icons.
        mFunctionKeysDao.insertFuncionKey(functionKey1);

        FunctionKey functionKey2 = new FunctionKey(null,app.getApplicationContext().getString(R.string.rabatproc),
                2,2,1, "#868686", null, null, 0.0, 0.0, "ic_rabat");
        mFunctionKeysDao.insertFuncionKey(functionKey2);

        FunctionKey functionKey3 = new FunctionKey(null,app.getApplicationContext().getString(R.string.raport_dobowy_duza),
                3,3,1,"#4B4D4C", null, null, 0.0, 0.0, "ic_dobowy");
        mFunctionKeysDao.insertFuncionKey(functionKey3);

        FunctionKey functionKey4 = new FunctionKey(null,app.getApplicationContext().getString(R.string.nip_klienta_duza),
                4,4, 1, "#868686", null, null, 0.0, 0.0, "ic_nip");
        mFunctionKeysDao.insertFuncionKey(functionKey4);

        FunctionKey functionKey5 = new FunctionKey(null,app.getApplicationContext().getString(R.string.razem),
                4,4, 1, yesColor.string.toString(), null, null, 0.0, 0.0, "ic_razem");
        mFunctionKeysDao.insertFuncionKey(functionKey5);



        // Second group: blank keys in the fixed color #4B4D4C.
        FunctionKey functionKey21 = new FunctionKey(null,"",1,1,1, "#4B4D4C", null, null, 0.0, 0.0, "");
         mFunctionKeysDao.insertFuncionKey(functionKey21);

        FunctionKey functionKey22 = new FunctionKey(null,"",2,2,1, "#4B4D4C", null, null, 0.0, 0.0, "");
         mFunctionKeysDao.insertFuncionKey(functionKey22);

        FunctionKey functionKey23 = new FunctionKey(null,"",3,3,1, "#4B4D4C", null, null, 0.0, 0.0, "");
         mFunctionKeysDao.insertFuncionKey(functionKey23);

        FunctionKey functionKey24 = new FunctionKey(null,"",4,4,1, "#4B4D4C", null, null, 0.0, 0.0, "");
         mFunctionKeysDao.insertFuncionKey(functionKey24);

        FunctionKey functionKey25 = new FunctionKey(null,"",4,4,1, "#4B4D4C", null, null, 0.0, 0.0, "");
         mFunctionKeysDao.insertFuncionKey(functionKey25);


        // Third group: blank keys in the theme's buttonYes color.
        FunctionKey functionKey31 = new FunctionKey(null,"",1,1,1, yesColor.string.toString(), null, null, 0.0, 0.0, "");
         mFunctionKeysDao.insertFuncionKey(functionKey31);

        FunctionKey functionKey32 = new FunctionKey(null,"",2,2,1, yesColor.string.toString(), null, null, 0.0, 0.0, "");
         mFunctionKeysDao.insertFuncionKey(functionKey32);

        FunctionKey functionKey33 = new FunctionKey(null,"",3,3,1, yesColor.string.toString(), null, null, 0.0, 0.0, "");
         mFunctionKeysDao.insertFuncionKey(functionKey33);

        FunctionKey functionKey34 = new FunctionKey(null,"",4,4,1, yesColor.string.toString(), null, null, 0.0, 0.0, "");
         mFunctionKeysDao.insertFuncionKey(functionKey34);

        FunctionKey functionKey35 = new FunctionKey(null,"",4,4,1, yesColor.string.toString(), null, null, 0.0, 0.0, "");
         mFunctionKeysDao.insertFuncionKey(functionKey35);


        // Fourth group: blank keys in #868686.
        FunctionKey functionKey41 = new FunctionKey(null,"",1,1,1, "#868686", null, null, 0.0, 0.0, "");
         mFunctionKeysDao.insertFuncionKey(functionKey41);

        FunctionKey functionKey42 = new FunctionKey(null,"",2,2,1, "#868686", null, null, 0.0, 0.0, "");
         mFunctionKeysDao.insertFuncionKey(functionKey42);

        FunctionKey functionKey43 = new FunctionKey(null,"",3,3,1, "#868686", null, null, 0.0, 0.0, "");
         mFunctionKeysDao.insertFuncionKey(functionKey43);

        FunctionKey functionKey44 = new FunctionKey(null,"",4,4,1, "#868686", null, null, 0.0, 0.0, "");
         mFunctionKeysDao.insertFuncionKey(functionKey44);

        FunctionKey functionKey45 = new FunctionKey(null,"",4,4,1, "#868686", null, null, 0.0, 0.0, "");
         mFunctionKeysDao.insertFuncionKey(functionKey45);


        // Fifth group: blank keys again in the buttonYes color, the last inserts of the default
        // set.
        FunctionKey functionKey51 = new FunctionKey(null,"",1,1,1, yesColor.string.toString(), null, null, 0.0, 0.0, "");
         mFunctionKeysDao.insertFuncionKey(functionKey51);

        FunctionKey functionKey52 = new FunctionKey(null,"",2,2,1, yesColor.string.toString(), null, null, 0.0, 0.0, "");
         mFunctionKeysDao.insertFuncionKey(functionKey52);

        FunctionKey functionKey53 = new FunctionKey(null,"",3,3,1, yesColor.string.toString(), null, null, 0.0, 0.0, "");
         mFunctionKeysDao.insertFuncionKey(functionKey53);

        FunctionKey functionKey54 = new FunctionKey(null,"",4,4,1, yesColor.string.toString(), null, null, 0.0, 0.0, "");
         mFunctionKeysDao.insertFuncionKey(functionKey54);

        FunctionKey functionKey55 = new FunctionKey(null,"",4,4,1, yesColor.string.toString(), null, null, 0.0, 0.0, "");
         mFunctionKeysDao.insertFuncionKey(functionKey55);

    }


}
