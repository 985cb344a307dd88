/*
 * Fetches order comment patterns from a remote repository and replaces the locally stored set with
 * them. Fetching and saving are separate calls: the caller passes the fetched list to
 * saveOrderCommentPatterns, which clears the local table and then inserts the items mapped to
 * domain form.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.ordercommentpatterns

import renbevio.app.com.renbevio.main.clean.data.local.mapper.toDomain
import renbevio.app.com.renbevio.main.clean.data.remote.dto.OrderCommentPatternsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.OrderCommentPatternsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.OrderCommentPatternsRepository

class SaveOrderCommentPatternsUseCase(
    private val repoRemoteOrderCommentPatterns: OrderCommentPatternsRemoteRepository,
    private val repoLocalOrderCommentPatterns: OrderCommentPatternsRepository,
) {

    suspend fun getOrderCommentPatternsFromApi(token: String, userGuid: String, url: String) : NetworkResponse<List<OrderCommentPatternsResponse>, String> {
        return repoRemoteOrderCommentPatterns.getCommentPatterns(token, userGuid, url)
    }

    suspend fun saveOrderCommentPatterns(dataList: List<OrderCommentPatternsResponse>) : Boolean {
        // The table is cleared before the empty check, so an empty list leaves no local patterns
        // rather than keeping the old ones.
        clearTable()
        return if (dataList.isEmpty()) {
            true
        } else {
            repoLocalOrderCommentPatterns.insertList(
                dataList.map { it.toDomain() }
            )

            // True is returned once insertList completes without throwing; its own outcome is not
            // checked.
            true
        }
    }

    private suspend fun clearTable() {
        repoLocalOrderCommentPatterns.clearTable()
    }

}
