/*
 * Runs a last-answers sync on the IO dispatcher inside the caller's coroutine scope and reports
 * the outcome through a MutableLiveData. postValue is used because the result is produced off the
 * main thread. The full sync clears the local tables before saving, while the by-points sync adds
 * to what is already stored. Both methods map every NetworkResponse case to a NetworkResponseInfo
 * holding a success flag, a code and a message.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.lastanswers

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncAllLastAnswersUseCase(
        private val lastAnswersRemoteUseCase: LastAnswersRemoteUseCase
) {
        /**
         * Returns at once, and the result arrives later in onSyncReady. Passing true to
         * saveLastAnswers means a successful reply replaces all stored last answers and their
         * files. If saving throws, nothing is posted and the exception goes to viewModelScope.
         */
        fun syncAllLastAnswers(
                authToken: String,
                url: String,
                viewModelScope: CoroutineScope,
                onSyncReady: MutableLiveData<NetworkResponseInfo>
        ) {
                viewModelScope.launch(Dispatchers.IO) {
                        when(val apiAnswer = lastAnswersRemoteUseCase.getMyAllLastAnswersFromApi(authToken, url)) {
                                is NetworkResponse.Success -> {
                                        val saveRes = lastAnswersRemoteUseCase.saveLastAnswers(apiAnswer.body, true)
                                        // A success reports code 200 together with whatever
                                        // saveLastAnswers returned.
                                        onSyncReady.postValue(NetworkResponseInfo(saveRes, 200, null))
                                }
                                is NetworkResponse.ApiError -> {
                                        // Forwards the server's own status code and error body.
                                        onSyncReady.postValue(NetworkResponseInfo(false, apiAnswer.code, apiAnswer.body))
                                }
                                is NetworkResponse.NetworkError -> {
                                        // A network failure is reported with code -1, a value no
                                        // HTTP status uses, and the exception's message.
                                        onSyncReady.postValue(NetworkResponseInfo(false, -1, apiAnswer.error.message))
                                }
                                is NetworkResponse.UnknownError -> {
                                        // An unknown error is reported as 503. Its error may be
                                        // null, in which case the message is null too.
                                        onSyncReady.postValue(NetworkResponseInfo(false, 503, apiAnswer.error?.message))
                                }
                        }
                }
        }

        /**
         * Follows the same flow with ids built from pointsIds. Because clearTables is false here,
         * stored rows are kept and the new ones are added to them.
         */
        fun syncAllLastAnswersByPoints(
                authToken: String,
                pointsIds: List<String>,
                url: String,
                viewModelScope: CoroutineScope,
                onSyncReady: MutableLiveData<NetworkResponseInfo>
        ) {
                viewModelScope.launch(Dispatchers.IO) {
                        val apiAnswer = lastAnswersRemoteUseCase.getMyAllLastAnswersFromApiByPoints(authToken, pointsIds, url)
                        when(apiAnswer) {
                                is NetworkResponse.Success -> {
                                        val saveRes = lastAnswersRemoteUseCase.saveLastAnswers(apiAnswer.body, false)
                                        onSyncReady.postValue(NetworkResponseInfo(saveRes, 200, null))
                                }
                                is NetworkResponse.ApiError -> {
                                        onSyncReady.postValue(NetworkResponseInfo(false, apiAnswer.code, apiAnswer.body))
                                }
                                is NetworkResponse.NetworkError -> {
                                        onSyncReady.postValue(NetworkResponseInfo(false, -1, apiAnswer.error.message))
                                }
                                is NetworkResponse.UnknownError -> {
                                        onSyncReady.postValue(NetworkResponseInfo(false, 503, apiAnswer.error?.message))
                                }
                        }
                }
        }
}
