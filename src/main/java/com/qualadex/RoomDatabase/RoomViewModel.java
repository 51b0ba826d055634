/*
 * Gives screens the cached market rows as LiveData, plus a way to store a new list, both through
 * the DAO of the shared database.
 */
package com.qualadex.RoomDatabase;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

public class RoomViewModel extends AndroidViewModel {
    private final MarketDao marketDao;
    private final LiveData<List<MarketDetailsListTable>> mAllMarketList;

    public RoomViewModel(@NonNull Application application) {
        super(application);
        marketDao = AppDatabase.getInstance(application).marketDao();
        // The query runs once, so every observer of this ViewModel shares one LiveData, and Room
        // pushes new rows to it after each insert.
        mAllMarketList = marketDao.getAll();
    }

    public LiveData<List<MarketDetailsListTable>> getmAllMarketList() {
        return mAllMarketList;
    }

    /**
     * Writes to the database, so it must be called off the main thread.
     */
    public void InsertMarketDetailListTable(MarketDetailsListTable table) {
        marketDao.insert(table);
    }
}
