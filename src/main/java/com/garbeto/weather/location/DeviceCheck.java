/*
 * Static probes of device state used before asking for a location: whether GPS is on, whether any
 * network is active, and whether coarse or background location permission is granted. Each reads a
 * system service or permission once and keeps no state.
 */
package com.garbeto.weather.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.core.app.ActivityCompat;

public class DeviceCheck {

    static boolean checkLocationEnabled(Context context){
        android.location.LocationManager locationManager = (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider counts, so a device with network location on but GPS off reports
        // false.
        return locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
    }

    static boolean checkIsNetworkAvailable(Context context){
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Any active network counts, whether or not it is connected.
        return activeNetworkInfo != null;
    }

    public static boolean checkLocationPermission(Context context){
        return ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean checkLocationPermissionBackground(Context context){
        return ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}
