/*
 * Downloads sub-categories from a url the caller supplies, sending the token and user guid.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.SubCategoriesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface SubCategoriesRemoteRepository {
    /**
     * The result wraps the sub-category list with a String type.
     */
    suspend fun getSubCategories(token: String, userGuid: String, url: String): NetworkResponse<List<SubCategoriesResponse>, String>
}
