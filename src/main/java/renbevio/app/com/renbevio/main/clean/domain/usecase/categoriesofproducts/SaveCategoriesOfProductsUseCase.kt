/*
 * Fetches product categories from a remote repository and replaces the locally stored table with
 * them. The fetch returns the remote NetworkResponse unchanged and does not touch the database.
 * Saving first clears the table, then maps each response item to an entity and inserts the whole
 * list in one call. The two methods do not call each other, so a caller fetches first and passes
 * the successful data to the save method.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.categoriesofproducts

import renbevio.app.com.renbevio.main.clean.data.local.entity.CategoriesOfProductsEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.CategoriesOfProductsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.CategoriesOfProductsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.CategoriesOfProductsRepository

import ua.at.tsvetkov.util.logger.Log

class SaveCategoriesOfProductsUseCase(
    private val repoRemoteCategoriesOfProducts: CategoriesOfProductsRemoteRepository,
    private val repoLocalCategoriesOfProducts: CategoriesOfProductsRepository
) {

    suspend fun getCategoriesOfProductsFromApi(
        token: String,
        userGuid: String,
        url: String
    ): NetworkResponse<List<CategoriesOfProductsResponse>, String> {
        return repoRemoteCategoriesOfProducts.getCategoriesOfProducts(
            token,
            userGuid,
            url
        )
    }

    suspend fun saveCategoriesOfProducts(
        dataList: List<CategoriesOfProductsResponse>
    ): Boolean {
        // Clearing runs before the empty check, so an empty list still wipes the stored categories
        // and is reported as success.
        clearDataBeforeSave()
        if(dataList.isNullOrEmpty()) return true

        dataList
            .map { mapToEntity(itemResponse = it) }
            .also { listEntity ->
                repoLocalCategoriesOfProducts.insertList(listEntity)
            }

        Log.d("save CategoriesOfProducts ok")
        // The method only returns true; an exception from clearTable or insertList propagates to
        // the caller instead.
        return true
    }

    /**
     * Null fields become empty strings, e.g. a response with id null and name "Tea" gives an
     * entity with id "" and name "Tea".
     */
    private fun mapToEntity(itemResponse: CategoriesOfProductsResponse): CategoriesOfProductsEntity {
        return CategoriesOfProductsEntity(
            id = itemResponse.id.orEmpty(),
            extId = itemResponse.extId.orEmpty(),
            name = itemResponse.name.orEmpty()
        )
    }

    private suspend fun clearDataBeforeSave() {
        repoLocalCategoriesOfProducts.clearTable()
    }
}
