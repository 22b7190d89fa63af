/*
 * Builds the Retrofit clients and turns their results into APIResponse calls. The weather client
 * uses URL, the key from the app's manifest metadata, metric units and a settable language. The
 * static AppInfo client uses mainSiteURL. Each callback factory sends a successful response to
 * onResponse, a non-2xx status to onFailure with that HTTP code, and a transport error to
 * onFailure with 400. Responses are delivered through mainThread.
 */
package com.garbeto.weather.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.garbeto.weather.data_classes.AppInfo;
import com.garbeto.weather.data_classes.CurrentWeather;
import com.garbeto.weather.data_classes.FullWeather;

import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIConnect {
    final String TAG = "APIConnect";
    /**
     * The base URL ends in "/" as Retrofit requires; the paths in APIRequests resolve relative to
     * it. The system property weather.api.url can point it at another server.
     */
    String URL = System.getProperty("weather.api.url", "https://api.openweathermap.org/data/");
    /**
     * Sent as the units query; "metric" gives temperatures in degrees Celsius.
     */
    final String unit = "metric";
    /**
     * Used until setLanguage replaces it.
     */
    String language = "en";
    // The system property weather.site.url can point it at another server.
    static String mainSiteURL = System.getProperty("weather.site.url", "https://weather-app.example/");
    /**
     * Responses are handed on on the main thread, as Retrofit does by itself on a phone, since the
     * callers update views.
     */
    static final Executor mainThread = command -> new Handler(Looper.getMainLooper()).post(command);
    /**
     * Stays null when the metadata lookup fails, and APICall skips its requests in that case.
     */
    private String APIKey = null;
    APIRequests apiRequests;

    public APIConnect(Context context) {
        APIKey = getAPIFromMetaData(context);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(URL)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainThread)
                .build();
        apiRequests = retrofit.create(APIRequests.class);
    }

    /**
     * Builds a new client on every call. Only getAppInfo is meant to be used with it, because its
     * path resolves against mainSiteURL.
     */
    public static APIRequests AppInfo(Context context) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(mainSiteURL)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainThread)
                .build();
        return retrofit.create(APIRequests.class);
    }

    public APIRequests getApiRequests() {
        return apiRequests;
    }

    public String getAPIKey() {
        return APIKey;
    }

    /**
     * Reads the string stored under "APIkey" in the application's manifest meta-data. A
     * NameNotFoundException yields null.
     */
    String getAPIFromMetaData(Context context) {
        try {
            ApplicationInfo app = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle b = app.metaData;
            return b.getString("APIkey");
        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();
            return null;
        }
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * A 404 status reaches the caller as onFailure(404). A network error is reported as 400, the
     * same code as a real HTTP 400.
     */
    public Callback<FullWeather> fullWeatherCallback(APIResponse apiResponse) {
        return new Callback<FullWeather>() {
            @Override
            public void onResponse(Call<FullWeather> call, Response<FullWeather> response) {
                if (!response.isSuccessful()) {
                    Log.d(TAG, "onResponse: " + response.code());
                    apiResponse.onFailure(response.code());
                    return;
                }
                apiResponse.onResponse(response);
            }

            @Override
            public void onFailure(Call<FullWeather> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t);
                apiResponse.onFailure(400);
            }
        };
    }

    /**
     * Same mapping as fullWeatherCallback, for the current-weather request.
     */
    public Callback<CurrentWeather> currentWeatherCallback(APIResponse apiResponse) {
        return new Callback<CurrentWeather>() {
            @Override
            public void onResponse(Call<CurrentWeather> call, Response<CurrentWeather> response) {
                if (!response.isSuccessful()) {
                    Log.d(TAG, "onResponse: " + response.code());
                    apiResponse.onFailure(response.code());
                    return;
                }
                apiResponse.onResponse(response);
            }

            @Override
            public void onFailure(Call<CurrentWeather> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t);
                apiResponse.onFailure(400);
            }
        };
    }

    /**
     * Static, so it can be used with the client from AppInfo without an APIConnect instance.
     */
    public static Callback<AppInfo> appInfoCallback(APIResponse apiResponse) {
        return new Callback<AppInfo>() {
            @Override
            public void onResponse(Call<AppInfo> call, Response<AppInfo> response) {
                if (!response.isSuccessful()) {
                    Log.d("AppInfo", "onResponse: " + response.code());
                    apiResponse.onFailure(response.code());
                    return;
                }
                apiResponse.onResponse(response);
            }

            @Override
            public void onFailure(Call<AppInfo> call, Throwable t) {
                Log.d("AppInfo", "onFailure: " + t);
                apiResponse.onFailure(400);
            }
        };
    }

    public String getUnit() {
        return unit;
    }
}
