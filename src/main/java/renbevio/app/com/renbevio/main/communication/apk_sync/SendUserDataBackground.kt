/*
 * Starts a background upload of new visit data when the network and app settings allow it. It
 * mirrors that upload in an ongoing progress notification and in the enabled state of the sync
 * menu entry. sendData runs the checks, builds a TaskSendToBlob and registers a listener. That
 * listener's callbacks show the notification, push progress, and set or clear the
 * background-sending flag and the menu state. The task is kept in a companion field so the static
 * cancel methods can reach it. showNotification must run before publishProgress, because
 * publishProgress uses the manager and builder it sets.
 */
package renbevio.app.com.renbevio.main.communication.apk_sync

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.app.NotificationCompat
import androidx.core.content.res.ResourcesCompat
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.activities.startactivity.StartActivity
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SyncLogger
import renbevio.app.com.renbevio.main.clean.App
import renbevio.app.com.renbevio.main.clean.utils.EncryptedPreferences
import renbevio.app.com.renbevio.main.clean.utils.isNetworkAvailable
import renbevio.app.com.renbevio.main.communication.sync_blob_file.TaskSendToBlob
import renbevio.app.com.renbevio.main.communication.sync_blob_file.VisitBlob
import renbevio.app.com.renbevio.main.communication.sync_logs.SyncLogs
import renbevio.app.com.renbevio.main.services.RenbevioContext
import renbevio.app.com.renbevio.main.services.ErrorHandler
import renbevio.app.com.renbevio.main.services.LocalSettings
import renbevio.app.com.renbevio.main.utils.SharedStorageKt

class SendUserDataBackground {

    /**
     * Set only by showNotification; publishProgress dereferences it with !!, so calling that first
     * throws.
     */
    private var notificationManager: NotificationManager? = null

    /**
     * Kept so publishProgress can add a progress bar to the same builder and rebuild the
     * notification.
     */
    private var mNotificationBuilder: NotificationCompat.Builder? = null

