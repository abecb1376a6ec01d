package com.dallavel.mutterfly.data.network;

import android.content.Context;

import com.dallavel.mutterfly.BuildConfig;
import com.dallavel.mutterfly.data.pref.PreferenceManager;
import com.dallavel.mutterfly.utils.AppConstants;
import com.dallavel.mutterfly.utils.NetworkUtils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit service on BuildConfig.LIVE_BASE_URL. The system property
 * {@value #API_PROPERTY} (e.g. "http://127.0.0.1:8080") sends every request, the absolute CDN
 * ones included, to that scheme, host and port instead, keeping its own path and query.
 */
public class RetroClient {

    public static final String API_PROPERTY = "mutterfly.api";

    // Every client is built from this one, so all requests share its connection pool and threads.
    private static final OkHttpClient SHARED_CLIENT = new OkHttpClient();

    /**
     * Thrown before anything is queued when the device has no connection.
     */
    public static class NotConnectedToInternetException extends Exception {
        public NotConnectedToInternetException() {
            super("No Internet Connection");
        }
    }

    /**
     * The client of the authenticated calls: adds the access-token and city headers.
     */
    public static OkHttpClient getOkHttpClient(Context context) throws NotConnectedToInternetException {
        if (!NetworkUtils.isConnectedToInternet(context))
            throw new NotConnectedToInternetException();
        final PreferenceManager preferences = new PreferenceManager(context.getApplicationContext());
        return newClientBuilder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request().newBuilder()
                        .header(AppConstants.X_ACCESS_TOKEN, preferences.getAccessToken())
                        .header(AppConstants.CITY_ID, preferences.getCity())
                        .build();
                return chain.proceed(request);
            }
        }).build();
    }

    public static RetrofitApiService getRetroClientWithInterceptor(OkHttpClient okHttpClient) {
        return getRetrofit(okHttpClient).create(RetrofitApiService.class);
    }

    public static RetrofitApiService getRetroClient() {
        return getRetrofit(newClientBuilder().build()).create(RetrofitApiService.class);
    }

    private static Retrofit getRetrofit(OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(BuildConfig.LIVE_BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    private static OkHttpClient.Builder newClientBuilder() {
        OkHttpClient.Builder builder = SHARED_CLIENT.newBuilder();
        final HttpUrl target = HttpUrl.parse(System.getProperty(API_PROPERTY, ""));
        if (target != null) {
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    HttpUrl url = chain.request().url().newBuilder()
                            .scheme(target.scheme()).host(target.host()).port(target.port()).build();
                    return chain.proceed(chain.request().newBuilder().url(url).build());
                }
            });
        }
        return builder;
    }
}
