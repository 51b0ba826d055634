/*
 * Stores a market list as a single Room row, turning the list into a JSON string and back with
 * Gson through the nested converter that AppDatabase registers.
 */
package com.qualadex.RoomDatabase;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualadex.Models.MarketListModel;

import java.util.List;

/**
 * The whole market list cached as one row: every insert uses the same key and replaces it.
 */
@Entity(tableName = "market_details")
public class MarketDetailsListTable {
    @PrimaryKey
    public int id = 1;
    public List<MarketListModel> marketListModels;

    public MarketDetailsListTable(List<MarketListModel> marketListModels) {
        this.marketListModels = marketListModels;
    }

    public List<MarketListModel> getMarketListModels() {
        return marketListModels;
    }

    public static class Converter {
        @TypeConverter
        public static String fromList(List<MarketListModel> list) {
            return new Gson().toJson(list);
        }

        @TypeConverter
        public static List<MarketListModel> toList(String json) {
            // The anonymous TypeToken keeps the element type, so Gson rebuilds MarketListModel
            // objects rather than generic maps.
            return new Gson().fromJson(json, new TypeToken<List<MarketListModel>>() { }.getType());
        }
    }
}
