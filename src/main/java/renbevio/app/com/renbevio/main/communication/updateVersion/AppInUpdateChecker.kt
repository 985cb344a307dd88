/*
 * Checks Google Play for an immediate in-app update while a cancelable progress dialog is shown.
 * onPreExecute creates and shows the dialog, and doInBackground builds an AppUpdateManager,
 * registers an install-state listener and attaches success and failure listeners to the
 * update-info task. Each listener branch cancels the dialog through pd!!, so pd must already be
 * set when any of them fires. The outcome reaches the user only through the update flow or a
 * toast, and doInBackground itself returns null.
 */
package renbevio.app.com.renbevio.main.communication.updateVersion

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.IntentSender
import android.widget.Toast
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.communication.apk_sync.CoroutinesWorker
import renbevio.app.com.renbevio.main.clean.utils.update.UpdateManager

/**
 * The worker keeps the Activity in a field for the whole task, which is what this lint warning
 * covers.
 */
@SuppressLint("StaticFieldLeak")
class AppInUpdateChecker(private val activity: Activity) : CoroutinesWorker<Void, String, Void>("AppInUpdateChecker") {

    /**
     * Stays null until onPreExecute runs.
     */
    private var pd: ProgressDialog? = null

    override fun onPreExecute() {
        super.onPreExecute()
        pd = ProgressDialog(activity)
        pd?.apply {
            setMessage(activity.getString(R.string.check_update))
            setCancelable(true)
            show()
        }
    }

    override fun doInBackground(vararg params: Void?): Void? {
        try {
            val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(activity)
            val appUpdateInfoTask = appUpdateManager.appUpdateInfo
            // Once a download reaches DOWNLOADED, completeUpdate triggers installation of the
            // downloaded update.
            appUpdateManager.registerListener{ state: InstallState ->
                            if (state.installStatus() == InstallStatus.DOWNLOADED)
                                appUpdateManager.completeUpdate()
            }
            // Only an available update that also allows the IMMEDIATE type starts the flow; no
            // update, or an update allowing only other types, gets the latest-version toast.
            appUpdateInfoTask.addOnSuccessListener {appUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                ) {
                    try {
                        pd!!.cancel()
                        // The flow's result comes back to the activity under
                        // UpdateManager.REQUEST_CODE.
                        appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo, AppUpdateType.IMMEDIATE, activity, UpdateManager.REQUEST_CODE
                            )
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                        pd!!.cancel()
                    }
                } else {
                    Toast.makeText(
                        activity,
                        R.string.lasted_version,
                        Toast.LENGTH_LONG
                    ).show()
                    pd!!.cancel()
                }
            }.addOnFailureListener {
                Toast.makeText(
                    activity,
                    R.string.http_error_def,
                    Toast.LENGTH_LONG
                ).show()
                pd!!.cancel()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return null
    }
}
