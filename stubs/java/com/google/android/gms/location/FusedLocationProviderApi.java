/*
 * Stand-in for play-services-location's FusedLocationProviderApi (LocationServices.FusedLocationApi), whose fused
 * provider runs in Google Play services, which this device lacks. A listener's requests go to Android's
 * LocationManager through a FusedLocationProviderClient stand-in of the GoogleApiClient's context, on the calling
 * thread's looper, as Play services delivers them.
 */
package com.google.android.gms.location;

import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

import java.util.Map;
import java.util.WeakHashMap;

public class FusedLocationProviderApi {

    private final Map<GoogleApiClient, FusedLocationProviderClient> clients = new WeakHashMap<>();

    public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
        clients.computeIfAbsent(client, c -> new FusedLocationProviderClient(c.getContext()))
                .listen(listener, request, Looper.myLooper(), listener::onLocationChanged);
        // Success is reported even if the client was never connected or no provider is enabled.
        // The real FusedLocationApi throws for a client that is not connected.
        return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
    }

    public PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        FusedLocationProviderClient device = clients.get(client);
        if (device != null) {
            device.stop(listener);
        }
        return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
    }
}
