/*
 * Fetches territorial features for a list of ids from the remote repository and writes them to the
 * local table. saveTerritorialFeatures first deletes old rows, either only the given ids or the
 * whole table depending on syncFromPoints, and then inserts the mapped response.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.territorialreature

import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItemEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.TerritorialFeaturesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.TerritorialFeaturesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.TerritorialFeaturesRepository
import ua.at.tsvetkov.util.logger.Log

class SaveTerritorialFeaturesUseCase(
    private val repoRemoteTerritorialFeatures           : TerritorialFeaturesRemoteRepository,
    private val repoLocalTerritorialFeatures            : TerritorialFeaturesRepository
) {

    suspend fun getTerritorialFeaturesFromApi(
        token   : String,
        url     : String,
        territorialFeatureIds: List<Int>
    ): NetworkResponse<List<TerritorialFeaturesResponse>, String> {

        return repoRemoteTerritorialFeatures.getTerritorialFeatures(token, url, territorialFeatureIds)

    }

    suspend fun saveTerritorialFeatures(
        syncFromPoints: Boolean,
        territorialFeatureIds: List<Int>,
        data: List<TerritorialFeaturesResponse>
    ):Boolean {

        if (syncFromPoints)
            // When syncing from points, only rows for the requested ids are removed, and other
            // features stay in the table.
            clearDataByIds(territorialFeatureIds)
        else
            repoLocalTerritorialFeatures.clearTable()

        // Clearing has already run, so an empty response still leaves the old rows deleted.
        if (data.isEmpty())
            return true

        repoLocalTerritorialFeatures.insertList(data.toItemEntity())

        Log.d("save TerritorialFeatures ok")

        return true
    }

    private suspend fun clearDataByIds(ids: List<Int>){
        // Keeps each delete call to at most 999 ids. For example, 2500 ids give three calls of
        // 999, 999 and 502 ids.
        for (chunk in ids.chunked(999)) {
            repoLocalTerritorialFeatures.deleteByIds(chunk)
        }
    }

}
