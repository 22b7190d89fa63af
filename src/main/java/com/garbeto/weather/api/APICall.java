/*
 * Refreshes one home-screen weather widget. doInBackground loads the saved current weather, then
 * asks LocationManager for a location. If no location comes back, it requests a new fix, and if
 * that fails it falls back to the saved coordinates. RequestData fetches current and full weather
 * for the chosen coordinates and saves both. DisplayCurrentWeatherData then draws the widget and
 * saves the widget log and counters. loadDataFromFile must run before getLocation, because the
 * offline and fallback paths read currentWeather. logTxt gathers a trace of each step taken.
 */
package com.garbeto.weather.api;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.location.Location;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.google.gson.Gson;
import com.garbeto.weather.R;
import com.garbeto.weather.SaveSystem;
import com.garbeto.weather.data_classes.CurrentWeather;
import com.garbeto.weather.data_classes.WidgetLog;
import com.garbeto.weather.data_classes.WidgetUpdate;
import com.garbeto.weather.functions;
import com.garbeto.weather.location.LocationManager;
import com.garbeto.weather.location.LocationResponse;
import com.garbeto.weather.location.RequestLocationResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Response;

/**
 * doInBackground ignores its arguments and returns null; the work finishes later in location and
 * Retrofit callbacks.
 */
public class APICall extends AsyncTask<String, String, String> {
    final String TAG = "APICall";
    Context context;
    RemoteViews views;
    AppWidgetManager appWidgetManager;
    int appWidgetId;
    APIConnect apiConnect;
    APIRequests apiRequests;
    String logTxt;
    WidgetUpdate widgetUpdate,runUpdate;
    CurrentWeather currentWeather;
    public static int days = 5;
    /**
     * days times milliseconds per day: 5 × 86,400,000 = 432,000,000 ms. This is computed when the
     * instance is built, so changing days later affects only later instances.
     */
    long maxTime = (days * 86_400_000L);

    /**
     * APIConnect reads the API key from the manifest metadata here, and the device language is set
     * so the descriptions come back in it.
     */
    public APICall(Context context, RemoteViews views, AppWidgetManager appWidgetManager, int appWidgetId, String logTxt) {
        this.context = context;
        apiConnect = new APIConnect(context);
        apiRequests = apiConnect.getApiRequests();
        apiConnect.setLanguage(functions.getDeviceLanguage());
        this.views = views;
        this.appWidgetManager = appWidgetManager;
        this.appWidgetId = appWidgetId;
        this.logTxt = logTxt;
    }


    @Override
    protected String doInBackground(String... strings) {
        Log.d("TAG", "log: doInBackground");
        // widgetUpdate holds the saved totals. runUpdate counts only this run and is added to
        // the totals in updateWidgetStatus.
        widgetUpdate = SaveSystem.loadWidgetData(context);
        runUpdate = new WidgetUpdate();
        loadDataFromFile();
        // Both offline indicators are hidden first so that only this run's callbacks can show them
        // again.
        views.setViewVisibility(R.id.location_off, View.GONE);
        views.setViewVisibility(R.id.network_off, View.GONE);
        getLocation();
        return null;
    }

