/*
 * Fetches the promo actions whose ids are stored locally, for the given points or for all, via
 * SaveTradePromoActionsUseCase, saves a successful reply and reports the outcome only through
 * onSyncReady. Each path, the early exit included, posts one NetworkResponseInfo.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.tradePromoActions

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.TwinPromoActionsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncTradePromoActionsUseCase(
	private val saveTradePromoActionsUseCase: SaveTradePromoActionsUseCase,
	private val repoLocalTwinPromoActions: TwinPromoActionsRepository,
) {
	fun syncPromoActions(syncFromPoints: Boolean,
	                     pointIds: List<String>,
	                     authToken: String,
	                     userGuid: String,
	                     url: String,
	                     viewModelScope: CoroutineScope,
	                     onSyncReady: MutableLiveData<NetworkResponseInfo>,
	) {
		// Point sync with no points posts success (code 200) at once; nothing is fetched or saved.
		if (syncFromPoints && pointIds.isEmpty()) {
			onSyncReady.postValue(NetworkResponseInfo(true, 200, null))
			return
		}

		// Runs on the IO dispatcher, hence postValue rather than setValue.
		viewModelScope.launch(Dispatchers.IO) {
			val promoActionIdsList = ArrayList<String>()
			if (syncFromPoints) {
				promoActionIdsList.addAll(repoLocalTwinPromoActions.getPromoActionIdsByPoints(pointIds))
			} else {
				promoActionIdsList.addAll(repoLocalTwinPromoActions.getPromoActionIds())
			}

			val apiResponse =
				saveTradePromoActionsUseCase.getPromoActionsFromApi(authToken, userGuid, promoActionIdsList, url)
			when (apiResponse) {
				is NetworkResponse.Success -> {
					// The save's result becomes the success flag, so a failed save still reports
					// code 200.
					val result =
						saveTradePromoActionsUseCase.savePromoActions(syncFromPoints, promoActionIdsList, apiResponse.body, true)
					onSyncReady.postValue(NetworkResponseInfo(result, 200, null))
				}

				is NetworkResponse.ApiError -> {
					onSyncReady.postValue(NetworkResponseInfo(false, apiResponse.code, apiResponse.body))
				}

				is NetworkResponse.NetworkError -> {
					// Transport failures report -1 with the exception message.
					onSyncReady.postValue(NetworkResponseInfo(false, -1, apiResponse.error.message))
				}

				is NetworkResponse.UnknownError -> {
					// Unknown errors report 503, and the message may be null.
					onSyncReady.postValue(NetworkResponseInfo(false, 503, apiResponse.error?.message))
				}
			}
		}
	}
}
