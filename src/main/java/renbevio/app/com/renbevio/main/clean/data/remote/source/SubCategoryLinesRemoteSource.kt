/*
 * Fetches subcategory lines for a user by wrapping the GUID in a UserGuidBody and calling
 * SyncReceiveDataApi with the token and URL. It returns the resulting NetworkResponse as is.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.dto.SubCategoryLinesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.UserGuidBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

class SubCategoryLinesRemoteSource(
    private val api: SyncReceiveDataApi
) {
    suspend fun getSubCategoryLines(token: String, userGuid: String, url: String): NetworkResponse<List<SubCategoryLinesResponse>, String> =
        api.getSubCategoryLines(token, UserGuidBody(userGuid), url)
}
