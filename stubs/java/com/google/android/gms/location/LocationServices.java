/*
 * Stand-in for play-services-location's LocationServices, whose fused provider and settings check run in Google Play
 * services, which this device lacks. Its fused provider here is Android's LocationManager (FusedLocationProviderApi,
 * FusedLocationProviderClient), and the settings check asks LocationManager whether location is on (SettingsClient).
 */
package com.google.android.gms.location;

import android.content.Context;

import com.google.android.gms.common.api.Api;

public class LocationServices {

    /** Served by the stand-in GoogleApiClient, which builds no Play services client for it. */
    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("LocationServices.API",
            new Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions>() { }, new Api.ClientKey<>());

    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();

    /**
     * Each call gives a new client with its own listener map, so updates can only be removed
     * through the client that requested them.
     */
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context);
    }
}
