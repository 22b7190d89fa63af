package com.garbeto.weather.location;

import android.location.Location;

/**
 * Outcomes of requestLocation; PermissionNotGranted runs on the caller's thread, the others on the
 * request thread.
 */
public interface RequestLocationResponse {
    void PermissionNotGranted();
    void onLocationResult(Location location);
    void onLocationAvailable();
    void onLocationNotAvailable();
}
