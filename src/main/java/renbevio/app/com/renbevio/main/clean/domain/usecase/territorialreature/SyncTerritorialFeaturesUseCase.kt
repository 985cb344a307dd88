/*
 * Works out which territorial feature ids need refreshing, fetches those features from the API and
 * stores them locally, then reports the outcome through a LiveData. The caller supplies the
 * coroutine scope, the token, the URL and the LiveData. The ids come either from the selected
 * points or from all points in the route. An empty selection or an empty id set counts as success
 * with code 200.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.territorialreature

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.PointsOfSaleRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncTerritorialFeaturesUseCase(
    private val saveTerritorialFeaturesUseCase: SaveTerritorialFeaturesUseCase,
    private val repoLocalPointsOfSale: PointsOfSaleRepository,
) {

    /** Синхронизация ТО у точек
     * @param syncFromPoints True - features of the selected points, False - features in the route
     * @param pointIds points selected for sync
     * */
    fun syncTerritorialFeatures(
        syncFromPoints: Boolean,
        pointIds: List<String>,
        authToken: String,
        url: String,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>,
    ) {

        // Returning before launching means an empty selection never touches the database or the
        // network. Observers still receive a success value, so they are not left waiting.
        if (syncFromPoints && pointIds.isEmpty()) {
            onSyncReady.postValue(NetworkResponseInfo(true, 200, null))
            return
        }

        // Database and network calls run on the IO dispatcher inside the caller's scope, so
        // cancelling that scope stops the sync. Results go back through postValue because this is
        // not the main thread.
        viewModelScope.launch(Dispatchers.IO) {

            /** Получаем по выбранным клиентам коды ТО
             * Разбиваем запрос на части, поскольку room не поддерживает более 999 полей для сравнения */
            val territorialFeatureIds: MutableList<Int> = mutableListOf()
            if (syncFromPoints) {
                // Room caps the number of bound parameters, so the ids are queried in slices of at
                // most 999. For 2500 selected points that is three queries of 999, 999 and 502
                // ids.
                pointIds.chunked(999).forEach { pointIdsPart ->
                    territorialFeatureIds.addAll(
                        repoLocalPointsOfSale.getTerritorialFeatureIdsByPoints(pointIdsPart)
                    )
                }
                // Several points can share a feature, even across different slices, so duplicates
                // are removed only after all slices are merged. For example, [7, 3, 7] becomes [7,
                // 3] before it is sent to the API.
                val distinctIds = territorialFeatureIds.distinct()
                territorialFeatureIds.clear()
                territorialFeatureIds.addAll(distinctIds)
            } else {
                // The route branch takes the ids as the repository returns them, without the
                // slicing or deduplication used for selected points.
                territorialFeatureIds.addAll(
                    repoLocalPointsOfSale.getTerritorialFeatureIdsByPointsInRoute()
                )
            }

            // This check covers both branches: points with no features, or a route with none,
            // finish as success without an API call.
            if (territorialFeatureIds.isEmpty()) {
                onSyncReady.postValue(NetworkResponseInfo(true, 200, null))
                return@launch
            }

            // получаем ТО из API
            val responseTerritorialFeatures =
                saveTerritorialFeaturesUseCase.getTerritorialFeaturesFromApi(
                    authToken,
                    url,
                    territorialFeatureIds
                )
            // The value stays true unless the Success branch replaces it with the result of the
            // local save. Other branches report false directly.
            var saveTerritorialFeaturesResult = true

            /** сохраняем данные в соответствующие таблицы локальной БД */
            when (responseTerritorialFeatures) {
                is NetworkResponse.Success -> {
                    saveTerritorialFeaturesResult =
                        saveTerritorialFeaturesUseCase.saveTerritorialFeatures(
                            syncFromPoints = syncFromPoints,
                            territorialFeatureIds = territorialFeatureIds,
                            data = responseTerritorialFeatures.body
                        )
                    // Code 200 is reported even when the save returned false, so the boolean, not
                    // the code, tells whether local data was written.
                    onSyncReady.postValue(NetworkResponseInfo(saveTerritorialFeaturesResult, 200, null))
                }
                is NetworkResponse.ApiError -> onSyncReady.postValue(
                    NetworkResponseInfo(
                        false,
                        responseTerritorialFeatures.code,
                        responseTerritorialFeatures.body
                    )
                )
                is NetworkResponse.NetworkError -> onSyncReady.postValue(
                    NetworkResponseInfo(
                        false,
                        -1,
                        responseTerritorialFeatures.error.message
                    )
                )
                is NetworkResponse.UnknownError -> onSyncReady.postValue(
                    NetworkResponseInfo(
                        false,
                        503,
                        responseTerritorialFeatures.error?.message
                    )
                )
                else -> {}
            }
        }
    }
}
