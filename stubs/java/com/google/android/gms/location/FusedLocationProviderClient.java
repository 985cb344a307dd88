/*
 * Stand-in for play-services-location's FusedLocationProviderClient, whose fused provider runs in Google Play
 * services, which this device lacks. Hands each request on to Android's LocationManager, as the Simple Location
 * Tracker stand-in does: every enabled provider (GPS, network) reports to the callback on the looper given, no more
 * often than the request's shortest interval allows.
 */
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

public class FusedLocationProviderClient {

    private final LocationManager locationManager;
    private final Map<Object, LocationListener> listening = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        listen(callback, request, looper, location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location))));
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        stop(callback);
        return Tasks.forResult(null);
    }

    /** A null looper is the calling thread's, as for Play services. */
    @SuppressLint("MissingPermission")
    void listen(Object owner, LocationRequest request, Looper looper, Consumer<Location> found) {
        stop(owner);
        LocationListener listener = found::accept;
        listening.put(owner, listener);
        // Only providers enabled at request time are listened to; a provider enabled later is not
        // picked up.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (locationManager.isProviderEnabled(provider)) {
                // Only the minimum interval and distance are passed on, and the request's priority
                // is ignored.
                locationManager.requestLocationUpdates(provider, request.getMinUpdateIntervalMillis(),
                        request.getMinUpdateDistanceMeters(), listener, looper);
            }
        }
    }

    void stop(Object owner) {
        LocationListener listener = listening.remove(owner);
        if (listener != null) {
            locationManager.removeUpdates(listener);
        }
    }
}
