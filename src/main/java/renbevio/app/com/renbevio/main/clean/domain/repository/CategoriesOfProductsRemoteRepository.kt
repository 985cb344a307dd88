/*
 * Contract for downloading product categories for one user. It takes a token, the user GUID and an
 * endpoint URL, and returns a NetworkResponse that wraps a list of category DTOs.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.CategoriesOfProductsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface CategoriesOfProductsRemoteRepository {
    suspend fun getCategoriesOfProducts(
        token: String,
        userGuid: String,
        url: String
    ): NetworkResponse<List<CategoriesOfProductsResponse>, String>
}
