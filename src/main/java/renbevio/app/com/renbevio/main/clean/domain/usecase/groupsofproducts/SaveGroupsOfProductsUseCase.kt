/*
 * Fetches product groups from a remote repository and replaces the local table with them.
 * getGroupsOfProductsFromApi only passes the token, user GUID and URL to the remote repository and
 * returns its NetworkResponse. saveGroupsOfProducts then wipes the local table, maps each response
 * item to an entity and inserts the whole list in one call.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.groupsofproducts

import renbevio.app.com.renbevio.main.clean.data.local.entity.GroupsOfProductsEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.GroupsOfProductsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.GroupsOfProductsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.GroupsOfProductsRepository
import ua.at.tsvetkov.util.logger.Log

class SaveGroupsOfProductsUseCase(
    private val repoRemoteGroupsOfProducts: GroupsOfProductsRemoteRepository,
    private val repoLocalGroupsOfProducts: GroupsOfProductsRepository
) {
    suspend fun getGroupsOfProductsFromApi(token: String, userGuid: String, url: String):
            NetworkResponse<List<GroupsOfProductsResponse>, String> =
        repoRemoteGroupsOfProducts.getGroupsOfProducts(token, userGuid, url)

    /**
     * Returns true on every path shown, so callers cannot tell from the result whether any rows
     * were written.
     */
    suspend fun saveGroupsOfProducts(dataList: List<GroupsOfProductsResponse>): Boolean {
        // The table is cleared before the empty check, so an empty list leaves the table empty
        // instead of keeping the old rows.
        clearDataBeforeSave()

        if (dataList.isEmpty()) {
            return true
        }

        val data = dataList.map { itemResponse ->
            mapToEntity(itemResponse)
        }

        repoLocalGroupsOfProducts.insertList(data)
        Log.d("save GroupsOfProducts ok")
        return true
    }

    private suspend fun clearDataBeforeSave() {
        repoLocalGroupsOfProducts.clearTable()
    }

    /**
     * A null id, extId or name becomes an empty string, so every response item yields an entity.
     */
    private fun mapToEntity(itemResponse: GroupsOfProductsResponse): GroupsOfProductsEntity {
        return GroupsOfProductsEntity(
            itemResponse.id ?: "",
            itemResponse.extId ?: "",
            itemResponse.name ?: ""
        )
    }
}
