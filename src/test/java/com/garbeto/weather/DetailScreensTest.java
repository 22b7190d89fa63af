/*
 * Covers the hourly, daily and UV index screens. openFromMain loads Paris on the main screen, taps
 * a row with tapRow and starts the screen from the intent that tap sent, so the position extra
 * travels as it does in the app. Expected values come from the forecast that SaveSystem stored
 * during that load, apart from a few fixed strings taken from the server's Paris data.
 */
package com.garbeto.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garbeto.weather.data_classes.Daily;
import com.garbeto.weather.data_classes.Hourly;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class DetailScreensTest extends AppTest {

    // Taps a row of a list as the user would, once the list is laid out
    static void tapRow(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // Robolectric lays nothing out by itself. An exact width of 2000 and a height of at most
        // 2000 let the list bind its first rows; a position beyond those leaves the holder null.
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 2000, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    <T extends Activity> T openFromMain(int listId, int position, Class<T> screen) {
        MainActivity main = loadedMain(PARIS);
        tapRow(main, listId, position);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // -1 is the fallback, so a missing extra fails here.
        assertEquals(position, intent.getIntExtra("position", -1));
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void hourlyDetailShowsTheTappedHourAndSwitchesHours() {
        HourlyActivity activity = openFromMain(R.id.HourlyList, 0, HourlyActivity.class);
        Hourly[] hours = SaveSystem.loadFullWeather(app).getHourly();
        // The main list starts at the hour after the first one. The screen's fields are read from
        // the activity, as the time list's rows hold views with the same ids.
        assertEquals(functions.Round(hours[1].getTemp()) + "°", activity.tempTxt.getText().toString());
        assertEquals("Rain", text(activity, R.id.InfoTxt));
        assertTrue(text(activity, R.id.LUTxt).startsWith("Last updated: "));

        // Row 3 of the screen's own list maps to hours[4], the same one-hour offset as on the main
        // screen.
        tapRow(activity, R.id.HourlyList, 3);
        assertEquals(3, activity.selected);
        assertEquals(functions.Round(hours[4].getTemp()) + "°", activity.tempTxt.getText().toString());
        assertEquals(functions.Round(hours[4].getFeels_like()) + "°", activity.flTempTxt.getText().toString());

        activity.findViewById(R.id.uviTxt).performClick();
        Intent uv = shadowOf(activity).getNextStartedActivity();
        // The UV screen gets the selected hour's index as a float extra; the delta allows for
        // float rounding.
        assertEquals(hours[4].getUvi(), uv.getFloatExtra("uvIndex", -1), 0.001);
    }

    @Test
    public void dailyDetailShowsTheTappedDayAndSwitchesDays() {
        // Daily rows have no offset: row 1 is days[1].
        DailyActivity activity = openFromMain(R.id.DailyList, 1, DailyActivity.class);
        Daily[] days = SaveSystem.loadFullWeather(app).getDaily();
        assertEquals(functions.Round(days[1].getTemp().getDay()) + "°", text(activity, R.id.DayTempTxt));
        assertEquals(functions.Round(days[1].getTemp().getMax()) + "°", text(activity, R.id.maxTempTxt));
        assertEquals("6.4 mm", text(activity, R.id.rainTxt));
        assertEquals("0.0 mm", text(activity, R.id.snowTxt));
        // Sunrise and sunset are joined by " / ".
        assertTrue(text(activity, R.id.SRSSTxt).contains(" / "));

        tapRow(activity, R.id.DailyList, 4);
        assertEquals(4, activity.selected);
        assertEquals(functions.Round(days[4].getTemp().getNight()) + "°", text(activity, R.id.NightTempTxt));

        activity.findViewById(R.id.uviTxt).performClick();
        assertEquals(UVIndexInfoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    // The band that the UV index highlights shows white text, the others keep the theme's
    static int highlighted(float uvIndex) {
        // Only the uvIndex extra is set, as the detail screens send it.
        Intent intent = new Intent().putExtra("uvIndex", uvIndex);
        UVIndexInfoActivity activity = Robolectric.buildActivity(UVIndexInfoActivity.class, intent).setup().get();
        assertEquals(functions.RoundToOneDecimal(uvIndex), text(activity, R.id.uviTxt));
        int band = -1;
        int[] ids = {R.id.i1, R.id.i2, R.id.i3, R.id.i4, R.id.i5};
        for (int i = 0; i < ids.length; i++) {
            // Child 1 of each band's layout is its label text.
            TextView label = (TextView) ((ViewGroup) activity.findViewById(ids[i])).getChildAt(1);
            if (label.getCurrentTextColor() == Color.WHITE) {
                // Fails if a second band is white, so at most one band is highlighted; -1 is
                // returned if none is.
                assertEquals(-1, band);
                band = i;
            }
        }
        return band;
    }

    @Test
    public void uvIndexInfoHighlightsItsBand() {
        // 2.5 still falls in the first band and 2.6 in the second; the other values each land
        // inside a higher band.
        assertEquals(0, highlighted(2.5f));
        assertEquals(1, highlighted(2.6f));
        assertEquals(2, highlighted(7f));
        assertEquals(3, highlighted(10.5f));
        assertEquals(4, highlighted(11.6f));
    }

    @Test
    public void uvIndexWithoutDataIsNotAvailable() {
        // Launched without waiting for any load, so no weather data exists when the UV text is
        // tapped.
        MainActivity activity = launchMain(new Intent(app, MainActivity.class));
        activity.findViewById(R.id.uviTxt).performClick();

        assertEquals("Not available", ShadowToast.getTextOfLatestToast());
        // String.valueOf lets the check run when no activity was started and the intent is null.
        assertNotEquals(UVIndexInfoActivity.class.getName(), String.valueOf(shadowOf(activity).getNextStartedActivity()));
    }
}
