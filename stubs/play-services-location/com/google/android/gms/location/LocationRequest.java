// Stand-in for Google Play services location, whose served client needs the Play services app on
// the device: the members that the app calls, taking fixes from Android's own LocationManager.
package com.google.android.gms.location;

public class LocationRequest {
    int priority;
    long intervalMillis, minUpdateIntervalMillis, durationMillis = Long.MAX_VALUE;
    int maxUpdates = Integer.MAX_VALUE;

    public static class Builder {
        final LocationRequest request = new LocationRequest();

        public Builder(int priority, long intervalMillis) {
            request.priority = priority;
            request.intervalMillis = intervalMillis;
            request.minUpdateIntervalMillis = intervalMillis;
        }

        public Builder setMinUpdateIntervalMillis(long millis) {
            request.minUpdateIntervalMillis = millis;
            return this;
        }

        public Builder setDurationMillis(long millis) {
            request.durationMillis = millis;
            return this;
        }

        public Builder setMaxUpdates(int maxUpdates) {
            request.maxUpdates = maxUpdates;
            return this;
        }

        public LocationRequest build() {
            return request;
        }
    }
}
