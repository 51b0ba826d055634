/*
 * Provides one Room database for the app, whose only table caches the market list, and hands out
 * its DAO through a lazily built shared instance.
 */
package com.qualadex.RoomDatabase;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

@Database(entities = {MarketDetailsListTable.class}, version = 1, exportSchema = false)
@TypeConverters(MarketDetailsListTable.Converter.class)
public abstract class AppDatabase extends RoomDatabase {
    private static AppDatabase instance;

    public abstract MarketDao marketDao();

    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            // The application context is used so that the long-lived instance never keeps hold of
            // whichever Activity asked for it first.
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "qualadex_db").build();
        }
        return instance;
    }
}
