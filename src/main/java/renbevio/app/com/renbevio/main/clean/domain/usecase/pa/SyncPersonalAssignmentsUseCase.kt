/*
 * Fetches personal assignments from a remote API, stores them through
 * SavePersonalAssignmentsUseCase and reports the outcome to the caller's MutableLiveData as a
 * NetworkResponseInfo. Each method launches on the given scope with Dispatchers.IO, so results are
 * delivered with postValue rather than setValue. getPersonalAssignmentsAll chains two fetches:
 * assignments for the given sale points first, then those by creator, and only the second reports
 * on success. getPersonalAssignmentsByPointsIds runs the points fetch alone. All three fetch paths
 * map failures the same way: ApiError keeps its code and body, NetworkError becomes -1 and
 * UnknownError becomes 503.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.pa

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.communication.personalAssignments.AssignmentsSQLUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncPersonalAssignmentsUseCase(
  private val savePersonalAssignmentsUseCase: SavePersonalAssignmentsUseCase
) {


  /**
   * If the points fetch fails, its error is posted and the creator fetch never starts, so
   * onSyncReady receives one value whether the chain succeeds or stops early.
   */
  fun getPersonalAssignmentsAll(needClear: Boolean, authToken: String, points: List<String>, viewModelScope: CoroutineScope, onSyncReady: MutableLiveData<NetworkResponseInfo>){
    viewModelScope.launch(Dispatchers.IO){
      when (val response = savePersonalAssignmentsUseCase.getPersonalAssignmentsFromApiByPoints(AssignmentsSQLUtils.getUrlForAssignmentsGetBySalePoints(), authToken, points)) {
        is NetworkResponse.Success -> {
          savePersonalAssignmentsUseCase.savePersonalAssignments(response.body, needClear)
          // The creator's assignments are synced next; that step reports the final result
          getPersonalAssignmentsByUser(authToken, viewModelScope, onSyncReady)
        }
        is NetworkResponse.ApiError -> {
          onSyncReady.postValue(NetworkResponseInfo(false, response.code, response.body as String?))
        }
        is NetworkResponse.NetworkError -> {
          onSyncReady.postValue(NetworkResponseInfo(false, -1, response.error.message))
        }
        is NetworkResponse.UnknownError -> {
          // UnknownError's error may be null, hence the safe call; the message is then posted as
          // null alongside code 503.
          onSyncReady.postValue(NetworkResponseInfo(false, 503, response.error?.message))
        }
      }
    }
  }

  fun getPersonalAssignmentsByPointsIds(
      needClear: Boolean,
      authToken: String,
      points: List<String>,
      viewModelScope: CoroutineScope,
      onSyncReady: MutableLiveData<NetworkResponseInfo>
  ) {
    viewModelScope.launch(Dispatchers.IO) {
      when (val response = savePersonalAssignmentsUseCase.getPersonalAssignmentsFromApiByPoints(
          AssignmentsSQLUtils.getUrlForAssignmentsGetBySalePoints(), authToken, points
      )) {
        is NetworkResponse.Success -> {
          // A save that returns false still posts code 200, so callers must read the boolean, not
          // the code, to tell whether storage worked.
          val result = savePersonalAssignmentsUseCase.savePersonalAssignments(response.body, needClear)
          onSyncReady.postValue(NetworkResponseInfo(result, 200, null))
        }
        is NetworkResponse.ApiError -> {
          onSyncReady.postValue(NetworkResponseInfo(false, response.code, response.body as String?))
        }
        is NetworkResponse.NetworkError -> {
          // For example, a NetworkError whose message is "timeout" posts
          // NetworkResponseInfo(false, -1, "timeout").
          onSyncReady.postValue(NetworkResponseInfo(false, -1, response.error.message))
        }
        is NetworkResponse.UnknownError -> {
          onSyncReady.postValue(NetworkResponseInfo(false, 503, response.error?.message))
        }
      }
    }
  }

  /**
   * Always passes false as the clear flag to savePersonalAssignments, so only the points fetch
   * honours the caller's needClear.
   */
  private fun getPersonalAssignmentsByUser(authToken: String, viewModelScope: CoroutineScope, onSyncReady: MutableLiveData<NetworkResponseInfo>){
    viewModelScope.launch(Dispatchers.IO){
      when (val responseByUser = savePersonalAssignmentsUseCase.getPersonalAssignmentsFromApiByUser(AssignmentsSQLUtils.getUrlForAssignmentsGetByCreator(), authToken)) {
        is NetworkResponse.Success -> {
          val result = savePersonalAssignmentsUseCase.savePersonalAssignments(responseByUser.body, false)
          onSyncReady.postValue(NetworkResponseInfo(result, 200, null))
        }
        is NetworkResponse.ApiError -> {
          onSyncReady.postValue(NetworkResponseInfo(false, responseByUser.code, responseByUser.body as String?))
        }
        is NetworkResponse.NetworkError -> {
          onSyncReady.postValue(NetworkResponseInfo(false, -1, responseByUser.error.message))
        }
        is NetworkResponse.UnknownError -> {
          onSyncReady.postValue(NetworkResponseInfo(false, 503, responseByUser.error?.message))
        }
      }
    }
  }
}
