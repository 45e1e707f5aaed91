/*
 * Sends fire-and-forget GET reports: one lazily built instance holds a Retrofit service whose
 * setAction queues a request to action with action, channel and type as query parameters, logging
 * only failures.
 */
package com.dortetec.common.net;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Reports the app's actions to its backend, whose address is the system property backend.url.
 */
public class RetrofitUtil {

    private static RetrofitUtil retrofitUtil;
    private final ActionApi actionApi;

    interface ActionApi {
        @GET("action")
        Call<Void> setAction(@Query("action") String action, @Query("channel") String channel, @Query("type") String type);
    }

    /**
     * The base URL is read only here, so backend.url must be set before the first getRetrofitUtil
     * call; Retrofit also requires it to end with a slash.
     */
    private RetrofitUtil() {
        actionApi = new Retrofit.Builder()
                .baseUrl(System.getProperty("backend.url", "http://localhost:8000/"))
                .build()
                .create(ActionApi.class);
    }

    public static synchronized RetrofitUtil getRetrofitUtil() {
        if (retrofitUtil == null) {
            retrofitUtil = new RetrofitUtil();
        }
        return retrofitUtil;
    }

    public void setAction(String action, String channel, String type) {
        // enqueue sends off the calling thread; an answer of any status is ignored.
        actionApi.setAction(action, channel, type).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Log.e("RetrofitUtil", action + ": " + t);
            }
        });
    }
}
