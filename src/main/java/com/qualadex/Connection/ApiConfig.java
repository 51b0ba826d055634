/*
 * Declares the app's REST endpoints for Retrofit. Each method posts to a path relative to the base
 * URL and is answered with a DataResponse. Member-scoped calls send the member id as a form field.
 */
package com.qualadex.Connection;

import com.qualadex.Models.DataResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiConfig {
    /**
     * With a base URL ending ".../api/", the path "login" resolves to ".../api/login", and the
     * fields go in the body as mobile=...&password=....
     */
    @FormUrlEncoded
    @POST("login")
    Call<DataResponse> login(@Field("mobile") String mobile, @Field("password") String password);

    @FormUrlEncoded
    @POST("sendNotificationDetails")
    Call<DataResponse> sendNotificationDetails(@Field("memberId") String memberId, @Field("token") String token);

    @FormUrlEncoded
    @POST("transactionHistory")
    Call<DataResponse> GetTransactionHistory(@Field("memberId") String memberId);

    @FormUrlEncoded
    @POST("updatePaymentNumber")
    Call<DataResponse> updatePaytmDetails(@Field("memberId") String memberId, @Field("payType") String payType, @Field("payNumber") String payNumber);

    @POST("adminDetails")
    Call<DataResponse> getAdminDetails();

    @FormUrlEncoded
    @POST("profileDetails")
    Call<DataResponse> profileDetails(@Field("memberId") String memberId);

    @FormUrlEncoded
    @POST("paymentDetails")
    Call<DataResponse> getPaymentDetails(@Field("memberId") String memberId);

    @FormUrlEncoded
    @POST("referDetails")
    Call<DataResponse> getReferDetails(@Field("memberId") String memberId);

    @POST("marketList")
    Call<DataResponse> getMarketList();

    @POST("starLineMarkets")
    Call<DataResponse> getStarLineMarkets();

    @POST("delhiMarkets")
    Call<DataResponse> getDelhiMarkets();

    @POST("sliderImages")
    Call<DataResponse> getSliderImages();

    @FormUrlEncoded
    @POST("messages")
    Call<DataResponse> getMessages(@Field("memberId") String memberId);

    @FormUrlEncoded
    @POST("chart")
    Call<DataResponse> getChart(@Field("marketId") String marketId);
}
