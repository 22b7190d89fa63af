/*
 * Holds widget update counters (updates, widget updates, API calls, failed requests and null
 * locations) plus an optional log list, a first-update timestamp and a logging flag, each read and
 * replaced through plain getters and setters.
 */
package com.garbeto.weather.data_classes;

import java.util.ArrayList;

public class WidgetUpdate {
    /**
     * Boxed counters start at 0; passing null to a setter replaces that default, and unboxing such
     * a value later would throw NullPointerException.
     */
    Integer updates = 0;
    Integer WidgetUpdates = 0;
    Integer APICalls = 0;
    Integer failsRequests = 0;
    Integer nullLocations = 0;
    ArrayList<WidgetLog> log;
    /**
     * Starts at -1 and keeps that value until setFirstUpdate is called.
     */
    long firstUpdate = -1;
    boolean isLogEnabled = false;

    /**
     * The no-argument constructor leaves logging disabled.
     */
    public WidgetUpdate() { }
    public WidgetUpdate(boolean isLogEnabled) {
        this.isLogEnabled = isLogEnabled;
    }

    public Integer getWidgetUpdates() {
        return WidgetUpdates;
    }
    public void setWidgetUpdates(Integer widgetUpdates) {
        WidgetUpdates = widgetUpdates;
    }

    public Integer getAPICalls() {
        return APICalls;
    }
    public void setAPICalls(Integer APICalls) {
        this.APICalls = APICalls;
    }

    public Integer getNullLocations() {
        return nullLocations;
    }
    public void setNullLocations(Integer nullLocations) {
        this.nullLocations = nullLocations;
    }

    public Integer getUpdates() {
        return updates;
    }
    public void setUpdates(Integer updates) {
        this.updates = updates;
    }

    public Integer getFailsRequests() {
        return failsRequests;
    }
    public void setFailsRequests(Integer failRequests) {
        this.failsRequests = failRequests;
    }

    public ArrayList<WidgetLog> getLog() {
        // Creates and stores the list on first use, so later calls return the same instance until
        // setLog swaps it; after setLog(null) the next call creates a fresh empty list.
        if (log == null) log = new ArrayList<>();
        return log;
    }
    public void setLog(ArrayList<WidgetLog> log) {
        this.log = log;
    }

    public boolean isLogEnabled() {
        return isLogEnabled;
    }
    public void setIsLogEnabled(boolean logEnabled) {
        isLogEnabled = logEnabled;
    }

    public long getFirstUpdate() {
        return firstUpdate;
    }
    public void setFirstUpdate(long firstUpdate) {
        this.firstUpdate = firstUpdate;
    }

    @Override
    public String toString() {
        // Prints the log field directly, so it shows "null" if getLog has never been called.
        return "WidgetUpdate{" +
                "updates=" + updates +
                ", WidgetUpdates=" + WidgetUpdates +
                ", APICalls=" + APICalls +
                ", failsRequests=" + failsRequests +
                ", nullLocations=" + nullLocations +
                ", log=" + log +
                ", isLogEnabled=" + isLogEnabled +
                '}';
    }
}
