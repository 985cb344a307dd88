/*
 * Logs the user out on an IO coroutine in the caller's scope and passes the raw network response,
 * with the LiveData to report through, to the inherited sendData; onSuccess overrides the base
 * hook to post a fixed success result.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.user

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.source.UserHelperRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.usecase.BaseSendDataUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LogOutUseCase(
    private val userHelperRemoteSource: UserHelperRemoteSource
) : BaseSendDataUseCase() {
    fun logOutUser(
        tokenFirebase: String,
        tokenUser: String,
        onLogOut: MutableLiveData<NetworkResponseInfo>,
        viewModelScope: CoroutineScope
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // The user token is passed first and the Firebase token second, the reverse of the
            // order in logOutUser's parameters.
            val body = userHelperRemoteSource.logOut(tokenUser, tokenFirebase)
            sendData(viewModelScope, body, onLogOut)
        }
    }

    override suspend fun onSuccess(onSyncReady: MutableLiveData<NetworkResponseInfo>) {
        // The 200 code and null message are fixed values here and are not read from the server
        // response.
        onSyncReady.postValue(NetworkResponseInfo(true, 200, null))
    }
}
