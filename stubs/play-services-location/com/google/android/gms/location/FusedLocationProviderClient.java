// Stand-in for Google Play services location, whose served client needs the Play services app on
// the device: the members that the app calls, taking fixes from Android's own LocationManager.
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;

public class FusedLocationProviderClient {
    final LocationManager locationManager;

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * The newest last known fix of the enabled providers; null when none has one.
     */
    @SuppressLint("MissingPermission")
    public Task<Location> getLastLocation() {
        Location newest = null;
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime()))
                newest = location;
        }
        return Tasks.forResult(newest);
    }

    /**
     * Fresh fixes from the enabled providers, delivered on looper until the request's max updates
     * are reached. When its duration passes with no fix, location is reported not available.
     */
    @SuppressLint("MissingPermission")
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        Handler handler = new Handler(looper);
        LocationListener listener = new LocationListener() {
            int updates;

            @Override
            public void onLocationChanged(Location location) {
                if (updates >= request.maxUpdates) return;
                if (++updates == request.maxUpdates) stop(this, handler);
                callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
            }
        };
        for (String provider : locationManager.getProviders(true)) {
            if (!provider.equals(LocationManager.PASSIVE_PROVIDER))
                locationManager.requestLocationUpdates(provider, request.minUpdateIntervalMillis, 0, listener, looper);
        }
        handler.postDelayed(() -> {
            stop(listener, handler);
            callback.onLocationAvailability(new LocationAvailability(false));
        }, request.durationMillis);
        return Tasks.forResult(null);
    }

    private void stop(LocationListener listener, Handler handler) {
        locationManager.removeUpdates(listener);
        handler.removeCallbacksAndMessages(null);
    }
}
