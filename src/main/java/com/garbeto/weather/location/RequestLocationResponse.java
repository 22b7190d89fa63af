package com.garbeto.weather.location;

import android.location.Location;

/**
 * Outcomes of requestLocation; PermissionNotGranted runs on the caller's thread, the others on the
 * request thread, but onLocationNotAvailable for a failed request runs on the main thread.
 */
public interface RequestLocationResponse {
    void PermissionNotGranted();
    void onLocationResult(Location location);
    void onLocationAvailable();
    void onLocationNotAvailable();
}
