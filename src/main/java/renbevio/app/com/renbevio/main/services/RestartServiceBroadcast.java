/*
 * Broadcast receiver that starts ForegroundService whenever its static isServiceRunning flag is
 * false. From Android O onward it uses startForegroundService, and on older versions it uses
 * startService.
 */
package renbevio.app.com.renbevio.main.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Receives the repeating alarm the foreground services set, and starts ForegroundService again
 * when it is no longer running.
 */
public class RestartServiceBroadcast extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (!ForegroundService.isServiceRunning) {
                Intent service = new Intent(context, ForegroundService.class);
                // Starting from the background on Android O and later requires
                // startForegroundService.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(service);
                } else {
                    context.startService(service);
                }
            }
        } catch (Exception e) {
            ErrorHandler.catchError("Exception in RestartServiceBroadcast", e);
        }
    }
}
