/*
 * Keeps one static MutableLiveData per data set, shared by every screen in the process. Each
 * public fetch builds a fresh API client and starts its call. It hands the shared fetch helper the
 * LiveData to fill and a function that picks the matching list out of the answer. A success answer
 * replaces the LiveData's value; an HTTP error or any other status leaves the old value untouched
 * without any message. Member-scoped calls get the member id through memberId, so the home screen
 * must have run first.
 */
package com.qualadex.Mvvm;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.qualadex.Connection.ApiConfig;
import com.qualadex.Connection.AppConfig;
import com.qualadex.Models.AdminDetaisModel;
import com.qualadex.Models.BannerModel;
import com.qualadex.Models.DataResponse;
import com.qualadex.Models.MarketListModel;
import com.qualadex.Models.PaymentDetailsModel;
import com.qualadex.Models.ProfileDetailsModal;
import com.qualadex.Models.ReferDetailModel;
import com.qualadex.NavigationPackage.HomeFragment;

import java.util.List;
import java.util.function.Function;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds one LiveData per data set. Each fetch enqueues its API call and, when the answer's status
 * is "success", sets its LiveData. Member calls send the CustomerId saved
 * at login.
 */
public class FetchDataRepository {
    public static MutableLiveData<String> walletbalance = new MutableLiveData<>();
    public static MutableLiveData<List<AdminDetaisModel>> adminDetails = new MutableLiveData<>();
    public static MutableLiveData<List<ProfileDetailsModal>> profileDetails = new MutableLiveData<>();
    public static MutableLiveData<List<PaymentDetailsModel>> paymentDetails = new MutableLiveData<>();
    public static MutableLiveData<List<ReferDetailModel>> referDetails = new MutableLiveData<>();
    public static MutableLiveData<List<MarketListModel>> marketList = new MutableLiveData<>();
    public static MutableLiveData<List<MarketListModel>> starLineMarkets = new MutableLiveData<>();
    public static MutableLiveData<List<MarketListModel>> delhiMarkets = new MutableLiveData<>();
    public static MutableLiveData<List<BannerModel>> bannerList = new MutableLiveData<>();
    public static MutableLiveData<List<String>> messages = new MutableLiveData<>();

    /**
     * Builds a new Retrofit client and service on every call, so each request picks up the current
     * base URL setting.
     */
    private static ApiConfig api() {
        return AppConfig.getRetrofit().create(ApiConfig.class);
    }

    /**
     * The CustomerId that HomeFragment read when it was created; the home screen creates it before
     * any member call is made.
     */
    private static String memberId() {
        return HomeFragment.memberId;
    }

    /**
     * A failed transport shows the "Network Connection Failure" toast only when a context is given.
     */
    private static <T> void fetch(Call<DataResponse> call, MutableLiveData<T> liveData, Function<DataResponse, T> part, Context context) {
        call.enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                if (response.isSuccessful() && response.body().getStatus().equalsIgnoreCase("success")) {
                    // Retrofit calls back on the Android main thread, which setValue requires. The
                    // value set may be null if the answer lacks that key.
                    liveData.setValue(part.apply(response.body()));
                }
            }

            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {
                if (context != null) {
                    Toast.makeText(context, "Network Connection Failure", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public static void getAdminDetailsall() {
        fetch(api().getAdminDetails(), adminDetails, DataResponse::getAdminDetails, null);
    }

    public static void profileDetails() {
        fetch(api().profileDetails(memberId()), profileDetails, DataResponse::getProfileDetails, null);
    }

    public static void getMemberDetail() {
        fetch(api().getPaymentDetails(memberId()), paymentDetails, DataResponse::getPaymentDetails, null);
    }

    /**
     * Despite its name, this posts to referDetails and fills the referDetails LiveData.
     */
    public static void getAdminDetails() {
        fetch(api().getReferDetails(memberId()), referDetails, DataResponse::getReferDetails, null);
    }

    public static void marketListModel() {
        fetch(api().getMarketList(), marketList, DataResponse::getMarketList, null);
    }

    public static void getsliderimages() {
        fetch(api().getSliderImages(), bannerList, DataResponse::getBannerList, null);
    }

    /**
     * Star line and Delhi markets read the same marketList key of the answer. Each lands in its
     * own LiveData, so neither overwrites the main market list.
     */
    public static void getStarLineMarket() {
        fetch(api().getStarLineMarkets(), starLineMarkets, DataResponse::getMarketList, null);
    }

    public static void getDelhiMarket() {
        fetch(api().getDelhiMarkets(), delhiMarkets, DataResponse::getMarketList, null);
    }

    /**
     * The only fetch given a context, so the only one that can show the network failure toast.
     */
    public static void getMessages(Context context) {
        fetch(api().getMessages(memberId()), messages, DataResponse::getMessageList, context);
    }
}
