/*
 * Declares Room access to sale_details. Inserts and updates skip conflicting rows instead of
 * failing, and the LiveData list puts the highest id first. It also deletes all rows or one id,
 * counts rows and sums amount.
 */
package pl.aldelin.bill.data.local;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import pl.aldelin.bill.data.SaleDetailsItem;

@Dao
public interface SaleDetailsItemDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertItem(SaleDetailsItem item);

    @Update(onConflict = OnConflictStrategy.IGNORE)
    int updateItem(SaleDetailsItem item);

    @Query("SELECT * FROM sale_details ORDER BY id DESC")
    LiveData<List<SaleDetailsItem>> getItems();

    @Query("DELETE FROM sale_details")
    int deleteItem();

    @Query("DELETE FROM sale_details WHERE id = :id")
    int deleteSaleDetailsItem(Integer id);

    @Query("SELECT COUNT(*) FROM sale_details")
    Integer getRowCount();

    @Query("SELECT SUM(amount) FROM sale_details")
    double getSaleSume();

}
