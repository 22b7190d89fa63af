/*
 * Checks the home-screen widget. A widget is created through Robolectric's AppWidgetManager, and
 * widget() returns its rendered view. Each test either waits for the provider's first update to
 * show Paris or drives further updates by calling onUpdate directly. What an update did is read
 * both from the widget's views and from the WidgetUpdate record that SaveSystem keeps; tests reset
 * that record's counters and log by saving new WidgetUpdate JSON first.
 */
package com.garbeto.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import com.garbeto.weather.data_classes.WidgetUpdate;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

public class AppWidgetTest extends AppTest {

    View widget(int id) {
        return shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id);
    }

    String widgetText(int id, int viewId) {
        return ((TextView) widget(id).findViewById(viewId)).getText().toString();
    }

    // A widget placed on the home screen, once its provider's first update has shown the weather
    int placedWidget() {
        // Creating the widget runs the provider's update; the wait for "Paris" only ends if
        // setLocation(PARIS) came first.
        int id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(AppWidget.class, R.layout.app_widget);
        waitFor(() -> widgetText(id, R.id.CityTxt).equals("Paris"));
        return id;
    }

    void update(int id) {
        // Calls the provider as the system's update broadcast would, on a fresh AppWidget
        // instance, for just this id.
        new AppWidget().onUpdate(app, AppWidgetManager.getInstance(app), new int[]{id});
    }

    @Test
    public void showsTheWeatherOfTheDeviceLocationAndLogsTheUpdate() {
        // Fresh saved data built with WidgetUpdate(true) replaces whatever earlier tests left, so
        // the log screen below counts only this update.
        SaveSystem.SaveWidgetData(app, new Gson().toJson(new WidgetUpdate(true)));
        setLocation(PARIS);
        int id = placedWidget();

        // An optional minus, digits and a degree sign, since the exact temperature comes from the
        // server's data.
        assertTrue(widgetText(id, R.id.TempTxt).matches("-?\\d+°"));
        assertEquals("moderate rain", widgetText(id, R.id.InfoTxt));
        assertTrue(widgetText(id, R.id.apitime).startsWith("Updated "));
        // Both notices are hidden after a good update.
        assertEquals(View.GONE, widget(id).findViewById(R.id.location_off).getVisibility());
        assertEquals(View.GONE, widget(id).findViewById(R.id.notLoadedLL).getVisibility());

        WidgetLogActivity log = Robolectric.buildActivity(WidgetLogActivity.class).setup().get();
        assertTrue(text(log, R.id.log).contains("Widget updates: 1"));
        assertTrue(text(log, R.id.log).contains("City: Paris"));
    }

    @Test
    public void tappingOpensTheAppFromTheWidget() {
        setLocation(PARIS);
        int id = placedWidget();
        widget(id).performClick();

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // This extra is how MainActivity tells a start from the widget, as
        // BackgroundLocationPromptTest relies on.
        assertTrue(intent.getBooleanExtra("startFromWidget", false));
    }

    @Test
    public void locationOffShowsTheMarkOverTheSavedWeather() {
        setLocation(PARIS);
        int id = placedWidget();
        // Turned off only after the first update, so saved weather exists when the next update
        // finds location off.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        update(id);
        waitFor(() -> widget(id).findViewById(R.id.location_off).getVisibility() == View.VISIBLE);

        // The city still comes from the earlier update's saved weather.
        assertEquals("Paris", widgetText(id, R.id.CityTxt));
    }

    @Test
    public void withoutAFixTheSavedLocationIsUsed() {
        setLocation(PARIS);
        int id = placedWidget();
        // Clears both providers' last known fixes, so the update has no fix to fall back on.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.PASSIVE_PROVIDER, null);
        // Counters start again from zero, so the checks below see this update alone.
        SaveSystem.SaveWidgetData(app, new Gson().toJson(new WidgetUpdate(true)));
        update(id);
        // No fix arrives before the location request's 5 s run out.
        waitFor(() -> !shadowOf(locationManager).getLocationUpdateListeners().isEmpty());
        // Six seconds takes the clock past the 5 s limit, so the update goes on with the saved
        // location.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(6));
        waitFor(() -> SaveSystem.loadWidgetData(app).getWidgetUpdates() == 1);

        WidgetUpdate widgetUpdate = SaveSystem.loadWidgetData(app);
        assertEquals(1, (int) widgetUpdate.getNullLocations());
        assertEquals(1, (int) widgetUpdate.getFailsRequests());
        assertEquals(1, (int) widgetUpdate.getAPICalls());
        // The log lists the steps in order: the saved location, the request, then the answer.
        assertTrue(widgetUpdate.getLog().get(0).getLog().contains("getSavedLocation \nRequestData \nSuccess API response"));
    }
}
