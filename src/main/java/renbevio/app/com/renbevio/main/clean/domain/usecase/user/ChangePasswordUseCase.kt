/*
 * Sends a password change to the server and handles its success by storing the new credentials and
 * logging in again with them. changeUserPassword records the request body in changePasswordEntity,
 * calls the remote source on Dispatchers.IO and passes the response, with the LiveData, to the
 * inherited sendData. The onSuccess override depends on that recorded body. The result it posts
 * comes from the re-login callback, not from the password request itself.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.user

import androidx.lifecycle.MutableLiveData

import renbevio.app.com.renbevio.main.businessLayer.json_objects.UserRenbevio
import renbevio.app.com.renbevio.main.clean.App
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.model.ChangePasswordBody
import renbevio.app.com.renbevio.main.clean.data.remote.source.UserHelperRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.usecase.BaseSendDataUseCase
import renbevio.app.com.renbevio.main.clean.utils.EncryptedPreferences
import renbevio.app.com.renbevio.main.communication.login_logic.UserLoginLogic
import renbevio.app.com.renbevio.main.services.RenbevioContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChangePasswordUseCase(private val userHelperRemoteSource: UserHelperRemoteSource) :
    BaseSendDataUseCase() {

    fun changeUserPassword(
        changePasswordBody: ChangePasswordBody,
        tokenUser: String,
        onTryChange: MutableLiveData<NetworkResponseInfo>,
        viewModelScope: CoroutineScope
    ) {
        // Set before launching so onSuccess can read it; a second call made before the first
        // finishes replaces the body that the first onSuccess will use.
        changePasswordEntity = changePasswordBody
        viewModelScope.launch(Dispatchers.IO) {
            val response =
                userHelperRemoteSource.changePassword(tokenUser, changePasswordBody)
            sendData(viewModelScope, response, onTryChange)
        }
    }

    /**
     * Lateinit, so reading it in onSuccess before changeUserPassword has set it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var changePasswordEntity: ChangePasswordBody
    /**
     * Writes the login and new password to EncryptedPreferences, then to the in-memory user, then
     * calls clearAndSaveUserToDb, all before the login below reads them back.
     */
    override suspend fun onSuccess(onSyncReady: MutableLiveData<NetworkResponseInfo>) {
        EncryptedPreferences.password = changePasswordEntity.newPassword

        EncryptedPreferences.login = changePasswordEntity.login
        RenbevioContext.getInstance().userRenbevio.password = changePasswordEntity.newPassword
        UserRenbevio.clearAndSaveUserToDb()
        val listener = object : UserLoginLogic.CallBackListener {
            override fun onSuccess(result: String) {
                onSyncReady.postValue(NetworkResponseInfo(true, 200, null))
            }

            override fun onError(error: String) {
                // A login failure is posted as false with code 400 and the login error text, even
                // though onSuccess was reached for the password request.
                onSyncReady.postValue(NetworkResponseInfo(false, 400, error))
            }

        }

        // Login and password are read back from EncryptedPreferences, so they are the values
        // written at the start of this method.
        UserLoginLogic(App.getApp(), listener).execute(
            EncryptedPreferences.login,
            EncryptedPreferences.password
        )
    }
}
