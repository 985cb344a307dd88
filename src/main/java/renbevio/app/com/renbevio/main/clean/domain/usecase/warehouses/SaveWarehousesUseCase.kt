/*
 * Fetches the warehouse list from the remote repository and writes it into the local warehouses
 * table. loadWarehousesFromApi passes the network result back unchanged, so the caller decides
 * what happens on failure. saveWarehouses takes a list of responses, clears the table, maps each
 * item to a database entity and inserts them all.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.warehouses

import renbevio.app.com.renbevio.main.clean.data.local.entity.WarehousesEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.WarehousesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.WarehousesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.WarehousesRepository

/**
 * The UseCase works with the specific business logic, which is why it encapsulates the model
 * data and combines them among each other.
 * S - Single Responsibility
 **/

class SaveWarehousesUseCase(
    private val repoRemoteWarehouses: WarehousesRemoteRepository,
    private val repoLocalWarehouses: WarehousesRepository
) {

    suspend fun loadWarehousesFromApi(
        token: String, userGuid: String, url: String
    ): NetworkResponse<List<WarehousesResponse>, String> {
        return repoRemoteWarehouses.getWarehouses(token, userGuid, url)
    }

    fun saveWarehouses(data: List<WarehousesResponse>): Boolean {
        // The table is cleared before inserting; an empty list leaves it cleared with nothing
        // added.
        repoLocalWarehouses.clearTable()
        repoLocalWarehouses.insertResponseList(data.map {
            mapToWarehousesDB(it)
        })
        // Returns true whenever both calls return without throwing; their results are not checked.
        return true
    }

    /**  Mapper  **/

    private fun mapToWarehousesDB(warehousesResponse: WarehousesResponse): WarehousesEntity {
        // Fields are passed by position, so their order must match the entity constructor.
        return WarehousesEntity(
            warehousesResponse.extID,
            warehousesResponse.name,
            warehousesResponse.isDefault,
            warehousesResponse.warehouseTypeId
        )
    }
}
