package com.garbeto.weather.data_classes;

/**
 * One entry of the service's "weather" list: the main group (e.g. "Rain"), its description and
 * the icon code (e.g. "10d").
 */
public class Weather {
    String main;
    String description;
    String icon;

    public String getMain() {
        return main;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }
}
