/*
 * Stand-in for com.google.firebase.perf.network.FirebasePerfOkHttpClient (Firebase Performance
 * Monitoring), which is not served here. No traces are recorded: the call is enqueued as it is.
 */
package com.google.firebase.perf.network;

import okhttp3.Call;
import okhttp3.Callback;

public class FirebasePerfOkHttpClient {

    private FirebasePerfOkHttpClient() {
    }

    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }
}
