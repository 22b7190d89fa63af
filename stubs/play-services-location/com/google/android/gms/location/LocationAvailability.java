// Stand-in for Google Play services location, whose served client needs the Play services app on
// the device: the members that the app calls, taking fixes from Android's own LocationManager.
package com.google.android.gms.location;

public final class LocationAvailability {
    final boolean available;

    LocationAvailability(boolean available) {
        this.available = available;
    }

    public boolean isLocationAvailable() {
        return available;
    }
}
