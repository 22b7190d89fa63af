package com.garbeto.weather.data_classes;

/**
 * A weather alert of the full answer. start and end are Unix seconds.
 */
public class Alert {
    String sender_name;
    String event;
    long start;
    long end;
    String description;
    String[] tags;

    public String getSender_name() {
        return sender_name;
    }

    public String getEvent() {
        return event;
    }

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }

    public String getDescription() {
        return description;
    }

    public String[] getTags() {
        return tags;
    }
}
