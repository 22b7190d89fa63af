/*
 * Covers the main screen, from location to displayed weather. Most tests set a fix, start
 * MainActivity and wait for both weather calls, then read views, saved data and started intents.
 * Other tests first change one thing, such as the manifest's APIkey meta-data, the server's
 * versionCode, the network, GPS or permission, and then check the snackbar or dialog that follows.
 * title() and snackbar() read those two kinds of message, and BackgroundLocationPromptTest and
 * DialogQueueTest reuse title().
 */
package com.garbeto.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.garbeto.weather.adapters.AlertsListAdapter;
import com.garbeto.weather.data_classes.Alert;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetwork;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class MainActivityTest extends AppTest {

    static String title(AlertDialog dialog) {
        // Throws if the dialog has no title view, so callers pass only dialogs that have one.
        return ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString();
    }

    static String snackbar(MainActivity activity) {
        TextView snackbar = activity.findViewById(R.id.snackbar_text);
        // Null while no snackbar is on screen.
        return snackbar == null ? null : snackbar.getText().toString();
    }

    @Test
    public void showsTheWeatherOfTheDeviceLocationAndSavesIt() {
        MainActivity activity = loadedMain(PARIS);
        // One more second on the main looper lets steps that the activity posts with a delay after
        // loading, such as the "Updated" status, run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertEquals("Paris", text(activity, R.id.CityTxt));
        assertTrue(text(activity, R.id.CurrentTempTxt).matches("-?\\d+°"));
        assertEquals("moderate rain", text(activity, R.id.InfoTxt));
        // Min and max differ in Paris's data, so both show with their titles; the Tokyo test below
        // covers equal values.
        assertEquals("Min", text(activity, R.id.minTempTxtTitle));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.maxCurrentTempView).getVisibility());
        // Visibility is in kilometres with one decimal, as functions.toKm gives; wind is a speed
        // plus compass point, from functions.setWind.
        assertEquals("8.0km", text(activity, R.id.visibilityTxt));
        assertEquals("77%", text(activity, R.id.humidityTxt));
        assertEquals("1008hPa", text(activity, R.id.pressureTxt));
        assertEquals("5.1 m/s S", text(activity, R.id.windTxt));
        assertEquals("90%", text(activity, R.id.CloudsTxt));
        // Sunrise and moonset times allow an AM/PM suffix, since the clock format follows the
        // device.
        assertTrue(text(activity, R.id.SRTxt).matches("\\d+:\\d\\d( [AP]M)?"));
        assertTrue(text(activity, R.id.MSTxt).matches("\\d+:\\d\\d( [AP]M)?"));
        assertTrue(text(activity, R.id.LUTxt).startsWith("Last updated: "));
        assertEquals("Updated", text(activity, R.id.loadingTxt));
        // 24 hours and 8 days are what the two lists show from the server's forecast.
        assertEquals(24, ((RecyclerView) activity.findViewById(R.id.HourlyList)).getAdapter().getItemCount());
        assertEquals(8, ((RecyclerView) activity.findViewById(R.id.DailyList)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.alertsLL).getVisibility());
        // After a load, the current weather, the forecast and the moon data are all saved for
        // later starts.
        assertEquals("Paris", SaveSystem.loadCurrentWeather(app).getName());
        assertEquals("Europe/Paris", SaveSystem.loadFullWeather(app).getTimezone());
        assertNotNull(SaveSystem.loadOldMoonData(app));
    }

    @Test
    public void aSecondStartAtAnotherPlaceReplacesTheSavedWeather() {
        loadedMain(PARIS);
        // Each loadedMain sets a new fix and starts a new activity; the second must not show the
        // first one's saved city.
        MainActivity activity = loadedMain(TOKYO);

        assertEquals("Tokyo", text(activity, R.id.CityTxt));
    }

    @Test
    public void aFixOlderThanHalfAnHourIsRefreshedFirst() {
        Location stale = new Location(LocationManager.GPS_PROVIDER);
        stale.setLatitude(PARIS[0]);
        stale.setLongitude(PARIS[1]);
        // 31 minutes is just past the half hour the app accepts.
        stale.setTime(System.currentTimeMillis() - 31 * 60_000L);
        shadowOf(locationManager).simulateLocation(stale);
        MainActivity activity = launchMain(new Intent(app, MainActivity.class));
        // A registered listener means the app asked for a new fix instead of using the old one.
        waitFor(() -> !shadowOf(locationManager).getLocationUpdateListeners().isEmpty());

        // Only this fix can bring Tokyo, so seeing Tokyo proves the stale Paris fix was not used.
        setLocation(TOKYO);
        waitFor(() -> activity.CurrentDataLoaded && activity.FullDataLoaded);
        assertEquals("Tokyo", text(activity, R.id.CityTxt));
    }

    @Test
    public void equalMinAndMaxShowOneTemperatureAndNoAlertsHideTheSection() {
        // Tokyo's data has equal min and max and no alerts.
        MainActivity activity = loadedMain(TOKYO);

        assertEquals("Tokyo", text(activity, R.id.CityTxt));
        assertEquals("Temperature", text(activity, R.id.minTempTxtTitle));
        assertEquals(View.GONE, activity.findViewById(R.id.maxCurrentTempView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.alertsLL).getVisibility());
    }

    @Test
    public void locationOffShowsTheCachedWeatherAndOffersTheSettings() {
        // The first run saves Paris, which the second start shows even with location off.
        loadedMain(PARIS);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);

        MainActivity activity = launchMain(new Intent(app, MainActivity.class));
        assertEquals("Paris", text(activity, R.id.CityTxt));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Location is off", title(dialog));
        // The positive button opens the location settings and closes the dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void wrongKeyShowsTheFailureWithItsCode() {
        // Changes the APIkey meta-data in Robolectric's package info, so the app sends that key
        // and the server answers 401.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData.putString("APIkey", "wrong");
        // loadedMain still returns, so both loaded flags are set after a failed call as well.
        MainActivity activity = loadedMain(PARIS);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertEquals("Failed to get data. Code: 401", snackbar(activity));
        assertEquals("Update failed", text(activity, R.id.loadingTxt));
    }

    @Test
    public void noApiKeyShowsTheFailureAndStillOffersANewerVersion() {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData.remove("APIkey");
        // Version 2 is what makes the app offer an update, as
        // newerVersionIsOfferedWithItsDownloadLink shows.
        server.versionCode = 2;
        setLocation(PARIS);
        MainActivity activity = launchMain(new Intent(app, MainActivity.class));

        // The failure and the offer are shown one after the other, whichever comes first.
        Set<String> shown = new HashSet<>();
        waitFor(() -> {
            // Each poll runs half a second of looper time, so the delayed failure message and the
            // version dialog both get their turn.
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            if (snackbar(activity) != null) shown.add(snackbar(activity));
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                shown.add(title(dialog));
                // Dismissing lets a queued message show next; both messages must be seen before
                // the wait ends.
                dialog.dismiss();
            }
            return shown.size() == 2;
        });
        // Without a key, the failure message has no code.
        assertEquals(Set.of("Failed to get data.", "New version available"), shown);
        // No city is shown, since nothing loaded and nothing was saved before.
        assertEquals("", text(activity, R.id.CityTxt));
    }

    @Test
    public void noNetworkShowsAMessageAndReloadsWhenTheNetworkReturns() {
        ConnectivityManager connectivityManager = app.getSystemService(ConnectivityManager.class);
        // Kept so the network can be restored later.
        android.net.NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network, so the start finds no connection.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
        setLocation(PARIS);
        MainActivity activity = launchMain(new Intent(app, MainActivity.class));
        waitFor(() -> snackbar(activity) != null);
        assertEquals("No internet connection", snackbar(activity));

        shadowOf(connectivityManager).setActiveNetworkInfo(networkInfo);
        // Every callback the activity registered is told a network is available, as the system
        // would do when one comes up; the reload must follow from that call.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivityManager).getNetworkCallbacks())
            callback.onAvailable(ShadowNetwork.newInstance(1));
        waitFor(() -> text(activity, R.id.CityTxt).equals("Paris"));
    }

    @Test
    public void aRecreatedScreenLeavesOneNetworkListener() {
        ConnectivityManager connectivityManager = app.getSystemService(ConnectivityManager.class);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Recreating destroys the first instance and creates another. Exactly one callback left
        // means the old instance unregistered its own.
        controller.recreate();
        assertEquals(1, shadowOf(connectivityManager).getNetworkCallbacks().size());
        controller.destroy();
        // Destroying the last instance removes its callback too.
        assertTrue(shadowOf(connectivityManager).getNetworkCallbacks().isEmpty());
    }

    @Test
    public void missingPermissionIsAskedForAndADenialIsShown() {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();

        // Setup asked for the permissions, since they were denied.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, asked[1]);
        // Both permissions are reported denied, as the user's answer would be.
        activity.onRequestPermissionsResult(20, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // The denial dialog is checked for after a pause and resume.
        controller.pause().resume();
        assertEquals("Location permission not granted", title((AlertDialog) ShadowDialog.getLatestDialog()));
    }

    @Test
    public void sourceLinkOpensTheCityPage() {
        MainActivity activity = loadedMain(PARIS);
        activity.findViewById(R.id.SourceTxt).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://openweathermap.org/city/2988507", intent.getDataString());
    }

    @Test
    public void alertsShowTheirStatusAndTags() {
        MainActivity activity = loadedMain(PARIS);
        RecyclerView alerts = activity.findViewById(R.id.AlertsList);
        // An unspecified height lets the list lay out all its rows, so children 0 and 1 both
        // exist.
        alerts.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        alerts.layout(0, 0, 1000, alerts.getMeasuredHeight());

        // The server's Paris data has one alert already started and one still to come.
        View started = alerts.getChildAt(0), upcoming = alerts.getChildAt(1);
        assertEquals("Météo-France", ((TextView) started.findViewById(R.id.sourceTxt)).getText().toString());
        assertEquals("Yellow rain warning", ((TextView) started.findViewById(R.id.eventTxt)).getText().toString());
        assertEquals("Started", ((TextView) started.findViewById(R.id.statusTxt)).getText().toString());
        ViewGroup tags = started.findViewById(R.id.tagsLL);
        // Two tag views, the second named Flood.
        assertEquals(2, tags.getChildCount());
        assertEquals("Flood", ((TextView) tags.getChildAt(1).findViewById(R.id.tagNameTxt)).getText().toString());
        assertEquals("Upcoming", ((TextView) upcoming.findViewById(R.id.statusTxt)).getText().toString());

        // An alert past its end, and one without a sender
        Alert[] ended = new Gson().fromJson("[{sender_name:'',event:'Frost',start:1000,end:2000,description:'d',tags:[]}]", Alert[].class);
        AlertsListAdapter adapter = new AlertsListAdapter(activity, ended);
        AlertsListAdapter.ViewHolder holder = adapter.createViewHolder(alerts, 0);
        // The adapter is bound directly, with the list only as parent, which tests the row without
        // putting it on screen.
        adapter.bindViewHolder(holder, 0);
        // Start 1000 and end 2000 lie far in the past whether read as seconds or milliseconds, so
        // the status is Ended; the empty sender shows as N/A.
        assertEquals("Ended", holder.getStatusTxt().getText().toString());
        assertEquals("N/A", holder.getSourceTxt().getText().toString());
    }

    @Test
    public void newerVersionIsOfferedWithItsDownloadLink() {
        server.versionCode = 2;
        MainActivity activity = loadedMain(PARIS);
        // The version check answers on its own, so the wait is for any dialog at all.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("New version available", title(dialog));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("https://weather-app.example/redirect?link=weather-app-versions", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void currentVersionIsNotOffered() {
        MainActivity activity = loadedMain(PARIS);
        // Half a second of real time lets the version answer arrive before the check that no
        // dialog came.
        long answered = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > answered);

        assertEquals("Paris", text(activity, R.id.CityTxt));
        // With the server at versionCode 1, no dialog of any kind is shown.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
