package com.garbeto.weather.data_classes;

/**
 * One widget update's log text and when it was written, in epoch milliseconds.
 */
public class WidgetLog {
    String log;
    long time;

    public WidgetLog(String log, long time) {
        this.log = log;
        this.time = time;
    }

    public String getLog() {
        return log;
    }

    public long getTime() {
        return time;
    }
}
