/*
 * Signs a user in with two HTTPS POSTs on a background worker and turns the outcome into UI
 * actions. onPreExecute shows a progress dialog. doInBackground first posts the credentials to the
 * identity service and takes the session token from the returned cookie. It stores that token,
 * then posts an encoded payload to fetch the user model. onPostExecute dismisses the dialog and
 * routes the result. Results travel as a ServerResponse whose result is a JSON body, an HTTP
 * status code as text, or one of the companion's marker strings. The password-change flag and
 * login are written during the first request and read when the result is handled.
 */
package renbevio.app.com.renbevio.main.communication.login_logic

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.InputType

import com.afollestad.materialdialogs.MaterialDialog
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.google.gson.Gson

import dmax.dialog.SpotsDialog

import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.activities.LoginActivity
import renbevio.app.com.renbevio.main.activities.load.LoadActivity
import renbevio.app.com.renbevio.main.activities.startactivity.StartActivity
import renbevio.app.com.renbevio.main.businessLayer.json_objects.JSONTools
import renbevio.app.com.renbevio.main.businessLayer.json_objects.UserRenbevio
import renbevio.app.com.renbevio.main.clean.App
import renbevio.app.com.renbevio.main.clean.presentation.activity.changepass.ChangePasswordActivity
import renbevio.app.com.renbevio.main.clean.utils.EncryptedPreferences
import renbevio.app.com.renbevio.main.communication.NetworkURLs
import renbevio.app.com.renbevio.main.communication.NotSendDataChecker
import renbevio.app.com.renbevio.main.communication.apk_sync.CoroutinesWorker
import renbevio.app.com.renbevio.main.services.DeviceInfoHelper
import renbevio.app.com.renbevio.main.services.RenbevioContext
import renbevio.app.com.renbevio.main.utils.SharedStorageKt

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.CookieHandler
import java.net.CookieManager
import java.net.HttpURLConnection
import java.net.ProtocolException
import java.net.URL
import java.net.UnknownHostException
import java.util.Calendar
import java.util.TimeZone

import javax.net.ssl.HttpsURLConnection

import org.json.JSONException
import org.json.JSONObject

/**
 * The type of the given context (LoginActivity, LoadActivity, StartActivity or other) decides
 * which dialog, retry and navigation are used. callBackListener may be null, in which case neither
 * success nor errors are reported.
 */
