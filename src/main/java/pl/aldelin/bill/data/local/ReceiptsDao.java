/*
 * Declares Room access to the receipts table. It offers a replacing insert returning the row id,
 * reads over an inclusive date range sorted by name, price, quantity or date, and full listings.
 * It also sums cash, card, transfer and sale amounts over a range and clears the table.
 */
package pl.aldelin.bill.data.local;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import pl.aldelin.bill.data.Receipts;

@Dao
public interface ReceiptsDao {

    /**
     * A row with a colliding key is replaced; the returned long is the inserted row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertReceipts(Receipts word);


    @Query("SELECT * FROM receipts ORDER BY id")
    LiveData<List<Receipts>> getReceipts();

    /**
     * Both date bounds are inclusive, and date is compared as stored, so the bounds must share the
     * column's format for the range to select correctly.
     */
    @Query("SELECT * FROM receipts WHERE date BETWEEN :from AND :to ORDER BY name")
    List<Receipts> getReceiptsByName(String from, String to);
    @Query("SELECT * FROM receipts WHERE date BETWEEN :from AND :to ORDER BY name DESC")
    List<Receipts> getReceiptsByNameDesc(String from, String to);
    @Query("SELECT * FROM receipts WHERE date BETWEEN :from AND :to ORDER BY price")
    List<Receipts> getReceiptsByPrice(String from, String to);
    @Query("SELECT * FROM receipts WHERE date BETWEEN :from AND :to ORDER BY price DESC")
    List<Receipts> getReceiptsByPriceDesc(String from, String to);

    /**
     * Re-emits the ascending list whenever receipts changes; getReceiptsByDate2 runs the same
     * query once.
     */
    @Query("SELECT * FROM receipts WHERE date BETWEEN :startDate AND :endDate ORDER BY date")
    LiveData<List<Receipts>> getReceiptsByDate(String startDate, String endDate);
    @Query("SELECT * FROM receipts WHERE date BETWEEN :startDate AND :endDate ORDER BY date DESC")
    List<Receipts> getReceiptsByDate2Desc(String startDate, String endDate);
    @Query("SELECT * FROM receipts WHERE date BETWEEN :startDate AND :endDate ORDER BY date")
    List<Receipts> getReceiptsByDate2(String startDate, String endDate);

    @Query("SELECT * FROM receipts")
    List<Receipts> getReceiptsAll();

    /**
     * Sorts the range by quantity, smallest first; the Desc variant reverses it.
     */
    @Query("SELECT * FROM receipts WHERE date BETWEEN :from AND :to ORDER BY quantity")
    List<Receipts> getReceiptsByQuantity(String from, String to);
    @Query("SELECT * FROM receipts WHERE date BETWEEN :from AND :to ORDER BY quantity DESC")
    List<Receipts> getReceiptsByQuantityDesc(String from, String to);

    @Query("SELECT SUM(cash_amount) FROM receipts WHERE date BETWEEN :startDate AND :endDate")
    double getCashSum(String startDate, String endDate);
    @Query("SELECT SUM(card_amount) FROM receipts WHERE date BETWEEN :startDate AND :endDate")
    double getCardSum(String startDate, String endDate);
    /**
     * Adds transfer_amount across rows whose date falls in the inclusive range; the other sums do
     * the same for cash, card and sale.
     */
    @Query("SELECT SUM(transfer_amount) FROM receipts WHERE date BETWEEN :startDate AND :endDate")
    double getTransferSum(String startDate, String endDate);
    @Query("SELECT SUM(sale_amount) FROM receipts WHERE date BETWEEN :startDate AND :endDate")
    double getSaleSum(String startDate, String endDate);

    @Query("DELETE FROM receipts")
    int deleteReceipts();

}
