/*
 * Offers two ways to leave the app. exitDialog shows a CustomDialog whose only button runs
 * DbHelper.onAppExit and finishes the given activity. onAppExit ends the open Db transaction, runs
 * the same cleanup, closes the task's activities and stops the process.
 */
package renbevio.app.com.renbevio.main.dialogs

import android.app.Activity
import android.content.DialogInterface
import android.os.Process
import androidx.core.app.ActivityCompat
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.dataLayer.Db
import renbevio.app.com.renbevio.main.dataLayer.DbHelper

object ExitDialogs {
    @JvmStatic
    fun exitDialog(activity: Activity) {
        val buttons: Array<CustomDialog.CustomDialogButton> =
            arrayOf(CustomDialog.CustomDialogButton(DialogInterface.BUTTON_POSITIVE,
                    activity.getString(R.string.client_list_exitAppOk)
                ) { _, _ ->
                    DbHelper.onAppExit()
                    activity.finish()
                }
            )
        CustomDialog.show(
            activity,
            activity.resources.getString(R.string.client_list_exitAppHeader),
            activity.resources.getString(R.string.client_list_exitAppMessage),
            R.drawable.step_exit,
            *buttons
        )
    }

    @JvmStatic
    fun onAppExit(activity: Activity) {
        try {
            // The transaction and cleanup steps are skipped when no Db instance exists.
            if (Db.getInstance() != null) {
                Db.getInstance().endTransaction()
                DbHelper.onAppExit()
            }
            // Finishes this activity and those below it in the task that share its affinity.
            ActivityCompat.finishAffinity(activity)
            System.exit(0)
            activity.finish()
            Process.killProcess(Process.myPid())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
