/*
 * Most of the static methods here forward one call to a platform API. They build a
 * NotificationChannel or an android.icu SimpleDateFormat, call startForegroundService on
 * StartActivity, read the OnBackInvokedDispatcher of the two photo planogram activities, or call
 * the three-argument startForeground on three services. The methods keep no state, so the order of
 * calls does not matter. The overloads are told apart only by their parameter types.
 */
package renbevio.app.com.renbevio.main.activities;

import android.app.Notification;
import android.app.NotificationChannel;
import android.content.ComponentName;
import android.content.Intent;
import android.icu.text.SimpleDateFormat;
import android.window.OnBackInvokedDispatcher;

import renbevio.app.com.renbevio.main.activities.startactivity.StartActivity;
import renbevio.app.com.renbevio.main.clean.presentation.activity.photoplanogram.PhotoPlanogramMasterActivity;
import renbevio.app.com.renbevio.main.clean.presentation.activity.photoplanogram.PhotoPlanogramSceneActivity;
import renbevio.app.com.renbevio.main.communication.forcedendwork.SendForegroundService;
import renbevio.app.com.renbevio.main.services.ForegroundService;
import renbevio.app.com.renbevio.main.services.ForegroundServiceForRest;

public final class LoginActivity$$ExternalSyntheticApiModelOutline0 {
    /**
     * The arguments pass through in order as the channel id, the user-visible name and the
     * importance level.
     */
    public static /* synthetic */ NotificationChannel m(String str, CharSequence charSequence, int i) {
        return new NotificationChannel(str, charSequence, i);
    }

    /**
     * Returns the ComponentName that startForegroundService reports for the started service.
     */
    public static /* synthetic */ ComponentName m(StartActivity startActivity, Intent intent) {
        return startActivity.startForegroundService(intent);
    }

    public static /* synthetic */ SimpleDateFormat m(String str) {
        return new SimpleDateFormat(str);
    }

    /**
     * getOnBackInvokedDispatcher exists on the platform only from API 33.
     */
    public static /* synthetic */ OnBackInvokedDispatcher m(PhotoPlanogramMasterActivity photoPlanogramMasterActivity) {
        return photoPlanogramMasterActivity.getOnBackInvokedDispatcher();
    }

    public static /* synthetic */ OnBackInvokedDispatcher m(PhotoPlanogramSceneActivity photoPlanogramSceneActivity) {
        return photoPlanogramSceneActivity.getOnBackInvokedDispatcher();
    }

    public static /* synthetic */ void m() {
    }

    /**
     * The last int is the foreground service type flags taken by the three-argument
     * startForeground, which exists from API 29.
     */
    public static /* synthetic */ void m(SendForegroundService sendForegroundService, int i, Notification notification, int i2) {
        sendForegroundService.startForeground(i, notification, i2);
    }

    public static /* synthetic */ void m(ForegroundService foregroundService, int i, Notification notification, int i2) {
        foregroundService.startForeground(i, notification, i2);
    }

    public static /* synthetic */ void m(ForegroundServiceForRest foregroundServiceForRest, int i, Notification notification, int i2) {
        foregroundServiceForRest.startForeground(i, notification, i2);
    }

    public static /* synthetic */ void m$1() {
    }
}