    companion object {

        /**
         * Companion-level so static cancel paths reach the running upload; it holds only the task
         * most recently started by sendData.
         */
        private var taskSendToBlob: TaskSendToBlob? = null

        /**
         * One id shared by both notify calls and by cancel, so they all act on a single
         * notification.
         */
        private val NOTIFICATION_UPLOAD_VISIT = 20230328

        /**
         * On API 26 and later the builder must name the id of a channel that has been created,
         * which showNotification does first.
         */
        private val NOTIFICATION_CHANNEL_ID = "upload notification_id_20230328"
        private val NOTIFICATION_CHANNEL_NAME = "upload visit notification"
        private val NOTIFICATION_DESCRIPTION = "upload notification"

        /**
         * Action set on the intent behind the notification's cancel button.
         */
        private val NOTIFICATION_CANCEL = "renbevio.app.com.renbevio.ACTION_UPLOAD_CANCEL_NOTIFICATION"


        /**
         * Used on finish, on the exception path and on user cancel: removes the notification,
         * clears the background-sending flag and re-enables the sync menu.
         */
        @JvmStatic
        fun cancelNotification() {
            (App.getApp()
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(
                NOTIFICATION_UPLOAD_VISIT
            )
            EncryptedPreferences.setBackgroundSendingRunning(false)
            setSyncAvailabilityMenu(true)

        }

        @JvmStatic
        fun cancelNotificationFromUser() {
            // Asks the task to stop, then drops the reference so a second call does not cancel the
            // same task again.
            if (taskSendToBlob != null) {
                taskSendToBlob!!.onCancelPressLoad()
                taskSendToBlob = null
            }
            cancelNotification()

        }

        /**
         * Besides the enabled flag, rewrites the title with a span coloured black_de or gray
         * across its full length. A failure, such as the current context not being a
         * StartActivity, is printed and ignored.
         */
        @JvmStatic
        fun setSyncAvailabilityMenu(enabled: Boolean) {
            try {
                val menuItem =
                    ((RenbevioContext.getInstance().context) as StartActivity).navigationView.menu.findItem(
                        R.id.nav_synchron
                    )
                menuItem.isEnabled = enabled

                val s = SpannableString(menuItem.title.toString())
                s.setSpan(
                    ForegroundColorSpan(
                        ResourcesCompat.getColor(
                            App.getApp().resources,
                            if (enabled) R.color.black_de else R.color.gray, null
                        )
                    ), 0, s.length, 0
                )

                menuItem.title = s


            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }


    fun sendData() {
        try {

            val context = RenbevioContext.getInstance().context

            if (!isNetworkAvailable(context)) return

            // When the current step code is 8, nothing is logged or started.
            if (RenbevioContext.getInstance().codeOfSteps == 8) return

            // No upload in guide mode or for pharma store employees.
            if (SharedStorageKt(App.getApp()).isGuideModeEnabled() || LocalSettings.isUserStoreEmployeePharma()) return

            // Only when at least one new visit exists; otherwise no log entry, task or
            // notification is created.
            if (VisitBlob.getNewVisitsForBlob(false).isNotEmpty()) {
                setSyncLog()

                // Passes the SYNC_BACKGROUND id (1) and replaces any earlier task reference in the
                // companion field.
                taskSendToBlob = TaskSendToBlob(
                    RenbevioContext.getInstance().context as StartActivity,
                    false,
                    false,
                    SyncConditions.SYNC_BACKGROUND.id
                )
                taskSendToBlob!!.setCallBackListener(object :
                    TaskSendToBlob.CallBackUploadUserDataListener {
                    override fun onUploadStart() {
                        // The notification must exist before progress 0 is published, since
                        // publishProgress needs the builder.
                        showNotification()
                        publishProgress(0)
                        EncryptedPreferences.setBackgroundSendingRunning(true)
                        setSyncAvailabilityMenu(false)
                    }

                    override fun onUploadFinish() {
                        EncryptedPreferences.setBackgroundSendingRunning(false)
                        cancelNotification()
                        setSyncAvailabilityMenu(true)

                    }

                    // This path clears the flag and re-enables the menu but does not itself call
                    // cancelNotification.
                    override fun onUploadError(ex: Exception) {
                        taskSendToBlob?.errorForeground()
                        SyncLogs.sendFilesErrorLog(ex)
                        EncryptedPreferences.setBackgroundSendingRunning(false)
                        setSyncAvailabilityMenu(true)

                    }

                    override fun onPublishProgress(progress: Int) {
                        publishProgress(progress)
                    }
                })

                // Starts with the SYNC_SEND_ALL id (32).
                taskSendToBlob!!.startSynchronizeLogicTaskSendToBlob(SyncTypes.SYNC_SEND_ALL.id)

            }
        } catch (e: Exception) {
            // Any exception from the checks or task setup is logged. The flag is cleared, the
            // notification removed, the task asked to cancel and the menu re-enabled.
            ErrorHandler.catchError(e)
            EncryptedPreferences.setBackgroundSendingRunning(false)
            cancelNotification()

            if (taskSendToBlob != null) {
                taskSendToBlob!!.onCancelPressLoad()

            }

            setSyncAvailabilityMenu(true)
        }

    }


    /**
     * Writes a "start sync background" entry with code 11 and stores a SyncLogger as the context's
     * active sync.
     */
    private fun setSyncLog() {
        val activeSync = SyncLogger()
        SyncLogger().insertSyncLog(
            RenbevioContext.getInstance().context,
            "start sync background",
            11
        )
        RenbevioContext.getInstance().activeSync = activeSync
    }


    fun showNotification() {
        notificationManager =
            App.getApp().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26; calling create again with an existing id is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                NOTIFICATION_CHANNEL_NAME,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationChannel.description = NOTIFICATION_DESCRIPTION
            notificationManager!!.createNotificationChannel(notificationChannel)
        }

        mNotificationBuilder = NotificationCompat.Builder(App.getApp(), NOTIFICATION_CHANNEL_ID)
        // This intent carries the cancel action and the one below carries none. Both use request
        // code 0, yet they resolve to separate PendingIntents because their actions differ.
        val intent = Intent(App.getApp(), NotificationSyncCancelReceiver::class.java)
        intent.action = NOTIFICATION_CANCEL
        val cancelIntent = Intent(App.getApp(), NotificationSyncCancelReceiver::class.java)
        // Used as the delete intent; FLAG_CANCEL_CURRENT replaces any earlier one, and
        // FLAG_IMMUTABLE is required when targeting API 31 and later.
        val cancelPendingIntent = PendingIntent.getBroadcast(
            App.getApp(),
            0, cancelIntent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val pendingIntentCancel = PendingIntent.getBroadcast(
            App.getApp(),
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )


        // Ongoing and not auto-cancelled, so it stays until cancelled in code; setOnlyAlertOnce
        // keeps later progress updates silent.
        val notification = mNotificationBuilder!!.setContentTitle(
            App.getApp().getString(R.string.send_user_data_background)
        )
            .setAutoCancel(false)
            .setOnlyAlertOnce(true)
            .setLocalOnly(true)
            .setOngoing(true)
            .setWhen(0)
            .setDeleteIntent(cancelPendingIntent)
            .setSmallIcon(R.drawable.ic_notifications)
            .addAction(
                R.drawable.ic_close,
                App.getApp().getString(R.string.cancel),
                pendingIntentCancel
            )
            .build()
        notificationManager!!.notify(NOTIFICATION_UPLOAD_VISIT, notification)
    }

    /**
     * Determinate bar with maximum 100, so 45 fills it to 45%. Each call rebuilds the notification
     * and re-posts it under the same id, replacing the one shown.
     */
    fun publishProgress(progressPercent: Int) {
        mNotificationBuilder!!.setProgress(100, progressPercent, false)
        notificationManager!!.notify(NOTIFICATION_UPLOAD_VISIT, mNotificationBuilder!!.build())
    }


}
