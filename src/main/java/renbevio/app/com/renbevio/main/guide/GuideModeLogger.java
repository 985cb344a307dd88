/*
 * Logs a guide_route analytics event holding the user's GUID, the given screen name and the
 * current local date-time. The event is sent only while guide mode is enabled and RenbevioContext
 * has a user.
 */
package renbevio.app.com.renbevio.main.guide;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.utils.SharedStorageKt;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class GuideModeLogger {
    public static void sendAction(String name) {
        try {
            // Guide mode is checked first, before RenbevioContext is tested for null. Any
            // exception from these checks or from analytics is printed and the action is dropped.
            if(new SharedStorageKt(App.getApp()).isGuideModeEnabled() && RenbevioContext.getInstance() != null && RenbevioContext.getInstance().isUserRenbevioExist()) {
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(RenbevioContext.getInstance().getContext());
                Bundle bundle = new Bundle();
                bundle.putString("user", RenbevioContext.getInstance().getUserRenbevio().getUserGuid());
                bundle.putString("screen", name);
                // Uses the device's default locale and time zone with 24-hour hours, so the
                // timestamps of different devices may not be comparable.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                String dateTime = sdf.format(new Date());
                bundle.putString("datetime", dateTime);
                firebaseAnalytics.logEvent("guide_route", bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
