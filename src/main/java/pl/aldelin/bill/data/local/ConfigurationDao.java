/*
 * Declares the Room queries for the configuration table. Insert overwrites a row with the same
 * key, update aborts on a constraint conflict and returns the changed-row count, delete empties
 * the table, and the read yields one Configuration or null.
 */
package pl.aldelin.bill.data.local;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import pl.aldelin.bill.data.Configuration;

@Dao
public interface ConfigurationDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertConfiguration(Configuration configuration);

    @Update(onConflict = OnConflictStrategy.ABORT)
    int updateConfiguration(Configuration configuration);

    @Query("DELETE FROM configuration")
    int deleteConfiguration();

    @Query("SELECT * FROM configuration")
    Configuration getConfiguration();

}
