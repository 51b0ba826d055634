/*
 * One market row: the id used for the chart request, plus the name and status text.
 */
package com.qualadex.Models;

public class MarketListModel {
    private String marketId, marketName, marketActiveStatus;

    public String getMarketId() { return marketId; }
    public String getMarketName() { return marketName; }
    public String getMarketActiveStatus() { return marketActiveStatus; }
}
