/*
 * Exposes subcategory-line fetching to the domain layer by passing the token, user GUID and URL to
 * SubCategoryLinesRemoteSource. It returns that source's NetworkResponse unchanged.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.SubCategoryLinesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.SubCategoryLinesRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.SubCategoryLinesRemoteRepository

class SubCategoryLinesRemoteRepositoryImpl(private val source: SubCategoryLinesRemoteSource) : SubCategoryLinesRemoteRepository {
    override suspend fun getSubCategoryLines(token: String, userGuid: String, url: String): NetworkResponse<List<SubCategoryLinesResponse>, String> =
        source.getSubCategoryLines(token, userGuid, url)
}
