/*
 * Confirms a user logout through a dialog, then wipes local data and returns to the login screen.
 * showMessageLogout is the entry point, and its positive button calls userLogoutAndDeleteData.
 * Inside StartActivity, that method waits for the view model's onLogOutReady signal before wiping;
 * with any other context it wipes at once. deleteAllUserData removes the database, shared
 * preferences and cache, starts LoginActivity and calls ExitDialogs.onAppExit, and only after that
 * does the listener's onLogout run.
 */
package renbevio.app.com.renbevio.main.communication.login_logic

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.afollestad.materialdialogs.MaterialDialog
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.activities.LoginActivity
import renbevio.app.com.renbevio.main.activities.startactivity.StartActivity
import renbevio.app.com.renbevio.main.clean.App
import renbevio.app.com.renbevio.main.communication.NotSendDataChecker
import renbevio.app.com.renbevio.main.dialogs.ExitDialogs
import renbevio.app.com.renbevio.main.utils.DocHelper
import renbevio.app.com.renbevio.main.utils.SharedStorage

class UserLogout(private val callBackListener: LogoutCallBackListener) {
    private fun userLogoutAndDeleteData(context: Context) {
        if (context is StartActivity){
            // Local data is wiped only after the server confirms the logout
            context.userParamsViewModel.onLogOutReady.observe(context) {
                deleteAllUserData(context); callBackListener.onLogout()
            }
            // Sends the stored token to the server, or an empty string when none is stored.
            context.userLogOutOnServer(SharedStorage.getString(context, "fore_base_token", ""))
        } else {
            deleteAllUserData(context); callBackListener.onLogout()
        }
    }

    interface LogoutCallBackListener{
        fun onLogout()
    }

    fun showMessageLogout(context: Context) {
        // Unsynced data switches the title, content and positive-button text to their warning
        // variants.
        val isNotSendData = NotSendDataChecker.checkNotSendData()

        MaterialDialog.Builder(context)
                .title(if (isNotSendData) context.getString(R.string.user_exit_not_sync) else context.getString(R.string.user_exit))
                .content(if (isNotSendData) context.getString(R.string.user_exit_content) else context.getString(R.string.user_exit_info))
                .cancelable(true)
                .negativeText(R.string.user_exit_cancel)
                .positiveText(if (isNotSendData) context.getString(R.string.user_exit_no_save) else context.getString(R.string.user_exit_positive))
                .onPositive { _, _ -> userLogoutAndDeleteData(context) }
                .show()
    }

    private fun deleteAllUserData(context: Context) {
        context.deleteDatabase("renbevio.db")
        SharedStorage.deleteAllSharedPrefs(context)
        DocHelper.deleteDirectory(context.cacheDir)
        context.apply {
            val intent = Intent(this, LoginActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The intent is started through App.getCurrentActivity() rather than through the
            // passed context.
            App.getCurrentActivity().startActivity(intent)
        }
        // Requires context to be an Activity; any other Context fails this cast.
        ExitDialogs.onAppExit(context as Activity)
    }


}
