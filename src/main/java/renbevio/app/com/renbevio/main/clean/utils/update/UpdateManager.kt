/*
 * checkUpdate registers an install state listener, then asks Play for update information. On an
 * available update it reports the version and staleness to listeners, asks LocalSettings for the
 * update type and starts the Play flow for result with REQUEST_CODE. Listeners added through the
 * add methods are kept for the life of the object.
 */
package renbevio.app.com.renbevio.main.clean.utils.update

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import renbevio.app.com.renbevio.main.services.LocalSettings

/**
 * Asks Play's update manager for an update and starts its flow as the server's thresholds say
 * (LocalSettings.calcObligatoryUpdateByPriorityDays: 1 immediate, 0 flexible, -1 none). Passes the
 * update information and the flexible-update download progress to its listeners.
 */
class UpdateManager(private val activity: Activity) {

    private val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(activity)

    interface UpdateInfoListener {
        fun onReceiveVersionCode(code: Int)
        fun onReceiveStalenessDays(days: Int)
    }

    private val updateInfoListeners = mutableListOf<UpdateInfoListener>()
    private val downloadListeners = mutableListOf<(Long, Long) -> Unit>()

    fun addUpdateInfoListener(listener: UpdateInfoListener) {
        updateInfoListeners.add(listener)
    }

    fun addFlexibleUpdateDownloadListener(listener: (downloaded: Long, total: Long) -> Unit) {
        downloadListeners.add(listener)
    }

    fun checkUpdate() {
        // During a flexible download each state change reports the bytes so far and the total;
        // once the download is done, completeUpdate installs it and restarts the app.
        appUpdateManager.registerListener { state ->
            if (state.installStatus() == InstallStatus.DOWNLOADING)
                downloadListeners.forEach { it(state.bytesDownloaded(), state.totalBytesToDownload()) }
            if (state.installStatus() == InstallStatus.DOWNLOADED)
                appUpdateManager.completeUpdate()
        }
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            if (info.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE) return@addOnSuccessListener
            updateInfoListeners.forEach {
                it.onReceiveVersionCode(info.availableVersionCode())
                // A null staleness is reported as 0.
                it.onReceiveStalenessDays(info.clientVersionStalenessDays() ?: 0)
            }
            // Example: a result of 1 starts an immediate update and 0 a flexible one; any other
            // value, such as -1, returns here without starting a flow.
            val type = when (LocalSettings.calcObligatoryUpdateByPriorityDays(info.updatePriority(), info.availableVersionCode())) {
                1 -> AppUpdateType.IMMEDIATE
                0 -> AppUpdateType.FLEXIBLE
                else -> return@addOnSuccessListener
            }
            // If Play does not allow the chosen type, nothing is started.
            if (info.isUpdateTypeAllowed(type))
                appUpdateManager.startUpdateFlowForResult(info, type, activity, REQUEST_CODE)
        }
    }

    companion object {
        /**
         * Request code passed with the update flow so the activity can tell its result apart.
         */
        const val REQUEST_CODE = 888
    }
}
