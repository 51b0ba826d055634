/*
 * Gson maps every API answer into this one class, so each call fills only the list it asks for and
 * leaves the others null. Each field name is the JSON key it reads; for example, chartList reads
 * the key chartList. Callers check status before reading a list.
 */
package com.qualadex.Models;

import java.util.List;

/**
 * The body of every API answer: status ("success" or "failure"), a message and the list that the
 * call asked for.
 */
public class DataResponse {
    private String status, message;
    private List<ProfileDetailsModal> profileDetails;
    private List<AdminDetaisModel> adminDetails;
    private List<PaymentDetailsModel> paymentDetails;
    private List<ReferDetailModel> referDetails;
    private List<MarketListModel> marketList;
    private List<BannerModel> bannerList;
    private List<TransectionHistoryModel> transectionHistoryList;
    private List<String> messageList;
    /**
     * The outer list holds the weeks and each inner list holds the days of one week, matching the
     * two adapter levels on the chart screen.
     */
    private List<List<ChartDayListModel>> chartList;

    public String getStatus() { return status; }
    public String getMessage() { return message; }
    public List<ProfileDetailsModal> getProfileDetails() { return profileDetails; }
    public List<AdminDetaisModel> getAdminDetails() { return adminDetails; }
    public List<PaymentDetailsModel> getPaymentDetails() { return paymentDetails; }
    public List<ReferDetailModel> getReferDetails() { return referDetails; }
    public List<MarketListModel> getMarketList() { return marketList; }
    public List<BannerModel> getBannerList() { return bannerList; }
    public List<TransectionHistoryModel> getTransectionHistoryList() { return transectionHistoryList; }
    public List<String> getMessageList() { return messageList; }
    public List<List<ChartDayListModel>> getChartList() { return chartList; }
}
