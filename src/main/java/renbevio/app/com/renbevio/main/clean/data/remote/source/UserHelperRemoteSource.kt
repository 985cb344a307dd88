/*
 * Handles account-level requests through SingleRequestApi: registering a Firebase token, changing
 * the password and logging out, none of which take a URL.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SingleRequestApi
import renbevio.app.com.renbevio.main.clean.data.remote.model.ChangePasswordBody
import renbevio.app.com.renbevio.main.clean.data.remote.model.FirebaseRegisterBody
import renbevio.app.com.renbevio.main.clean.data.remote.model.LogOutBody

class UserHelperRemoteSource(
    private val api: SingleRequestApi
) {
    /**
     * Pairs the Firebase token with the user GUID in a FirebaseRegisterBody, while the user token
     * travels separately.
     */
    suspend fun registerFirebaseToken(tokenUser: String, tokenFirebase: String, guid: String) =
        api.registerFirebaseTokenRequest(tokenUser, FirebaseRegisterBody(tokenFirebase, guid))

    suspend fun changePassword(tokenUser: String, changePasswordBody: ChangePasswordBody) =
        api.changePasswordRequest(tokenUser, changePasswordBody)

    /**
     * Sends the Firebase token in a LogOutBody along with the user token.
     */
    suspend fun logOut(tokenUser: String, tokenFirebase: String) =
        api.logOutRequest(tokenUser, LogOutBody(tokenFirebase))
}
