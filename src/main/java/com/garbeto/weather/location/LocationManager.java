/*
 * Gets the device location through the fused location provider in two ways, reporting every
 * outcome through a callback rather than a return value. requestLocation asks for one fresh fix,
 * delivered on its own HandlerThread that is quit once an outcome is final. getLocation first runs
 * DeviceCheck's location-enabled, permission and network checks in that order, then reads the
 * cached last location. Neither method blocks; results arrive later on other threads.
 */
package com.garbeto.weather.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.HandlerThread;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;

public class LocationManager {

    @SuppressLint("MissingPermission")
    public static void requestLocation(Context context, final RequestLocationResponse requestLocationResponse){
        // Ask for one high-accuracy fix: updates every 10 s but no faster than 2.5 s, with the
        // request ending after 5 s or after one update, whichever comes first.
        LocationRequest locationRequest = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10000)
                .setMinUpdateIntervalMillis(2500)
                .setDurationMillis(5000)
                .setMaxUpdates(1)
                .build();

        // Location callbacks are delivered on this thread's looper
        HandlerThread handlerThread = new HandlerThread("RequestLocation");
        // Started before the request so getLooper() returns a live looper. A location result, a
        // not-available report, a failed request or missing permissions quit it.
        handlerThread.start();

        FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context);

        // The request goes ahead when either coarse or background location is granted; only when
        // both are missing is PermissionNotGranted called, on the caller's thread.
        if(ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)!= PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION)!= PackageManager.PERMISSION_GRANTED){
            requestLocationResponse.PermissionNotGranted();
            handlerThread.quit();
        } else{
            // Callbacks are bound to the handler thread's looper, so onLocationResult and
            // onLocationAvailability run there, not on the main thread.
            fusedLocationProviderClient.requestLocationUpdates(locationRequest, new LocationCallback(){
                        @Override
                        public void onLocationResult(@NonNull LocationResult locationResult) {
                            super.onLocationResult(locationResult);
                            // The batch is ordered oldest first, so the last entry is the newest
                            // fix.
                            Location location = locationResult.getLocations().get(locationResult.getLocations().size()-1);
                            requestLocationResponse.onLocationResult(location);
                            // Quitting drops messages still queued on this looper, so the
                            // request ends here.
                            handlerThread.quit();
                        }

                        @Override
                        public void onLocationAvailability(@NonNull LocationAvailability locationAvailability) {
                            super.onLocationAvailability(locationAvailability);
                            // Both branches tell the caller. Only the not-available branch quits
                            // the thread, so a fix that follows availability is still delivered.
                            if(locationAvailability.isLocationAvailable()){
                                requestLocationResponse.onLocationAvailable();
                                Log.d("TAG", "log: available location");
                            } else {
                                Log.d("TAG", "log: not available location");
                                requestLocationResponse.onLocationNotAvailable();
                                handlerThread.quit();
                            }
                        }
                    }, handlerThread.getLooper()).addOnCanceledListener(()->Log.d("TAG", "log: onCanceled"))
                    .addOnFailureListener((e)->{
                        Log.d("TAG", "log: onFailure");
                        requestLocationResponse.onLocationNotAvailable();
                        handlerThread.quit();
                    })
                    .addOnCompleteListener((task)->Log.d("TAG", "log: onComplete"));

        }
    }

    public static void getLocation(Context context, final LocationResponse response){

        // Checks run in this order and only the first failing one is reported; with GPS off and
        // permission missing, only LocationNotEnabled is called.
        if(!DeviceCheck.checkLocationEnabled(context)){
            response.LocationNotEnabled();
        } else if(!DeviceCheck.checkLocationPermission(context)){
            response.PermissionNotGranted();
        } else if(!DeviceCheck.checkIsNetworkAvailable(context)){
            response.NetworkNotAvailable();
        } else{
            FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context);
            // The cached location can be null when none is known yet, which is reported as
            // LocationIsNull instead of a success.
            fusedLocationProviderClient.getLastLocation().addOnSuccessListener((location)->{
                if(location == null){
                    response.LocationIsNull();
                } else {
                    response.SuccessLocation(location);
                }
            });
        }
    }
}
