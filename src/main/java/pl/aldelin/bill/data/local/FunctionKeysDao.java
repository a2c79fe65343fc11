/*
 * Declares Room access to the function_keys table. It offers a replacing insert and update,
 * deletes of all rows or by id or ean that return deleted-row counts, and reads of the whole table
 * or of one key. The two column_index-ordered reads run the same query: one returns LiveData that
 * re-emits on table changes, the other a plain list.
 */
package pl.aldelin.bill.data.local;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import pl.aldelin.bill.data.FunctionKey;

@Dao
public interface FunctionKeysDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertFuncionKey(FunctionKey functionKey);

    @Query("DELETE FROM function_keys")
    int deleteFunctionKeys();

    @Query("SELECT * FROM function_keys ORDER BY column_index")
    LiveData<List<FunctionKey>> getFunctionKeys();

    @Query("SELECT * FROM function_keys ORDER BY column_index")
    List<FunctionKey> getFunctionKeys2();

    /**
     * Has no ORDER BY, so row order is whatever SQLite returns.
     */
    @Query("SELECT * FROM function_keys")
    List<FunctionKey> getFunctionKeysList();

    @Query("SELECT * FROM function_keys WHERE id = :id")
    FunctionKey getFunctionKeyById(Integer id);

    @Query("SELECT * FROM function_keys WHERE ean = :ean")
    FunctionKey getFunctionKeyByEan(String ean);

    @Query("DELETE FROM function_keys WHERE id = :id")
    int deleteFunctionKeyById(Integer id);

    @Query("DELETE FROM function_keys WHERE ean = :ean")
    int deleteFunctionKeyByEan(String ean);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    int updateFunctionKey(FunctionKey functionKey);

}
