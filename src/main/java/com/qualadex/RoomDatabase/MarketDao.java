/*
 * Writes and reads the market_details table: an insert overwrites any row with the same key, and
 * getAll returns LiveData that Room refreshes whenever the table changes.
 */
package com.qualadex.RoomDatabase;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface MarketDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(MarketDetailsListTable table);

    @Query("SELECT * FROM market_details")
    LiveData<List<MarketDetailsListTable>> getAll();
}
