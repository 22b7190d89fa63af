package com.garbeto.weather;

import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.core.content.FileProvider;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Helpers shared by the screens, the widget and the logs.
 */
public class functions {
    static final String[] directions = {"N", "NE", "E", "SE", "S", "SW", "W", "NW"};

    // The device's language code, e.g. "en", as the weather service's lang query wants it
    public static String getDeviceLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * Rounds the service's number text half up: "21.5" gives 22 and "-3.5" gives -3.
     */
    public static int Round(String value) {
        return Math.round(Float.parseFloat(value));
    }

    public static String RoundToOneDecimal(String value) {
        return RoundToOneDecimal(Float.parseFloat(value));
    }

    // e.g. 3.46 gives "3.5"
    public static String RoundToOneDecimal(float value) {
        return String.format(Locale.US, "%.1f", value);
    }

    // Metres to kilometres with one decimal, e.g. 9500 gives "9.5"
    public static String toKm(int metres) {
        return RoundToOneDecimal(metres / 1000f);
    }

    /**
     * The drawable for a weather icon code such as "01d" or "10n", named ic_ and the code.
     */
    public static int setIcon(Context context, String icon) {
        return context.getResources().getIdentifier("ic_" + icon, "drawable", context.getPackageName());
    }

    /**
     * Speed in m/s (the app asks for metric units) and the compass direction the wind blows from,
     * e.g. 3.6 and 50 give "3.6 m/s NE".
     */
    public static String setWind(float speed, int deg) {
        return RoundToOneDecimal(speed) + " m/s " + directions[Math.round(((deg % 360) + 360) % 360 / 45f) % 8];
    }

    public static String setTime(Date date, SimpleDateFormat format) {
        return format.format(date);
    }

    // "Last updated: " and the time of date
    public static String setTime(Context context, Date current, Date date) {
        return setTime(context, current, date, context.getString(R.string.last_updated), false);
    }

    public static String setTime(Context context, Date current, Date date, String prefix) {
        return setTime(context, current, date, prefix, false);
    }

    /**
     * The time of date in the phone's 12 or 24 hour format. The day is added when date falls on
     * another day than current, or always with withDate. A null prefix adds nothing before it.
     */
    public static String setTime(Context context, Date current, Date date, String prefix, boolean withDate) {
        String pattern = DateFormat.is24HourFormat(context) ? "H:mm" : "h:mm a";
        Calendar now = Calendar.getInstance(), then = Calendar.getInstance();
        now.setTime(current);
        then.setTime(date);
        if (withDate || now.get(Calendar.YEAR) != then.get(Calendar.YEAR) || now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR))
            pattern = "EEE, MMM d " + pattern;
        String time = new SimpleDateFormat(pattern).format(date);
        return prefix == null ? time : prefix + " " + time;
    }

    /**
     * Maps value linearly from start..end onto min..max, e.g. 15 in 10..20 onto 0..100 gives 50.
     */
    public static int Range(long start, long end, int min, int max, long value) {
        return (int) (min + (value - start) * (max - min) / (end - start));
    }

    public static void setAnimation(Context context, View view, int anim) {
        view.startAnimation(AnimationUtils.loadAnimation(context, anim));
    }

    // The colour a theme attribute such as R.attr.colorOnPrimary resolves to
    public static int setColor(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attr, typedValue, true);
        return typedValue.data;
    }

    /**
     * The text for the service's main weather word, e.g. "Clouds"; a word without its own string
     * is shown as it came.
     */
    public static String getWeather(Context context, String main) {
        int id = context.getResources().getIdentifier("weather_" + main.toLowerCase(Locale.ROOT), "string", context.getPackageName());
        return id == 0 ? main : context.getString(id);
    }

    /**
     * Shares text as a file through the system chooser. The file is written to the cache by
     * SaveSystem and handed on through the app's FileProvider.
     */
    public static void shareText(Context context, String text, String fileName) {
        File file = SaveSystem.createTempFile(context, text, fileName);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_log)));
    }

    // The timestamp of widget and crash logs, e.g. "2024-01-08 14:05:09"
    public static String timeFormat(Calendar calendar) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(calendar.getTime());
    }
}
