/*
 * Fetches product units from a remote repository and replaces the local product units table with
 * them. getProductUnitsFromApi passes the token, user id and url straight to the remote repository
 * and returns its NetworkResponse unchanged. saveProductUnits then empties the local table first,
 * maps each response to an entity with missing id set to 0 and missing names set to empty text,
 * and inserts the whole list in one call. After a save the table holds only the last list given.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.productunits

import renbevio.app.com.renbevio.main.clean.data.local.entity.ProductUnitsEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.ProductUnitsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductUnitsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductUnitsRepository

import ua.at.tsvetkov.util.logger.Log

class SaveProductUnitsUseCase(
        private val repoRemoteProductUnits: ProductUnitsRemoteRepository,
        private val repoLocalProductUnits: ProductUnitsRepository
)  {


    /**
     * get ProductUnits from API
     * return (success, result)
     */
    suspend fun getProductUnitsFromApi(
            token: String,
            userGuid: String,
            url: String
    ): NetworkResponse<List<ProductUnitsResponse>, String> = repoRemoteProductUnits.getProductUnits(token, userGuid, url)

    /**
     * save ProductUnits in local db
     * @param dataList - List<ProductUnitsResponse>
     * return result
     */
    suspend fun saveProductUnits(dataList: List<ProductUnitsResponse>): Boolean {

        /** void before DB insert*/
        clearDataBeforeSave()

        // The table is already cleared here, so an empty list leaves the local store empty and
        // still reports success.
        if (dataList.isEmpty()) {
            return true
        }
        /** mapping & saving in DB*/
        repoLocalProductUnits.insertList(
                dataList.map{it.mapToEntity()}
        )

        Log.d("save ProductUnits ok")

        // Nothing from insertList is checked, so reaching this line without an exception means
        // true.
        return true
    }

    /**
     * mapping ProductUnitsResponse (api pojo) to ProductUnitsEntity for local db
     */
    private fun ProductUnitsResponse.mapToEntity() = ProductUnitsEntity(
            id = this.id ?: 0,
            name = this.name ?: "",
            shortName = this.shortName ?: ""
    )


    /**
     * DB void
     */
    private suspend fun clearDataBeforeSave() {
        repoLocalProductUnits.clearTable()
    }


}
