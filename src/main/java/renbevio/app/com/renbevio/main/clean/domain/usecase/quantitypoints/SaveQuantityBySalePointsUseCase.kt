/*
 * Fetches quantity-by-sale-point records through a remote repository and stores them through a
 * local repository. The caller first gets the network result from getQuantityBySalePointsFromApi
 * and then passes its body to saveQuantityBySalePoints. That method first clears old data, either
 * only the rows for the given point ids (deleted in chunks) or the whole table. It then maps each
 * response item to an entity and inserts them all in one call.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.quantitypoints

import renbevio.app.com.renbevio.main.clean.data.local.entity.QuantityBySalePointsEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.QuantityBySalePointsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.QuantityBySalePointsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.QuantityBySalePointsRepository

import ua.at.tsvetkov.util.logger.Log

class SaveQuantityBySalePointsUseCase (private val repoRemoteQuantityBySalePoints: QuantityBySalePointsRemoteRepository,
                                       private val repoLocalQuantityBySalePoints: QuantityBySalePointsRepository){

    suspend fun getQuantityBySalePointsFromApi(token: String,
                                               guid: String,
                                               pointsIds: List<String>,
                                               url: String):
            NetworkResponse<List<QuantityBySalePointsResponse?>, String> {

        return repoRemoteQuantityBySalePoints.getQuantityBySalePoints(token, guid, pointsIds, url)

    }

    /**
     * Returns true whenever it completes. Clearing runs before the empty check, so an empty list
     * still removes the affected rows, and a null list throws at the !! only after the clear.
     */
    suspend fun saveQuantityBySalePoints(quantityBySalePointsList: List<QuantityBySalePointsResponse?>?, syncFromPoints: Boolean, pointIds: List<String>): Boolean {

        if (syncFromPoints) {

            // distinct makes each id appear once across the delete batches, so duplicates do not
            // inflate the number of calls.
            clearDataByPoints(pointIds.distinct())

        } else {
            clearDataBeforeSave()
        }


        if (quantityBySalePointsList!!.isEmpty()){
            return true
        }

        val itemsDataSave: MutableList<QuantityBySalePointsEntity> = quantityBySalePointsList
            .map { mapToQuantityBySalePointsDB(it) }
            .toMutableList()

        repoLocalQuantityBySalePoints.insertResponseList(itemsDataSave)

        Log.d("save QuantityBySalePointsList ok")

        return true
    }


    /**
     * The !! throws on a null element, so a single null entry stops the save after the clear has
     * already run.
     */
    private fun mapToQuantityBySalePointsDB(quantityBySalePointsResponse: QuantityBySalePointsResponse?): QuantityBySalePointsEntity {

        return QuantityBySalePointsEntity(
            quantityBySalePointsResponse!!.salePointExtId,
            quantityBySalePointsResponse.equipmentQuantity
        )
    }

    private suspend fun clearDataBeforeSave() {
        repoLocalQuantityBySalePoints.clearTable()
    }

    private suspend fun clearDataByPoints(pointIds: List<String>) {

        // Delete in batches of at most 999 ids per call
        val chunkedPointsIds = pointIds.chunked(999)

        // For example, 2500 ids give batches of 999, 999 and 502, and each batch is deleted in its
        // own repository call.
        for (el in chunkedPointsIds){
            repoLocalQuantityBySalePoints.deleteByPointsIdsList(el)
        }


    }

}
