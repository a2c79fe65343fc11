/*
 * Declares Room access to the invoices table. It offers a replacing insert returning the row id,
 * reads filtered by an inclusive date range and sorted by name, price, quantity or date, and sums
 * of cash, card and sale amounts over a range. Every read except getInvoices maps rows to
 * Receipts, which Room fills by matching column names to fields.
 */
package pl.aldelin.bill.data.local;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import pl.aldelin.bill.data.Invoice;
import pl.aldelin.bill.data.Receipts;

@Dao
public interface InvoicesDao {

    /**
     * REPLACE overwrites a row with a colliding key; the result is the inserted row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertInvoices(Invoice invoice);


    @Query("SELECT * FROM invoices ORDER BY id")
    LiveData<List<Invoice>> getInvoices();

    /**
     * BETWEEN is inclusive at both ends and compares date as stored, so the bounds must use the
     * same format as the column.
     */
    @Query("SELECT * FROM invoices WHERE date BETWEEN :from AND :to ORDER BY name")
    List<Receipts> getReceiptsByName(String from, String to);
    @Query("SELECT * FROM invoices WHERE date BETWEEN :from AND :to ORDER BY name DESC")
    List<Receipts> getReceiptsByNameDesc(String from, String to);
    @Query("SELECT * FROM invoices WHERE date BETWEEN :from AND :to ORDER BY price")
    List<Receipts> getReceiptsByPrice(String from, String to);
    @Query("SELECT * FROM invoices WHERE date BETWEEN :from AND :to ORDER BY price DESC")
    List<Receipts> getReceiptsByPriceDesc(String from, String to);

    /**
     * The LiveData form re-emits whenever invoices changes; getReceiptsByDate2 runs the same query
     * once.
     */
    @Query("SELECT * FROM invoices WHERE date BETWEEN :startDate AND :endDate ORDER BY date")
    LiveData<List<Receipts>> getReceiptsByDate(String startDate, String endDate);
    @Query("SELECT * FROM invoices WHERE date BETWEEN :startDate AND :endDate ORDER BY date DESC")
    List<Receipts> getReceiptsByDate2Desc(String startDate, String endDate);
    @Query("SELECT * FROM invoices WHERE date BETWEEN :startDate AND :endDate ORDER BY date")
    List<Receipts> getReceiptsByDate2(String startDate, String endDate);

    @Query("SELECT * FROM invoices")
    List<Receipts> getReceiptsAll();

    @Query("SELECT * FROM invoices WHERE date BETWEEN :from AND :to ORDER BY quantity")
    List<Receipts> getReceiptsByQuantity(String from, String to);
    @Query("SELECT * FROM invoices WHERE date BETWEEN :from AND :to ORDER BY quantity DESC")
    List<Receipts> getReceiptsByQuantityDesc(String from, String to);

    /**
     * Adds cash_amount over every row whose date lies in the inclusive range.
     */
    @Query("SELECT SUM(cash_amount) FROM invoices WHERE date BETWEEN :startDate AND :endDate")
    double getCashSum(String startDate, String endDate);
    @Query("SELECT SUM(card_amount) FROM invoices WHERE date BETWEEN :startDate AND :endDate")
    double getCardSum(String startDate, String endDate);
    @Query("SELECT SUM(sale_amount) FROM invoices WHERE date BETWEEN :startDate AND :endDate")
    double getSaleSum(String startDate, String endDate);

    @Query("DELETE FROM invoices")
    int deleteInvoices();

}
