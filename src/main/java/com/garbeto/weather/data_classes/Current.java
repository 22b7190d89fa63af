package com.garbeto.weather.data_classes;

/**
 * The "current" part of the full answer.
 */
public class Current {
    long dt;
    int clouds;
    Float uvi;

    public long getDt() {
        return dt;
    }

    public int getClouds() {
        return clouds;
    }

    public Float getUvi() {
        return uvi;
    }
}
