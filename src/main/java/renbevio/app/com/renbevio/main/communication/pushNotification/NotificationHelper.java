/*
 * Checks whether the app may show notifications and, when it may not, keeps a single blocking
 * dialog on the LoginActivity that sends the user to the system notification settings.
 * checkNotifIsEnabled is the entry point: it asks areNotificationsEnabled, then either shows the
 * dialog through showSetMes or dismisses the one already stored. The dialog is kept in the
 * activity's indicator field, and that field is what guarantees only one dialog at a time.
 * goToSettings opens the settings page for the same channel id that the messaging service posts
 * to.
 */
package renbevio.app.com.renbevio.main.communication.pushNotification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.afollestad.materialdialogs.MaterialDialog;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.LoginActivity;

import java.util.List;

/**
 * Stateless helper; every method is static and works only on the Context or activity passed in.
 */
public class NotificationHelper {
    public static boolean areNotificationsEnabled(Context context) {
        // Channels exist only from Android O, so below it the compat library answers for the app
        // as a whole.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // A switch-off at app level wins over every channel, so there is no need to look at
            // channels.
            if (notificationManager != null && !notificationManager.areNotificationsEnabled())
                return false;
            //get notification channels
            List<NotificationChannel> notificationChannels = null;
            if (notificationManager != null) {
                notificationChannels = notificationManager.getNotificationChannels();
            }
            //no notification channels we can assume that user has not denied the notifications for the app
            if (notificationChannels == null)
                return true;
            //check if any of the notification channels has disabled notification
            for (final NotificationChannel notificationChannel: notificationChannels) {
                // One channel with importance NONE is enough to report false, even if other
                // channels still deliver.
                if (notificationChannel.getImportance() == NotificationManager.IMPORTANCE_NONE)
                    return false;
            }
            return true;
        }else {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
    }

    //show messages what to do with notifications
    public static void showSetMes(final LoginActivity parent){
        // A non-null indicator means a dialog is already showing, so a second call does nothing.
        if (parent.getIsShowNotificationIndicator() == null){
            // The dialog cannot be cancelled, so the positive button is the only way to close it
            // from the user's side.
            parent.setIsShowNotificationIndicator(new MaterialDialog.Builder(parent)
                    .title(R.string.notif_header)
                    .content(R.string.notif_tit)
                    .positiveText(R.string.notif_settings)
                    .onPositive((dialog, which) -> {
                        goToSettings(parent);
                        // Clearing the reference lets the next check show a new dialog if
                        // notifications are still off after returning from settings.
                        parent.setIsShowNotificationIndicator(null);
                    })
                    .cancelable(false)
                    .show());
        }
    }

    public static void checkNotifIsEnabled(final LoginActivity parent){
        if (!areNotificationsEnabled(parent))
            showSetMes(parent);
        else {
            // Once notifications are on again, an open dialog is dismissed and its reference
            // cleared so a later denial can show a fresh one.
            if (parent.getIsShowNotificationIndicator() != null) {
                parent.getIsShowNotificationIndicator().dismiss();
                parent.setIsShowNotificationIndicator(null);
            }
        }
    }

    //go to settings
    public static void goToSettings(Context context){
        Intent intent = new Intent();
        // Settings.ACTION_APP_NOTIFICATION_SETTINGS and its extras exist only from O, so older
        // versions get the same action as a literal string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, context.getString(R.string.firebase_notification_channel_id));
        } else {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.CHANNEL_ID", context.getString(R.string.firebase_notification_channel_id));
            // On older versions the package and uid go under plain extra names instead of the O
            // constants.
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        }
        // context must be able to start an activity; the intent carries no NEW_TASK flag.
        context.startActivity(intent);
    }
}
