/*
 * Downloads sub-category lines from a url the caller supplies, sending the token and user guid.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.SubCategoryLinesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface SubCategoryLinesRemoteRepository {
    /**
     * The result wraps the list of lines with a String type.
     */
    suspend fun getSubCategoryLines(token: String, userGuid: String, url: String): NetworkResponse<List<SubCategoryLinesResponse>, String>
}
