/*
 * Stand-in for play-services-base's GoogleApiClient, whose connection goes to Google Play services, which this
 * device lacks. There is nothing to connect to here, so connecting succeeds: the connection callbacks hear
 * onConnected on the main thread, as from Play services, and no failure is ever reported. Of the APIs only
 * LocationServices.API is served, by the stand-ins in com.google.android.gms.location, on Android's LocationManager.
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {

    public interface ConnectionCallbacks extends com.google.android.gms.common.api.internal.ConnectionCallbacks {
    }

    public interface OnConnectionFailedListener extends com.google.android.gms.common.api.internal.OnConnectionFailedListener {
    }

    public static final class Builder {
        private final Context context;
        private final List<ConnectionCallbacks> callbacks = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callback) {
            callbacks.add(callback);
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            return this;
        }

        /**
         * Every API is accepted and ignored, and build() works even with none, whereas the real
         * builder requires at least one addApi call.
         */
        public Builder addApi(Api<? extends Api.ApiOptions.NotRequiredOptions> api) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(context, callbacks);
        }
    }

    private final Context context;
    private final List<ConnectionCallbacks> callbacks;
    private boolean connected;

    private GoogleApiClient(Context context, List<ConnectionCallbacks> callbacks) {
        this.context = context;
        this.callbacks = callbacks;
    }

    public Context getContext() {
        return context;
    }

    public void connect() {
        if (connected) {
            return;
        }
        connected = true;
        new Handler(context.getMainLooper()).post(() -> {
            for (ConnectionCallbacks callback : new ArrayList<>(callbacks)) {
                // Callbacks get a null connection hint, and get nothing at all if disconnect ran
                // before the post.
                if (connected) callback.onConnected(null);
            }
        });
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }
}
