/*
 * Bundles one weather result: the current conditions, a timezone string and arrays of daily,
 * hourly and alert entries, all set and read through plain accessors that store and return the
 * references as given.
 */
package com.garbeto.weather.data_classes;

import java.util.Arrays;

public class FullWeather {
    Current current;
    String timezone;

    Daily[] daily;
    Hourly[] hourly;
    Alert[] alerts;

    public Current getCurrent() {
        return current;
    }

    public void setCurrent(Current current) {
        this.current = current;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    /**
     * When the field is null, the getter returns a new zero-length array so callers can loop
     * without a null check; writing into that fresh array changes nothing stored here, and each
     * such read allocates another one.
     */
    public Daily[] getDaily() {
        return daily == null ? new Daily[0] : daily;
    }

    public void setDaily(Daily[] daily) {
        this.daily = daily;
    }

    public Hourly[] getHourly() {
        return hourly == null ? new Hourly[0] : hourly;
    }

    public void setHourly(Hourly[] hourly) {
        this.hourly = hourly;
    }

    public Alert[] getAlerts() {
        return alerts == null ? new Alert[0] : alerts;
    }

    public void setAlerts(Alert[] alerts) {
        this.alerts = alerts;
    }

    @Override
    public String toString() {
        // Arrays.toString prints an unset array as "null", unlike the getters above.
        return "FullWeather{" +
                "current=" + current +
                ", timezone='" + timezone + '\'' +
                ", daily=" + Arrays.toString(daily) +
                ", hourly=" + Arrays.toString(hourly) +
                ", alerts=" + Arrays.toString(alerts) +
                '}';
    }
}
