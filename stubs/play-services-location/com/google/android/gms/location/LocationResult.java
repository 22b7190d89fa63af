// Stand-in for Google Play services location, whose served client needs the Play services app on
// the device: the members that the app calls, taking fixes from Android's own LocationManager.
package com.google.android.gms.location;

import android.location.Location;

import java.util.List;

public final class LocationResult {
    final List<Location> locations;

    LocationResult(List<Location> locations) {
        this.locations = locations;
    }

    // Oldest first
    public List<Location> getLocations() {
        return locations;
    }
}