    void getLocation() {
        LocationManager.getLocation(context, new LocationResponse() {
            @Override
            public void LocationNotEnabled() {
                logTxt += "LocationNotEnabled \n";
                Log.d("TAG", "log: LocationNotEnabled");
                views.setViewVisibility(R.id.location_off, View.VISIBLE);
                // Without a location the widget is redrawn from the saved data loaded earlier.
                DisplayCurrentWeatherData();
            }

            @Override
            public void PermissionNotGranted() {
                logTxt += "PermissionNotGranted \n";
                Log.d("TAG", "log: PermissionNotGranted");
                DisplayCurrentWeatherData();
            }

            @Override
            public void NetworkNotAvailable() {
                logTxt += "NetworkNotAvailable \n";
                Log.d("TAG", "log: NetworkNotAvailable");
                views.setViewVisibility(R.id.network_off, View.VISIBLE);
                DisplayCurrentWeatherData();
            }

            @Override
            public void LocationIsNull() {
                logTxt += "LocationIsNull \n";
                Log.d("TAG", "log: LocationIsNull");
                // A null location counts as both an update and a null location, then a fresh fix
                // is requested.
                runUpdate.setNullLocations(runUpdate.getNullLocations() + 1);
                runUpdate.setUpdates(runUpdate.getUpdates() + 1);
                RequestLocation();
            }

            @Override
            public void SuccessLocation(Location location) {
                logTxt += "SuccessLocation \n";
                Log.d("TAG", "log: SuccessLocation");
                runUpdate.setUpdates(runUpdate.getUpdates() + 1);
                RequestData(location.getLatitude(), location.getLongitude());
            }
        });
    }

    private void RequestLocation() {
        logTxt += "RequestLocation \n";
        Log.d("TAG", "log: RequestLocation");
        LocationManager.requestLocation(context, new RequestLocationResponse() {
            @Override
            public void onLocationAvailable() {
            }

            @Override
            public void onLocationResult(Location location) {
                logTxt += "onLocationResult \n";
                Log.d("TAG", "log: onLocationResult");
                // A fresh fix goes straight to the weather requests.
                RequestData(location.getLatitude(),location.getLongitude());
            }

            @Override
            public void onLocationNotAvailable() {
                // When no fix can be had, the coordinates of the saved weather are used instead.
                getSavedLocation();
            }

            @Override
            public void PermissionNotGranted() {

            }
        });
    }

    // Falls back to the coordinates of the last saved weather data
    private void getSavedLocation() {
        logTxt += "failRequestingLocation \n";
        logTxt += "getSavedLocation \n";
        Log.d("TAG", "log: getSavedLocation");
        // Counted as a failed location request. If the saved data has no coordinates, the method
        // returns and the widget is not redrawn in this run.
        runUpdate.setFailsRequests(runUpdate.getFailsRequests() + 1);
        Double lon = currentWeather.getCoordinate().getLon();
        Double lat = currentWeather.getCoordinate().getLat();
        if(lon == null || lat == null) return;
        RequestData(lat,lon);
    }

