/*
 * Checks the static helpers in functions that the screens use to round numbers, name wind
 * directions, print times and pick weather words and icons, each against fixed inputs.
 */
package com.garbeto.weather;

import static org.junit.Assert.assertEquals;

import android.provider.Settings;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class FunctionsTest extends AppTest {

    @Test
    public void numbersAreRoundedAsTheScreensShowThem() {
        // Halves round up toward positive infinity: 21.5 gives 22, and -3.5 gives -3.
        assertEquals(22, functions.Round("21.5"));
        assertEquals(-3, functions.Round("-3.5"));
        assertEquals("3.5", functions.RoundToOneDecimal("3.46"));
        assertEquals("2.0", functions.RoundToOneDecimal(2.04f));
        assertEquals("NaN", functions.RoundToOneDecimal("NaN"));
        assertEquals("9.5", functions.toKm(9500));
        // Maps a value linearly from one range onto another. 15 is halfway through 10..20, so it
        // becomes 50 of 0..100; 1250 is a quarter through 1000..2000, so it becomes 25.
        assertEquals(50, functions.Range(10, 20, 0, 100, 15));
        assertEquals(25, functions.Range(1000, 2000, 0, 100, 1250));
    }

    @Test
    public void windGivesItsCompassDirection() {
        assertEquals("3.6 m/s NE", functions.setWind(3.6f, 50));
        // 350° is nearer north than northwest, so directions wrap around 360.
        assertEquals("1.0 m/s N", functions.setWind(1f, 350));
        assertEquals("2.0 m/s S", functions.setWind(2f, 180));
        assertEquals("0.5 m/s W", functions.setWind(0.5f, 270));
    }

    @Test
    public void timesShowTheirDayWhenNotToday() {
        // Forces the 24-hour clock, so the expected strings don't depend on the device setting.
        Settings.System.putString(app.getContentResolver(), Settings.System.TIME_12_24, "24");
        Calendar calendar = Calendar.getInstance();
        calendar.set(2024, Calendar.JANUARY, 8, 14, 5, 9);
        Date now = calendar.getTime(), later = new Date(now.getTime() + 3600_000L), tomorrow = new Date(now.getTime() + 86400_000L);

        // The second date is the one printed; since both fall on one day, only the time is shown.
        assertEquals("Last updated: 14:05", functions.setTime(app, later, now));
        // The dates are a day apart, so the weekday and day of month are added after the label.
        assertEquals("Updated Tue, Jan 9 14:05", functions.setTime(app, now, tomorrow, "Updated"));
        // The true flag adds the day even though both dates fall on one day, and a null label
        // leaves none.
        assertEquals("Mon, Jan 8 15:05", functions.setTime(app, now, later, null, true));
        assertEquals("14:05", functions.setTime(now, new SimpleDateFormat("H:mm")));
        // The pattern is year-month-day, then 24-hour time with seconds.
        assertEquals("2024-01-08 14:05:09", functions.timeFormat(calendar));
    }

    @Test
    public void weatherWordsAndIconsHaveTheirResources() {
        assertEquals("Cloudy", functions.getWeather(app, "Clouds"));
        assertEquals("Squall", functions.getWeather(app, "Squall"));
        assertEquals(R.drawable.ic_10n, functions.setIcon(app, "10n"));
    }
}
