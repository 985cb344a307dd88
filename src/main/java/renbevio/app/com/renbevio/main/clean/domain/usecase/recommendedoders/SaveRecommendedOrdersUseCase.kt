/*
 * Fetches recommended orders from the remote repository and replaces the local table with them,
 * mapping each response to an entity that keeps only twinId, productId and quantity.
 * loadRecommendedOrdersFromApi only forwards its arguments to the remote repository, and
 * saveRecommendedOrders is a separate step the caller runs on the fetched list.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.recommendedoders

import renbevio.app.com.renbevio.main.clean.data.local.entity.RecommendedOrdersEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.RecommendedOrdersResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.RecommendedOrdersRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.RecommendedOrdersRepository

class SaveRecommendedOrdersUseCase(
    private val repoRemoteRecommendedOrders: RecommendedOrdersRemoteRepository,
    private val repoLocalRecommendedOrders: RecommendedOrdersRepository
) {

    suspend fun loadRecommendedOrdersFromApi(token: String, userGuid: String, url: String): NetworkResponse<List<RecommendedOrdersResponse>, String> =
        repoRemoteRecommendedOrders.getRecommendedOrders(token, userGuid, url)

    /**
     * Clearing comes before inserting so the table holds only the given list, and an empty list
     * leaves the table empty. It returns true in every case that does not throw.
     */
    fun saveRecommendedOrders(data: List<RecommendedOrdersResponse>): Boolean {
        repoLocalRecommendedOrders.clearTable()
        repoLocalRecommendedOrders.insertResponseList(data.map { mapToRecommendedOrdersDB(it) })
        return true
    }

    private fun mapToRecommendedOrdersDB(recommendedOrders: RecommendedOrdersResponse) =
        RecommendedOrdersEntity(
            twinId = recommendedOrders.twinId,
            productId = recommendedOrders.productId,
            quantity = recommendedOrders.quantity
        )

}
