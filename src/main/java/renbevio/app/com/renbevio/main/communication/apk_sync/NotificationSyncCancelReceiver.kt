/*
 * Forwards every broadcast it receives to SendUserDataBackground.cancelNotificationFromUser
 * without reading the intent, so the registration alone decides which events stop the upload.
 */
package renbevio.app.com.renbevio.main.communication.apk_sync

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Gets the cancel action (or the dismissal) of the background-upload notification and stops the
 * upload.
 */
class NotificationSyncCancelReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        SendUserDataBackground.cancelNotificationFromUser()
    }
}
