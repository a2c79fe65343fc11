/*
 * Declares Room access to invoices_header. It offers a replacing insert that returns the new row
 * id and reads of all headers or of those whose trans_date falls in a range, with several sort
 * orders. It also sums each payment type over a range and deletes all rows.
 */
package pl.aldelin.bill.data.local;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import pl.aldelin.bill.data.HeaderInvoice;

@Dao
public interface HeaderInvoicesDao {

    /**
     * REPLACE removes a row with the same key before inserting; the returned long is the inserted
     * row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertInvoicesHeader(HeaderInvoice headerInvoice);

    @Query("SELECT * FROM invoices_header ORDER BY id")
    LiveData<List<HeaderInvoice>> getHeaderInvoices();

    /**
     * BETWEEN includes both bounds and compares trans_date as stored; with text values, the bounds
     * must share a format whose text order follows time order.
     */
    @Query("SELECT * FROM invoices_header WHERE trans_date BETWEEN :from AND :to ORDER BY default_price")
    List<HeaderInvoice> getHeaderInvoicesByPoz(String from, String to);
    @Query("SELECT * FROM invoices_header WHERE trans_date BETWEEN :from AND :to ORDER BY default_price DESC")
    List<HeaderInvoice> getHeaderInvoicesByPozDesc(String from, String to);
    @Query("SELECT * FROM invoices_header WHERE trans_date BETWEEN :from AND :to ORDER BY price")
    List<HeaderInvoice> getHeaderInvoicesByPrice(String from, String to);
    @Query("SELECT * FROM invoices_header WHERE trans_date BETWEEN :from AND :to ORDER BY price DESC")
    List<HeaderInvoice> getHeaderInvoicesByPriceDesc(String from, String to);

    /**
     * Sorts descending by trans_date; getHeaderInvoicesByDate2Desc is the blocking counterpart.
     */
    @Query("SELECT * FROM invoices_header WHERE trans_date BETWEEN :startDate AND :endDate ORDER BY trans_date DESC")
    LiveData<List<HeaderInvoice>> getHeaderInvoicesByDateDesc(String startDate, String endDate);
    @Query("SELECT * FROM invoices_header WHERE trans_date BETWEEN :startDate AND :endDate ORDER BY trans_date DESC")
    List<HeaderInvoice> getHeaderInvoicesByDate2Desc(String startDate, String endDate);
    /**
     * Oldest first within the same inclusive range, offered only as a plain list.
     */
    @Query("SELECT * FROM invoices_header WHERE trans_date BETWEEN :startDate AND :endDate ORDER BY trans_date")
    List<HeaderInvoice> getHeaderInvoicesByDate2(String startDate, String endDate);

    @Query("SELECT * FROM invoices_header")
    List<HeaderInvoice> getHeaderInvoicesAll();

    /**
     * Sums sale_cash over rows whose trans_date lies in the inclusive range; the card, transfer
     * and sale methods below do the same for their own columns.
     */
    @Query("SELECT SUM(sale_cash) FROM invoices_header WHERE trans_date BETWEEN :startDate AND :endDate")
    double getCashSumInvoice(String startDate, String endDate);
    @Query("SELECT SUM(sale_card) FROM invoices_header WHERE trans_date BETWEEN :startDate AND :endDate")
    double getCardSumInvoice(String startDate, String endDate);
    @Query("SELECT SUM(sale_transfer) FROM invoices_header WHERE trans_date BETWEEN :startDate AND :endDate")
    double getTransferSumInvoice(String startDate, String endDate);
    @Query("SELECT SUM(sale_amount) FROM invoices_header WHERE trans_date BETWEEN :startDate AND :endDate")
    double getSaleSumInvoice(String startDate, String endDate);

    /**
     * Empties the table and returns the number of rows removed.
     */
    @Query("DELETE FROM invoices_header")
    int deleteHeaderInvoices();


}
