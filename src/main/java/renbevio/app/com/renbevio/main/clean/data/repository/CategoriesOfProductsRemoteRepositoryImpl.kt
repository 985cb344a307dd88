/*
 * Implements CategoriesOfProductsRemoteRepository as a pass-through to
 * CategoriesOfProductsRemoteSource: the token, userGuid and url go along unchanged, and the
 * source's result is returned as is.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.source.CategoriesOfProductsRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.CategoriesOfProductsRemoteRepository

class CategoriesOfProductsRemoteRepositoryImpl(
    private val dataRemoteSource: CategoriesOfProductsRemoteSource
) : CategoriesOfProductsRemoteRepository {

    override suspend fun getCategoriesOfProducts(
        token: String,
        userGuid: String,
        url: String
    ) = dataRemoteSource.getCategoriesOfProducts(token, userGuid, url)
}