class UserLoginLogic(private val context: Context, private val callBackListener: CallBackListener?) :
    CoroutinesWorker<String, Void, UserLoginLogic.ServerResponse>("UserLoginLogic") {

    private val sharedStorage: SharedStorageKt = SharedStorageKt(context)
    private var progressDialog: SpotsDialog? = null
    /**
     * Set from the needsPasswordChange field of the first response. When true, a valid JSON user
     * response opens the change-password screen instead of calling onSuccess.
     */
    private var isNeedPasswordChange = false
    /**
     * The login that received the password-change flag, passed to the change-password screen as
     * "tryLogin".
     */
    private var changePassLogin = ""
    /**
     * When true, the first request omits the device id and model; the value is read from storage
     * only in onPreExecute.
     */
    private var isSkipDeviceCheck = false

    data class ServerResponse(
        val result: String,
        val errorResultData: ErrorResponse?
    )

    override fun onPreExecute() {

        /**
         * A LoginActivity context with no showing dialog gets a non-cancelable progress dialog and
         * returns early, so on that path isSkipDeviceCheck stays false. Other contexts, or a
         * dialog that is already showing, read the stored flag.
         */
        if (progressDialog == null || !progressDialog!!.isShowing) {
            if (context is LoginActivity) {
                progressDialog = SpotsDialog(
                    context,
                    context.resources.getString(R.string.title_login)
                )
                progressDialog!!.setCancelable(false)
                progressDialog!!.show()
                return
            }
        }
        isSkipDeviceCheck = sharedStorage.isSkipDeviceCheck()
    }

    override fun doInBackground(vararg params: String?): ServerResponse{
        // params[0] is the login and params[1] the password; if either is null, the token request
        // is skipped.
        val token = if (params[0] != null && params[1] != null) getToken(params[0]!!, params[1]!!) else null
        if (token != null) {
            // These markers end the login before the user request. For example, a 429 from the
            // first request comes back as RESPONSE_WAIT_15 and is returned here. Codes such as
            // "402" or "500" are not listed, so they fall through to the second request.
            if (token == RESPONSE_ERROR ||
                token == RESPONSE_WAIT_15 ||
                token == CONNECTION_ERROR ||
                token == ERROR_LOGIN_OR_PASS ||
                token == ERROR_DEVICE_LIMIT
            ) {
                return ServerResponse(token, null)
            }
        }

        // Stored before the user-model request is made.
        EncryptedPreferences.networkToken = token.toString()

        return getUserModelByToken(params[0]!!, params[1]!!)
    }

    private fun getPostUserDataToServer(log: String, pass: String): JSONObject {
        val sendData = JSONObject()
        sendData.put("login", removeNonPrintable(log))
        sendData.put("password", removeNonPrintable(pass))
        if (!isSkipDeviceCheck){
            sendData.put("deviceId", DeviceInfoHelper.getDeviceUID())
            sendData.put("deviceModel", DeviceInfoHelper.getDeviceName())
        }
        // The skip flag is cleared as soon as one body is built, so a skip set from the
        // device-limit dialog applies to a single attempt.
        sharedStorage.setIfSkipDeviceCheck(false)
        return sendData
    }


    /**
     * Returns the cookie value on 200 or 202 and the status code as text on other statuses.
     * Connection, unknown-host and other I/O failures give CONNECTION_ERROR. A protocol or JSON
     * exception, which occurs before a token is set, leaves RESPONSE_ERROR.
     */
    private fun getToken(log: String, pass: String): String? {
        var token: String? = RESPONSE_ERROR

        try {
            // A fresh CookieManager is installed as the process-wide default, so the session
            // cookie set by this response lands in a store this method can read.
            val cookieManager = CookieManager()
            CookieHandler.setDefault(cookieManager)

            val urlConnection = FirebasePerfUrlConnection.instrument(
                URL(NetworkURLs.IDENT_SERVICE).openConnection()
            ) as HttpsURLConnection
            urlConnection.connectTimeout = LOGIN_TIMEOUT
            urlConnection.requestMethod = "POST"
            urlConnection.useCaches = false
            urlConnection.doInput = true
            urlConnection.doOutput = true
            urlConnection.setRequestProperty(
                "Content-Type",
                "application/json; charset=UTF-8"
            )
            // Whether the device fields are included depends on the isSkipDeviceCheck value read
            // in onPreExecute.
            val sendData = getPostUserDataToServer(log, pass)
            val os = urlConnection.outputStream
            val writer = BufferedWriter(
                OutputStreamWriter(os, "UTF-8")
            )
            writer.write(sendData.toString())
            writer.flush()
            writer.close()
            os.close()

            val responseCode = urlConnection.responseCode
            if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_ACCEPTED) {
                var cookieToken: String? = null

                // Only the last cookie in the store is kept, as its "name=value" text; the prefix
                // is stripped at the end of the method.
                for (cookie in cookieManager.cookieStore.cookies) {
                    cookieToken = cookie.toString()
                }

                val bufferedReader = BufferedReader(
                    InputStreamReader(
                        urlConnection.inputStream,
                        "UTF-8"
                    )
                )
                val inData = StringBuilder()
                var line: String?
                while (true) {
                    line = bufferedReader.readLine()
                    if (line == null) {
                        break
                    }
                    inData.append(line).append("\n")
                }

                // The body is read only for the needsPasswordChange flag. A body that is not valid
                // JSON leaves both the flag and the login as they were.
                if (JSONTools.isJSONValid(inData.toString())) {
                    isNeedPasswordChange = JSONObject(inData.toString()).optBoolean(NEED_NEW_PASSWORD, false)
                    changePassLogin = log
                }

                // A 200 response without any cookie yields a null token.
                token = cookieToken

            } else {
                // For example, a 401 becomes "401", which matches ERROR_LOGIN_OR_PASS.
                token = responseCode.toString()
            }
        } catch (e: ConnectException) {
            token = CONNECTION_ERROR
            e.printStackTrace()
        } catch (e: UnknownHostException) {
            token = CONNECTION_ERROR
            e.printStackTrace()
        } catch (e: ProtocolException) {
            e.printStackTrace()
        } catch (e: IOException) {
            token = CONNECTION_ERROR
            e.printStackTrace()
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        try {
            // Rate limiting gets its own marker so processServerResponseCode can show the wait
            // message.
            if (ERROR_ATTEMPTS_LIMIT == token) {
                token = RESPONSE_WAIT_15
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // For example, "UserId.Token=abc" becomes "abc". Marker strings and status codes contain
        // no such prefix and pass through unchanged.
        return token?.replace("UserId.Token=", "")
    }

    /**
     * Returns the response body on 200 or 202. Otherwise it returns the status code as text, with
     * the server's error JSON parsed into errorResultData. The ErrorResponse starts empty, so the
     * returned object is non-null even when a request fails.
     */
    private fun getUserModelByToken(login: String, pass: String): ServerResponse {
        var result = CONNECTION_ERROR
        var errorResultData: ErrorResponse = ErrorResponse("", emptyList(), null)
        try {
            val urlConnection = FirebasePerfUrlConnection.instrument(
                URL(NetworkURLs.IDENT_SERVICE_GET_USER).openConnection()
            ) as HttpsURLConnection
            urlConnection.connectTimeout = LOGIN_TIMEOUT
            urlConnection.requestMethod = "POST"
            urlConnection.useCaches = false
            urlConnection.doInput = true
            urlConnection.doOutput = true

            urlConnection.setRequestProperty(
                "Content-Type",
                "application/json; charset=UTF-8"
            )

            val sendData = JSONObject()
            sendData.put("login", removeNonPrintable(login))
            sendData.put("password", removeNonPrintable(pass))
            // Timestamp in whole seconds since the epoch, taken in UTC.
            sendData.put("timestamp", Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                .timeInMillis / 1000)
            sendData.put("apiVersion", DeviceInfoHelper.getVersionNumbers(App.getApp()))

            // the request body is sent encoded by the app, not as plain JSON
            val eData = App.getApp().getCodeApp(sendData.toString().toByteArray())
            val os = urlConnection.outputStream
            val writer = BufferedWriter(
                OutputStreamWriter(os, "UTF-8")
            )
            writer.write(eData)
            writer.flush()
            writer.close()
            os.close()
            val responseCode = urlConnection.responseCode
            try {
                if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_ACCEPTED) {
                    val bufferedReader = BufferedReader(
                        InputStreamReader(
                            urlConnection.inputStream,
                            "UTF-8"
                        )
                    )
                    val inData = StringBuilder()
                    var line: String?
                    while (true) {
                        line = bufferedReader.readLine()
                        if (line == null) {
                            break
                        }
                        inData.append(line).append("\n")
                    }
                    result = inData.toString()
                } else {
                    // Bodies of unsuccessful responses come on the error stream. Gson maps them so
                    // that a 403 can be told apart by the code and message of its first error.
                    val bufferedReader = BufferedReader(
                        InputStreamReader(
                            urlConnection.errorStream,
                            "UTF-8"
                        )
                    )
                    val inData = StringBuilder()
                    var line: String?
                    while (true) {
                        line = bufferedReader.readLine()
                        if (line == null) {
                            break
                        }
                        inData.append(line).append("\n")
                    }

                    errorResultData = Gson().fromJson(inData.toString(), ErrorResponse::class.java)

                    result = responseCode.toString()
                }

            } catch (error: IOException) {
                // Reading failed after the status was known, so the status code is still reported.
                error.printStackTrace()
                result = responseCode.toString()

            }

        } catch (error: ConnectException) {
            result = CONNECTION_ERROR
            error.printStackTrace()
        } catch (error: UnknownHostException) {
            result = CONNECTION_ERROR
            error.printStackTrace()
        } catch (error: ProtocolException) {
            result = RESPONSE_ERROR
            error.printStackTrace()
        } catch (error: IOException) {
            // A plain I/O failure keeps the initial CONNECTION_ERROR result.
            error.printStackTrace()
        } catch (error: Exception) {
            result = ""
            error.printStackTrace()
        }

        return ServerResponse(result, errorResultData)
    }

    override fun onPostExecute(serverResponse: ServerResponse?) {
        // The progress dialog is dismissed before routing, whatever the outcome.
        dismissDialog()
        processServerResponse(serverResponse)
    }

    private fun processServerResponse(serverResponse: ServerResponse?) {
        try {
            // Order matters: any valid JSON result counts as success before the marker checks, and
            // anything left over is treated as a status code. Exceptions thrown while handling are
            // printed and not reported to the listener.
            when {
                serverResponse == null -> {
                    handleErrorResponse(R.string.login_error_server)
                }
                JSONTools.isJSONValid(serverResponse.result) -> {
                    handleSuccessfulJSONResponse(serverResponse)
                }
                serverResponse.result == RESPONSE_ERROR -> {
                    handleErrorResponse(R.string.login_error_server)
                }
                serverResponse.result == CONNECTION_ERROR -> {
                    handleErrorResponse(R.string.ofline_work)
                }
                else -> {
                    processServerResponseCode(serverResponse)
                }
            }

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun handleSuccessfulJSONResponse(serverResponse: ServerResponse) {
        if (isNeedPasswordChange) {
            showChangePasswordActivity()
        } else {
            if (callBackListener != null) callBackListener!!.onSuccess(serverResponse.result)
        }
    }

    private fun processServerResponseCode(serverResponse: ServerResponse) {
        when (serverResponse.result) {
            // Wrong credentials and server errors share the password message. LoadActivity and
            // StartActivity then ask for a new password; other contexts count a failed attempt on
            // LoginActivity.
            ERROR_LOGIN_OR_PASS, ERROR_SERVER -> {
                handleLoginError(R.string.login_error_password)
                if (context is LoadActivity || context is StartActivity)
                    showInputPassword()
                else
                    recapture()
            }
            ERROR_LICENCE -> {
                handleErrorResponse(R.string.licen_warnning)
            }
            RESPONSE_WAIT_15 -> {
                handleErrorResponse(R.string.user_bl_15min)
            }
            ERROR_DEVICE_LIMIT -> {
                // Only the first error entry is examined. When the 403 came from the first
                // request, errorResultData is null, so the code and message are null and the
                // device-limit branch runs.
                val error = serverResponse.errorResultData?.errors?.get(0)
                val errorCode = error?.code
                val errorMessage = error?.message

                // Both strings must match exactly for the update prompt to show.
                if (errorCode == "inappropriate_android_api_version"
                    && errorMessage == "Inappropriate an Android API Version"){
                    showNeedUpdate()

                } else {
                    handleErrorResponse(R.string.user_login_device_limit)
                    showErrorDeviceLoginDialog()
                }

            }
            else -> {
                handleErrorResponse(R.string.login_error_server)
            }
        }
    }

    /**
     * The message resource is resolved from the context; nothing happens when there is no
     * listener.
     */
    private fun handleErrorResponse(errorResId: Int) {
        if (callBackListener != null)
            callBackListener!!.onError(
                context.resources
                    .getString(errorResId)
            )
    }

    private fun handleLoginError(errorResId: Int) {
        handleErrorResponse(errorResId)
    }

    /**
     * Only LoginActivity tracks failed attempts; other contexts ignore this call.
     */
    private fun recapture() {
        if (context is LoginActivity) {
            context.increaseCountIncorrectAuthorization()
        }
    }

    private fun dismissDialog() {
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
        }
    }

    /**
     * onSuccess receives the user JSON text, and onError receives a localized message.
     */
    interface CallBackListener {

        fun onSuccess(result: String)
        fun onError(error: String)
    }

    private fun showErrorDeviceLoginDialog() {
        // The dialog is shown on the current activity rather than on the context. LoginActivity
        // contexts only get the onError message.
        if (context !is LoginActivity){
            val dialog = MaterialDialog.Builder(App.getCurrentActivity())
                .title(context.resources.getString(R.string.dialog_base_attention))
                .content(context.resources.getString(R.string.user_login_device_limit))
                .positiveText(context.resources.getString(R.string.exit))
                .cancelable(false)
                .autoDismiss(false)
                .onPositive { _, _ ->
                    UserLogout(object : UserLogout.LogoutCallBackListener {
                        override fun onLogout() {}
                    }).showMessageLogout(context)
                }

            // When unsent data exists, the user can upload it. The next login request then skips
            // the device check, and LoadActivity starts with upload mode 2 and request code 999.
            if (NotSendDataChecker.checkNotSendData()){
                dialog.negativeText(context.resources.getString(R.string.send_report))
                dialog.onNegative { _, _ ->
                    sharedStorage.setIfSkipDeviceCheck(true)
                    App.getCurrentActivity().startActivityForResult(Intent(App.getCurrentActivity(), LoadActivity::class.java).putExtra(
                        "load_activity_upload", 2), 999)

                }
            }
            dialog.show()
        }
    }

    private fun showChangePasswordActivity() {

        // The login that triggered the flag is passed as tryLogin, with fromLoginRequest set to
        // true.
        val intent = Intent(App.getCurrentActivity(), ChangePasswordActivity::class.java)
        intent.putExtra("fromLoginRequest",true)
        intent.putExtra("tryLogin",changePassLogin)
        // LoginActivity re-enables its login button and waits for a result under its own request
        // code. Other contexts start the screen without a result, and a LoadActivity context is
        // then finished.
        if(context is LoginActivity){
            context.loginButton.isEnabled = true
            App.getCurrentActivity().startActivityForResult(intent, LoginActivity.CHANGE_PASSWORD_ACTIVITY_PARAM_CODE)
        }else{
            App.getCurrentActivity().startActivity(intent)
        }

        if(context is LoadActivity){
            context.finish()
        }

    }

    /**
     * Non-cancelable prompt that accepts up to 100 characters. The entered password replaces the
     * stored one in encrypted preferences and in the in-memory user, and the user is then saved.
     */
    private fun showInputPassword(){
        MaterialDialog.Builder(App.getCurrentActivity())
            .content(App.getCurrentActivity().resources.getString(R.string.enter_password_backup))
            .cancelable(false)
            .inputRange(0, 100)
            .positiveText(App.getCurrentActivity().resources.getString(R.string.ok))
            .inputType(InputType.TYPE_TEXT_VARIATION_PASSWORD)
            .input(
                App.getCurrentActivity().resources.getString(R.string.password),
                "",
                MaterialDialog.InputCallback { dialog, input ->
                    EncryptedPreferences.password = input.toString()
                    RenbevioContext.getInstance().userRenbevio.password = input.toString()
                    UserRenbevio.clearAndSaveUserToDb()
                    // On LoadActivity, the save is followed by triggering the cancel button's
                    // click handler.
                    if(context is LoadActivity){
                        context.btnCancelLoad.callOnClick()
                    }

               }).show()
    }

    private fun showNeedUpdate() {
        MaterialDialog.Builder(App.getCurrentActivity())
            .title(context.resources.getString(R.string.dialog_base_attention))
            .content(context.resources.getString(R.string.rec_to_update))
            .positiveText(context.resources.getString(R.string.ok))
            .cancelable(true)
            .autoDismiss(false)
            .onPositive { _, _ -> openPlayStore() }
            .show()
    }

    private fun openPlayStore() {
        // The package name fills both the market: link and the web fallback URL.
        val appPackageName = context.packageName
        val openPlayStoreIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("market://details?id=$appPackageName")
        )
        // Started from the activity the prompt shows on, as the context may be the application's.
        // Falls back to the web store page when no app handles market: links.
        try {
            App.getCurrentActivity().startActivity(openPlayStoreIntent)
        } catch (anfe: ActivityNotFoundException) {
            App.getCurrentActivity().startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                )
            )
        }
    }

    private fun removeNonPrintable(str: String): String {

        return str.replace("[\\p{C}]".toRegex(), "")
            .replace("[^\\x00-\\x7F]".toRegex(), "")
            .replace(" ", "")
    }

    companion object {

        /**
         * Connect timeout in milliseconds; no read timeout is set.
         */
        const val LOGIN_TIMEOUT = 25000
        /**
         * Status codes are compared as text because results carry responseCode.toString().
         */
        const val ERROR_ATTEMPTS_LIMIT = "429"
        const val ERROR_LOGIN_OR_PASS = "401"
        const val ERROR_LICENCE = "402"
        const val ERROR_DEVICE_LIMIT = "403"

        /**
         * Marker strings are non-numeric, so they never collide with a status code.
         */
        const val RESPONSE_ERROR = "server_error"
        const val ERROR_SERVER = "500"
        const val RESPONSE_WAIT_15 = "count_error"
        const val CONNECTION_ERROR = "conn_error"
        const val NEED_NEW_PASSWORD = "needsPasswordChange"
    }
}
