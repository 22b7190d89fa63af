/*
 * Base for the Robolectric tests below. Before each test, setUpDevice makes sure one WeatherServer
 * is running and that the app's weather and site URLs name its port. It then grants location
 * permission, turns GPS on and empties FileProvider's cache. Subclasses feed a fix with
 * setLocation, start MainActivity with launchMain or loadedMain, and poll with waitFor, which
 * alternates running the main looper with short sleeps so work on other threads can finish and
 * post back. The static server and its versionCode are shared by every test, so each setUp puts
 * versionCode back to 1.
 */
package com.garbeto.weather;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stub.server.WeatherServer;

/**
 * What the tests share: the weather stand-in that the app is pointed at, a device with location
 * on and permission granted, and waiting for the app's calls.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {
    /**
     * Latitude and longitude in that order, as setLocation reads them.
     */
    protected static final double[] PARIS = {48.85, 2.35}, TOKYO = {35.69, 139.69};
    /**
     * Static so the server outlives one test; only the first setUp, finding it null, starts it.
     */
    protected static WeatherServer server;
    protected Application app;
    protected LocationManager locationManager;

    @Before
    public void setUpDevice() throws Exception {
        if (server == null) {
            // The port given is 0 and the URLs below take the port from getPort, so they follow
            // whichever port the server ends up on.
            server = new WeatherServer(0, WeatherServer.DEFAULT_KEY, 1, Paths.get("stubs", "weather-server")).start();
            System.setProperty("weather.api.url", "http://localhost:" + server.getPort() + "/data/");
            System.setProperty("weather.site.url", "http://localhost:" + server.getPort() + "/");
        }
        // Tests that expect an update offer set this to 2; without this reset a later test would
        // see that offer too.
        server.versionCode = 1;
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        locationManager = app.getSystemService(LocationManager.class);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Each test has its own data folder, while FileProvider keeps the first one it saw.
        Field fileProviderRoots = FileProvider.class.getDeclaredField("sCache");
        // sCache is a static field, hence get(null) below.
        fileProviderRoots.setAccessible(true);
        ((Map<?, ?>) fileProviderRoots.get(null)).clear();
    }

    /**
     * The fix carries the current time, so it passes the app's half-hour age check that
     * aFixOlderThanHalfAnHourIsRefreshedFirst exercises.
     */
    protected void setLocation(double[] place) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(place[0]);
        location.setLongitude(place[1]);
        location.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(location);
    }

    protected MainActivity launchMain(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    // The main screen at a place, once both weather calls have answered
    protected MainActivity loadedMain(double[] place) {
        setLocation(place);
        MainActivity activity = launchMain(new Intent(app, MainActivity.class));
        waitFor(() -> activity.CurrentDataLoaded && activity.FullDataLoaded);
        return activity;
    }

    /**
     * Polls up to 400 times with 25 ms sleeps, about 10 s in all. Each round first idles the main
     * looper so posted callbacks run, and the final assert fails with "timed out" if the condition
     * is still false. An interrupt is rethrown unchecked.
     */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * The view must be a TextView, or the cast throws.
     */
    protected static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
