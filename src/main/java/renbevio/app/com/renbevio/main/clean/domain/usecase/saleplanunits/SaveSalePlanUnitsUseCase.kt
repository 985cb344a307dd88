/*
 * Fetches sale plan units and replaces the local table with them. loadSalePlanUnitsFromApi only
 * forwards the token and URL to the remote repository. saveSalePlanUnits clears the table, maps
 * each response item to a SalePlanUnitsEntity and inserts the whole list in one call.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.saleplanunits

import renbevio.app.com.renbevio.main.clean.data.local.entity.SalePlanUnitsEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.SalePlanUnitsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.SalePlanUnitsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.SalePlanUnitsRepository
import ua.at.tsvetkov.util.logger.Log

class SaveSalePlanUnitsUseCase(
    private val repoRemoteSalePlanUnits: SalePlanUnitsRemoteRepository,
    private val repoLocalSalePlanUnits: SalePlanUnitsRepository
) {

    suspend fun loadSalePlanUnitsFromApi(
        token: String,
        url: String
    ): NetworkResponse<List<SalePlanUnitsResponse>, String> {
        return repoRemoteSalePlanUnits.loadSalePlanUnits(token, url)
    }

    fun saveSalePlanUnits(
        data: List<SalePlanUnitsResponse>
    ): Boolean {
        repoLocalSalePlanUnits.clearTable()
        // With an empty list the table stays cleared and true is returned without inserting
        // anything or logging.
        if (data.isNullOrEmpty())
            return true

        repoLocalSalePlanUnits.insertList(
            data.map {
                mapToSettingDB(it)
            }
        )
        Log.d("save SalePlanUnits ok")
        return true
    }

    /**
     * A null id or name becomes an empty string, so every response item yields an entity; for
     * example, an item with a null id and the name "Box" maps to entity("", "Box").
     */
    private fun mapToSettingDB(item: SalePlanUnitsResponse): SalePlanUnitsEntity {
        return SalePlanUnitsEntity(
            item.id ?: "",
            item.name ?: "")
    }

}
