/*
 * Declares Room access to receipts_header, with the same shape as the invoice header queries. It
 * offers a replacing insert returning the row id and range reads over trans_date sorted by
 * default_price, price or trans_date. It also sums cash, card, transfer and sale amounts over a
 * range and deletes all rows.
 */
package pl.aldelin.bill.data.local;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import pl.aldelin.bill.data.HeaderReceipts;

@Dao
public interface HeaderReceiptsDao {

    /**
     * On a key collision the old row is replaced rather than the insert failing; the result is the
     * inserted row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertReceiptsHeader(HeaderReceipts headerReceipts);

    @Query("SELECT * FROM receipts_header ORDER BY id")
    LiveData<List<HeaderReceipts>> getHeaderReceipts();

    /**
     * Both range ends are inclusive, and trans_date is compared as stored, so the from and to
     * bounds must use the same format as the column.
     */
    @Query("SELECT * FROM receipts_header WHERE trans_date BETWEEN :from AND :to ORDER BY default_price")
    List<HeaderReceipts> getHeaderReceiptsByPoz(String from, String to);
    @Query("SELECT * FROM receipts_header WHERE trans_date BETWEEN :from AND :to ORDER BY default_price DESC")
    List<HeaderReceipts> getHeaderReceiptsByPozDesc(String from, String to);
    @Query("SELECT * FROM receipts_header WHERE trans_date BETWEEN :from AND :to ORDER BY price")
    List<HeaderReceipts> getHeaderReceiptsByPrice(String from, String to);
    @Query("SELECT * FROM receipts_header WHERE trans_date BETWEEN :from AND :to ORDER BY price DESC")
    List<HeaderReceipts> getHeaderReceiptsByPriceDesc(String from, String to);

    /**
     * Sorts descending by trans_date and re-emits whenever receipts_header changes.
     */
    @Query("SELECT * FROM receipts_header WHERE trans_date BETWEEN :startDate AND :endDate ORDER BY trans_date DESC")
    LiveData<List<HeaderReceipts>> getHeaderReceiptsByDateDesc(String startDate, String endDate);
    /**
     * Plain-list form of the descending date query, read once with no change tracking.
     */
    @Query("SELECT * FROM receipts_header WHERE trans_date BETWEEN :startDate AND :endDate ORDER BY trans_date DESC")
    List<HeaderReceipts> getHeaderReceiptsByDate2Desc(String startDate, String endDate);
    @Query("SELECT * FROM receipts_header WHERE trans_date BETWEEN :startDate AND :endDate ORDER BY trans_date")
    List<HeaderReceipts> getHeaderReceiptsByDate2(String startDate, String endDate);

    @Query("SELECT * FROM receipts_header")
    List<HeaderReceipts> getHeaderReceiptsAll();

    /**
     * Adds sale_cash across every header whose trans_date falls within the inclusive range.
     */
    @Query("SELECT SUM(sale_cash) FROM receipts_header WHERE trans_date BETWEEN :startDate AND :endDate")
    double getCashSum(String startDate, String endDate);
    @Query("SELECT SUM(sale_card) FROM receipts_header WHERE trans_date BETWEEN :startDate AND :endDate")
    double getCardSum(String startDate, String endDate);
    @Query("SELECT SUM(sale_transfer) FROM receipts_header WHERE trans_date BETWEEN :startDate AND :endDate")
    double getTransferSum(String startDate, String endDate);
    @Query("SELECT SUM(sale_amount) FROM receipts_header WHERE trans_date BETWEEN :startDate AND :endDate")
    double getSaleSum(String startDate, String endDate);

    /**
     * Clears every header row and returns how many were removed.
     */
    @Query("DELETE FROM receipts_header")
    int deleteHeaderReceipts();


}
