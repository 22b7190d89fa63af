/*
 * Outcomes of getLocation: three failed device checks, a null cached location, or a found one.
 */
package com.garbeto.weather.location;

import android.location.Location;

public interface LocationResponse {
    void LocationNotEnabled();
    void PermissionNotGranted();
    void NetworkNotAvailable();
    void LocationIsNull();
    void SuccessLocation(Location location);
}
