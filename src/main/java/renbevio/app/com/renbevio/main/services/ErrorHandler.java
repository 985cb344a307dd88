/*
 * Sends every reported error to Android's error log under a single tag, with or without a stack
 * trace.
 */
package renbevio.app.com.renbevio.main.services;

import android.util.Log;

/**
 * One place where caught exceptions and error messages are reported: they go to the log.
 */
public class ErrorHandler {

    private static final String TAG = "RENBEVIO_ERROR";

    public static void catchError(Throwable e) {
        // String.valueOf gives "null" for a null throwable instead of failing.
        Log.e(TAG, String.valueOf(e), e);
    }

    public static void catchError(String message, Throwable e) {
        Log.e(TAG, message, e);
    }

    public static void catchError(String message, int code) {
        // This overload has no throwable, so the log line carries no stack trace.
        Log.e(TAG, message + " (" + code + ")");
    }
}
