/*
 * Declares Room access to the plu table. It offers a replacing insert and update, deletes of all
 * rows or by fl_index or fl_ean, and exact lookups by name, fl_index or fl_ean as plain objects or
 * LiveData. It also offers pattern searches and full listings sorted by name or price.
 */
package pl.aldelin.bill.data.local;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import pl.aldelin.bill.data.Plu;

@Dao
public interface PluDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertPlu(Plu word);

    @Query("DELETE FROM plu")
    int deletePlu();

    /**
     * Returns how many rows matched the index and were deleted.
     */
    @Query("DELETE FROM plu WHERE fl_index = :index")
    int deletePluByIndex(String index);

    @Query("DELETE FROM plu WHERE fl_ean = :ean")
    int deletePluByEan(String ean);

    @Query("SELECT * FROM plu ORDER BY name")
    LiveData<List<Plu>> getPlu();
    @Query("SELECT * FROM plu ORDER BY name")
    List<Plu> getPluOrderByName();

    /**
     * Returns one Plu; when several rows share the name, only the first is returned.
     */
    @Query("SELECT * FROM plu WHERE name = :name")
    Plu getPluName(String name);

    @Query("SELECT * FROM plu WHERE fl_index = :index")
    Plu getPluIndex(String index);

    @Query("SELECT * FROM plu WHERE fl_ean = :ean")
    Plu getPluEan(String ean);

    @Query("SELECT * FROM plu WHERE name = :name")
    LiveData<Plu> getPluByName(String name);

    @Query("SELECT * FROM plu WHERE fl_index = :index")
    LiveData<Plu> getPluByIndex(String index);

    @Query("SELECT * FROM plu WHERE fl_ean = :ean")
    LiveData<Plu> getPluByEan(String ean);

    @Query("SELECT * FROM plu ORDER BY price ASC")
    List<Plu> getPluOrderByPrice();
    @Query("SELECT * FROM plu ORDER BY price DESC")
    List<Plu> getPluOrderByPriceDesc();

    /**
     * LIKE takes the argument itself as the pattern, so the caller supplies any wildcards; for
     * example %ab% matches any fl_name containing ab.
     */
    @Query("SELECT * FROM plu WHERE fl_name LIKE :name")
    List<Plu> getPluByNameLike(String name);
    @Query("SELECT * FROM plu WHERE fl_index LIKE :index")
    List<Plu> getPluByIndexLike(String index);
    @Query("SELECT * FROM plu WHERE fl_ean LIKE :ean")
    List<Plu> getPluByEanLike(String ean);

    @Query("SELECT * FROM plu ORDER BY name DESC")
    List<Plu> getPluOrderByNameDesc();

    @Update(onConflict = OnConflictStrategy.REPLACE)
    int updatePlu(Plu word);

}
