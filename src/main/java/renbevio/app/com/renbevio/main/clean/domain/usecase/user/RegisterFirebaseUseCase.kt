/*
 * Sends the user token, Firebase token and a guid to the server in a fire-and-forget coroutine and
 * records a successful registration as the "is_token_register" flag in SharedStorage; failures are
 * only logged, and nothing is returned to the caller.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.user

import renbevio.app.com.renbevio.main.clean.App
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.UserHelperRemoteSource
import renbevio.app.com.renbevio.main.utils.SharedStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import ua.at.tsvetkov.util.logger.Log

class RegisterFirebaseUseCase(
    private val userHelperRemoteSource: UserHelperRemoteSource
) {

    fun registerFirebaseToken(tokenUser: String, tokenFirebase: String, guid: String) {
        // GlobalScope ties the request to no screen or view model, so it keeps running after the
        // caller is gone and cannot be cancelled through it.
        GlobalScope.launch(Dispatchers.IO) {
            val body = userHelperRemoteSource.registerFirebaseToken(tokenUser, tokenFirebase, guid)

            when (body) {
                is NetworkResponse.Success -> {
                    SharedStorage.setBoolean(App.getApp(), "is_token_register", true)
                }
                is NetworkResponse.SuccessEmptyResult -> {
                    // An empty success body marks the token as registered, the same as a full one.
                    SharedStorage.setBoolean(App.getApp(), "is_token_register", true)
                }
                is NetworkResponse.ApiError -> {
                    // Error branches leave the flag untouched, so a true value set by an earlier
                    // success stays set.
                    Log.d(body.code.toString() + body.body)
                }
                is NetworkResponse.NetworkError -> {
                    Log.d(body.error.message)
                }
                is NetworkResponse.UnknownError -> {
                    Log.d(body.error?.message)
                }
            }
        }
    }
}
