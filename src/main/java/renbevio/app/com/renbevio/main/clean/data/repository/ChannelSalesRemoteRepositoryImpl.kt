/*
 * Implements ChannelSalesRemoteRepository by forwarding the token, userGuid and url to
 * ChannelSalesRemoteSource and returning its result as is, with no caching, mapping or error
 * handling.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.source.ChannelSalesRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.ChannelSalesRemoteRepository

class ChannelSalesRemoteRepositoryImpl(
    private val dataRemoteSource: ChannelSalesRemoteSource
) : ChannelSalesRemoteRepository {

    override suspend fun getChannelSales(
        token: String,
        userGuid: String,
        url: String
    ) = dataRemoteSource.getChannelSales(token, userGuid, url)
}
