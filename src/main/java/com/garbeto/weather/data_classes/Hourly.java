/*
 * Holds one hour of the full answer under the service's JSON field names. Each getter returns its
 * field as stored, and getWeather returns only the first condition.
 */
package com.garbeto.weather.data_classes;

/**
 * One hour of the full answer. Temperatures are kept as text, like CurrentWeather's.
 */
public class Hourly {
    long dt;
    String temp;
    String feels_like;
    int pressure;
    int humidity;
    /**
     * Boxed so it can be null, while the int and float fields read as 0 when absent.
     */
    Float uvi;
    int clouds;
    int visibility;
    float wind_speed;
    int wind_deg;
    Weather[] weather;

    public long getDt() {
        return dt;
    }

    public String getTemp() {
        return temp;
    }

    public String getFeels_like() {
        return feels_like;
    }

    public int getPressure() {
        return pressure;
    }

    public int getHumidity() {
        return humidity;
    }

    public Float getUvi() {
        return uvi;
    }

    public int getClouds() {
        return clouds;
    }

    public int getVisibility() {
        return visibility;
    }

    public float getWind_speed() {
        return wind_speed;
    }

    public int getWind_deg() {
        return wind_deg;
    }

    /**
     * The array must hold at least one entry.
     */
    public Weather getWeather() {
        return weather[0];
    }
}