    void RequestData(double latitude, double longitude) {
        // Without a key nothing is requested and the widget is not redrawn.
        if (apiConnect.getAPIKey() == null)
            return;
        logTxt += "RequestData \n";
        Log.d("TAG", "log: RequestData");
        // Both requests are queued at once. Only the current-weather result redraws the widget,
        // and on failure the redraw uses the previously loaded data.
        apiRequests.getCurrentWeather(latitude, longitude, apiConnect.getAPIKey(), apiConnect.getUnit(), apiConnect.getLanguage()).enqueue(apiConnect.currentWeatherCallback(new APIResponse() {
            @Override
            public void onResponse(Response<?> response) {
                logTxt += "Success API response \n";
                Log.d("TAG", "log: Success API response");
                // Replaces the loaded data so the redraw shows the new reading. The JSON copy is
                // kept for later runs.
                currentWeather = (CurrentWeather) response.body();
                SaveSystem.SaveCurrentWeatherData(context, new Gson().toJson(currentWeather));
                runUpdate.setAPICalls(runUpdate.getAPICalls() + 1);
                DisplayCurrentWeatherData();
            }

            @Override
            public void onFailure(int code) {
                logTxt += "Fail API Request (Code: " + code + ") \n";
                Log.d("TAG", "log: Fail Request");
                DisplayCurrentWeatherData();
            }
        }));
        // Full weather is only saved, not shown. Its failure is written to the log text only.
        apiRequests.getFullWeather(latitude, longitude, apiConnect.getAPIKey(), apiConnect.getUnit(), apiConnect.getLanguage()).enqueue(apiConnect.fullWeatherCallback(new APIResponse() {
            @Override
            public void onResponse(Response<?> response) {
                try {
                    logTxt += "Success API response2 \n";
                    SaveSystem.SaveFullWeatherData(context, new Gson().toJson(response.body()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code) {
                logTxt += "Fail API Request2 (Code: " + code + ") \n";
            }
        }));
    }


    private void DisplayCurrentWeatherData() {
        logTxt += "DisplayData \n";
        Log.d("TAG", "log: DisplayData");
        // The temperature is rounded to a whole number for display.
        int temp = functions.Round(currentWeather.getMain().getTemp());
        views.setViewVisibility(R.id.contentRL, View.VISIBLE);
        views.setViewVisibility(R.id.notLoadedLL, View.GONE);
        views.setTextViewText(R.id.TempTxt, temp + "°");
        views.setTextViewText(R.id.CityTxt, currentWeather.getName());
        views.setTextViewText(R.id.InfoTxt, currentWeather.getWeather().getDescription());
        Calendar calendar = Calendar.getInstance();
        // dt is in seconds, so it is scaled to milliseconds: 1,700,000,000 becomes
        // 1,700,000,000,000.
        Date date = new Date(currentWeather.getDt() * 1000L);
        String time = functions.setTime(context, calendar.getTime(), date, context.getString(R.string.updated));
        logTxt += "City: " + currentWeather.getName() + "\n";
        logTxt += "API " + time + " \n";
        views.setTextViewText(R.id.apitime, time);
        runUpdate.setWidgetUpdates(runUpdate.getWidgetUpdates() + 1);

        // This run's counters are merged into the saved totals only while logging is enabled. The
        // log entry is stamped with the current time.
        if(widgetUpdate.isLogEnabled()){
            updateWidgetStatus();
            widgetUpdate.getLog().add(new WidgetLog("--- "+functions.timeFormat(calendar)+" ---\n" + logTxt,calendar.getTime().getTime()));
        }
        // Old entries are pruned on every run, whether or not logging is enabled.
        widgetUpdate.setLog(removeOldLogs(widgetUpdate.getLog(),calendar.getTime().getTime()));
        SaveSystem.SaveWidgetData(context,new Gson().toJson(widgetUpdate));
        views.setImageViewResource(R.id.icon, functions.setIcon(context, currentWeather.getWeather().getIcon()));
        // Pushed last so the widget receives every view change made above.
        appWidgetManager.updateAppWidget(appWidgetId, views);
        Log.d("APICall", "DisplayCurrentWeatherData: " + logTxt);
    }

    private void updateWidgetStatus() {
        // Each of the five counters is added to its total. runUpdate is new for every run, so one
        // merge per run adds each count once.
        widgetUpdate.setUpdates(widgetUpdate.getUpdates() + runUpdate.getUpdates());
        widgetUpdate.setWidgetUpdates(widgetUpdate.getWidgetUpdates() + runUpdate.getWidgetUpdates());
        widgetUpdate.setAPICalls(widgetUpdate.getAPICalls() + runUpdate.getAPICalls());
        widgetUpdate.setFailsRequests(widgetUpdate.getFailsRequests() + runUpdate.getFailsRequests());
        widgetUpdate.setNullLocations(widgetUpdate.getNullLocations() + runUpdate.getNullLocations());
    }

    // Keeps only the logs younger than maxTime
    private ArrayList<WidgetLog> removeOldLogs(ArrayList<WidgetLog> log, long timeMillis) {
        ArrayList<WidgetLog> list = new ArrayList<>();
        if (log != null){
            for (WidgetLog widgetLog : log){
                long time = timeMillis-widgetLog.getTime();
                if (time < maxTime){
                    list.add(widgetLog);
                }
            }
        }
        return list;
    }

    private void loadDataFromFile() {
        logTxt += "loadDataFromFile \n";
        Log.d("TAG", "log: loadDataFromFile");
        currentWeather = SaveSystem.loadCurrentWeather(context);
    }
}
