/*
 * Retrofit endpoints, resolved against the base URL of whichever client creates them. Both weather
 * calls send lat, lon, appid, units and lang as query parameters.
 */
package com.garbeto.weather.api;

import com.garbeto.weather.data_classes.AppInfo;
import com.garbeto.weather.data_classes.CurrentWeather;
import com.garbeto.weather.data_classes.FullWeather;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface APIRequests {
    @GET("2.5/weather")
    Call<CurrentWeather> getCurrentWeather(
            @Query("lat") double latitude,
            @Query("lon") double longitude,
            @Query("appid") String key,
            @Query("units") String units,
            @Query("lang") String language);

    @GET("3.0/onecall")
    Call<FullWeather> getFullWeather(
            @Query("lat") double latitude,
            @Query("lon") double longitude,
            @Query("appid") String key,
            @Query("units") String units,
            @Query("lang") String language);

    /**
     * Takes no parameters; meant for the client returned by APIConnect.AppInfo.
     */
    @GET("apps/Weather/info.json")
    Call<AppInfo> getAppInfo();
}
