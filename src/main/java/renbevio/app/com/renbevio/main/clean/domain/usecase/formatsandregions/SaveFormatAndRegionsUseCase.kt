/*
 * Fetches point-of-sale formats and regions and replaces the local copies. The fetch passes the
 * token and url unchanged to the remote repository. The save empties both local tables and refills
 * them from the response's two lists. Each response item becomes an entity of id and name, with
 * null fields turned into empty strings. Fetch and save share no state.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.formatsandregions

import renbevio.app.com.renbevio.main.clean.data.local.entity.PointOfSaleFormatEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.PointOfSaleRegionEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.FormatsAndRegionsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.PointOfSaleFormatResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.PointOfSaleRegionResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.PointFormatsAndRegionsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PointFormatsAndRegionsRepository

class SaveFormatAndRegionsUseCase(
    private val repoRemoteFormatsAndRegions: PointFormatsAndRegionsRemoteRepository,
    private val repoLocalFormatsAndRegions: PointFormatsAndRegionsRepository
) {

    suspend fun loadPointFormatsAndRegionsFromApi(
        token: String,
        url: String
    ): NetworkResponse<FormatsAndRegionsResponse, String> {
        return repoRemoteFormatsAndRegions.getPointFormatAndRegions(token, url)
    }

    /**
     * This is not a suspend function, so the four repository calls run one after another on
     * whatever thread calls it.
     */
    fun savePointFormatsAndRegions(data: FormatsAndRegionsResponse): Boolean {
        // Both tables are cleared before either insert, so rows from an earlier sync never remain
        // beside the new ones. An empty list in the response leaves its table empty.
        repoLocalFormatsAndRegions.clearPointOfSaleRegionsTable()
        repoLocalFormatsAndRegions.clearPointOfSaleFormatsTable()
        repoLocalFormatsAndRegions.insertPointOfSaleFormats(data.pointOfSaleFormats.map {
            mapResponseFormatToEntity(it)
        })
        repoLocalFormatsAndRegions.insertPointOfSaleRegion(data.pointOfSaleRegions.map {
            mapResponseRegionToEntity(it)
        })
        // True is returned on every path that finishes. A failing repository call throws instead
        // of returning false.
        return true
    }

    private fun mapResponseRegionToEntity(pointOfSaleRegionResponse: PointOfSaleRegionResponse): PointOfSaleRegionEntity {
        // For example, a region with a null id and the name present yields an entity whose id is
        // an empty string and whose name is kept.
        return PointOfSaleRegionEntity(
            pointOfSaleRegionResponse.id ?: "", pointOfSaleRegionResponse.name ?: ""
        )
    }

    private fun mapResponseFormatToEntity(pointOfSaleFormatResponse: PointOfSaleFormatResponse): PointOfSaleFormatEntity {
        // Formats follow the same null-to-empty rule as regions.
        return PointOfSaleFormatEntity(
            pointOfSaleFormatResponse.id ?: "", pointOfSaleFormatResponse.name ?: ""
        )
    }
}
