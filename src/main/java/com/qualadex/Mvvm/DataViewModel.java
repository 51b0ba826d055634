/*
 * Gives screens the repository's shared LiveData. Those objects are static, so every screen that
 * observes the same data gets the same value. A new observer receives the last value at once,
 * before its own fetch is answered.
 */
package com.qualadex.Mvvm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.qualadex.Models.AdminDetaisModel;
import com.qualadex.Models.BannerModel;
import com.qualadex.Models.MarketListModel;
import com.qualadex.Models.PaymentDetailsModel;
import com.qualadex.Models.ProfileDetailsModal;
import com.qualadex.Models.ReferDetailModel;

import java.util.List;

/**
 * Each getter starts its fetch and returns the repository's LiveData, which the fetch sets.
 */
public class DataViewModel extends ViewModel {

    /**
     * Each call starts a new request, so calling it on every screen start refreshes the data.
     */
    public LiveData<List<AdminDetaisModel>> getAdminDetailsall() {
        FetchDataRepository.getAdminDetailsall();
        return FetchDataRepository.adminDetails;
    }

    public LiveData<List<ProfileDetailsModal>> profileDetails() {
        FetchDataRepository.profileDetails();
        return FetchDataRepository.profileDetails;
    }

    /**
     * getMemberDetail is the fetch that fills paymentDetails.
     */
    public LiveData<List<PaymentDetailsModel>> fetchSavePaymentList() {
        FetchDataRepository.getMemberDetail();
        return FetchDataRepository.paymentDetails;
    }

    public LiveData<List<MarketListModel>> getMarketlistmodel() {
        FetchDataRepository.marketListModel();
        return FetchDataRepository.marketList;
    }

    public LiveData<List<BannerModel>> getsliderimages() {
        FetchDataRepository.getsliderimages();
        return FetchDataRepository.bannerList;
    }

    /**
     * The repository's getAdminDetails posts to referDetails and fills referDetails.
     */
    public LiveData<List<ReferDetailModel>> getReferEarnDetail() {
        FetchDataRepository.getAdminDetails();
        return FetchDataRepository.referDetails;
    }

    /**
     * Only returns the LiveData; no fetch is started here.
     */
    public LiveData<String> getwalletbalance() {
        return FetchDataRepository.walletbalance;
    }
}
