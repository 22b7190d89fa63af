package com.garbeto.weather.data_classes;

/**
 * Flags kept between runs. A fresh state has no crash logs and still asks for background
 * location; that flag turns false only after "don't show again".
 */
public class CheckState {
    boolean hasCrashLogs = false;
    boolean hasNewCrash = false;
    boolean requestForBgLocation = true;

    public boolean hasCrashLogs() {
        return hasCrashLogs;
    }

    public void setHasCrashLogs(boolean hasCrashLogs) {
        this.hasCrashLogs = hasCrashLogs;
    }

    public boolean hasNewCrash() {
        return hasNewCrash;
    }

    public void setHasNewCrash(boolean hasNewCrash) {
        this.hasNewCrash = hasNewCrash;
    }

    public boolean isRequestForBgLocation() {
        return requestForBgLocation;
    }

    public void setRequestForBgLocation(boolean requestForBgLocation) {
        this.requestForBgLocation = requestForBgLocation;
    }
}
