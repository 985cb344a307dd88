/*
 * Implements the remote product repository by passing token, ttExtIds and url straight to the
 * remote source.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.ProductForTTResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.ProductForTtByChannelRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductForTtByChannelRemoteRepository

class ProductForTtByChannelRemoteRepositoryImpl(private val dataRemoteSource: ProductForTtByChannelRemoteSource) :
    ProductForTtByChannelRemoteRepository {


    override suspend fun getProductForTTByExtIds(token: String, ttExtIds: List<String>, url: String
    ): NetworkResponse<List<ProductForTTResponse>, String> {

         // Nothing is mapped or caught here; any result or exception reaches the caller exactly as
         // the source yields it.
         return dataRemoteSource.getProductForTTByExtIds(token, ttExtIds, url)

    }

}
