/*
 * Passes UI calls to the Firebase token registration and logout use cases; only logout reports
 * back, through onLogOutReady, and it receives viewModelScope.
 */
package renbevio.app.com.renbevio.main.clean.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.domain.usecase.user.LogOutUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.user.RegisterFirebaseUseCase
import renbevio.app.com.renbevio.main.clean.utils.EncryptedPreferences

class UserInfoHelperViewModel(
    private val firebaseRegisterUseCase: RegisterFirebaseUseCase,
    private val logOutUseCase: LogOutUseCase
) : ViewModel() {
    var onLogOutReady = MutableLiveData<NetworkResponseInfo>()

    fun registerFirebaseUserToken(
        authToken: String,
        tokenFirebase: String,
        guid: String
    ) {
        // Registration gets no scope or result LiveData here, so this view model exposes no
        // outcome for it.
        firebaseRegisterUseCase.registerFirebaseToken(authToken, tokenFirebase, guid)
    }

    fun logOutUser(tokenFirebase: String) {
        // The network token is read from EncryptedPreferences at call time instead of being passed
        // by the caller.
        logOutUseCase.logOutUser(
            tokenFirebase,
            EncryptedPreferences.networkToken,
            onLogOutReady,
            viewModelScope
        )
    }
}
