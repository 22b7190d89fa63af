// Stand-in for Google Play services location, whose served client needs the Play services app on
// the device: the members that the app calls, taking fixes from Android's own LocationManager.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult locationResult) {
    }

    public void onLocationAvailability(LocationAvailability locationAvailability) {
    }
}
