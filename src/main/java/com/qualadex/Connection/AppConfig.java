/*
 * Builds the Retrofit client used by every API call, with Gson turning JSON bodies into model
 * objects.
 */
package com.qualadex.Connection;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppConfig {
    /**
     * The API's base URL is a setting: the system property qualadex.api.url, read on every call so a
     * changed setting takes effect at once. The default is a server on this machine.
     */
    public static Retrofit getRetrofit() {
        // Retrofit requires this base URL to end in "/" so that relative endpoint paths append to
        // it.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("qualadex.api.url", "http://localhost:8080/api/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
