/*
 * Exposes subcategory fetching to the domain layer by passing the token, user GUID and URL to
 * SubCategoriesRemoteSource. It returns that source's NetworkResponse unchanged.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.SubCategoriesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.SubCategoriesRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.SubCategoriesRemoteRepository

class SubCategoriesRemoteRepositoryImpl(private val remoteSource: SubCategoriesRemoteSource) : SubCategoriesRemoteRepository {
    override suspend fun getSubCategories(token: String, userGuid: String, url: String): NetworkResponse<List<SubCategoriesResponse>, String> =
        remoteSource.getSubCategories(token, userGuid, url)
}
