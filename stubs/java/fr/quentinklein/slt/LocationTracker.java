/*
 * Stand-in for fr.quentinklein.slt.LocationTracker (Simple Location Tracker), which is not served
 * here. Listens to the GPS and network providers of Android's LocationManager and hands every fix
 * to its listeners on the main thread.
 */
package fr.quentinklein.slt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationTracker {

    public interface Listener {
        void onLocationFound(Location location);

        void onProviderError(ProviderError providerError);
    }

    private static final long MIN_TIME_BETWEEN_UPDATES = 1000L;
    private static final float MIN_DISTANCE_BETWEEN_UPDATES = 0f;

    private final List<Listener> listeners = new ArrayList<>();
    private LocationManager locationManager;
    private boolean isListening;

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            for (Listener listener : new ArrayList<>(listeners)) {
                listener.onLocationFound(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    /**
     * Takes no settings, unlike the library, whose constructor sets the update interval and
     * distance and which providers to use; here they are fixed at one second and zero metres, with
     * GPS and network only.
     */
    public LocationTracker() {
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    /** Starts listening to every enabled provider; when none can be used the listeners get an error. */
    @SuppressLint("MissingPermission")
    public void startListening(Context context) {
        if (isListening) {
            return;
        }
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean started = false;
        ProviderError error = new ProviderError(null, "No location provider is enabled");
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                if (locationManager.isProviderEnabled(provider)) {
                    locationManager.requestLocationUpdates(provider, MIN_TIME_BETWEEN_UPDATES,
                            MIN_DISTANCE_BETWEEN_UPDATES, locationListener, Looper.getMainLooper());
                    started = true;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                error = new ProviderError(provider, e.toString());
            }
        }
        isListening = started;
        if (!started) {
            notifyError(error);
        }
    }

    public void stopListening(boolean clearListeners) {
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
        isListening = false;
        if (clearListeners) {
            listeners.clear();
        }
    }

    private void notifyError(ProviderError error) {
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onProviderError(error);
        }
    }
}
