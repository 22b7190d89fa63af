package com.garbeto.weather.data_classes;

/**
 * The moonrise and moonset (Unix seconds) of the moon last shown, with the timezone they belong to.
 */
public class OldMoonData {
    long moonrise;
    long moonset;
    String timezone;

    public long getMoonrise() {
        return moonrise;
    }

    public void setMoonrise(long moonrise) {
        this.moonrise = moonrise;
    }

    public long getMoonset() {
        return moonset;
    }

    public void setMoonset(long moonset) {
        this.moonset = moonset;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }
}
