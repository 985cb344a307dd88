/*
 * Fetches point-of-sale formats and regions from the remote source on behalf of the domain layer.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.FormatsAndRegionsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.PointFormatsAndRegionsRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.PointFormatsAndRegionsRemoteRepository

class PointFormatsAndRegionsRemoteRepositoryImpl(
    private val dataRemoteSource: PointFormatsAndRegionsRemoteSource
) : PointFormatsAndRegionsRemoteRepository {

    /**
     * The domain name differs from the source's getFormatsAndRegions. Token and url go through
     * unchanged, and the result is a single FormatsAndRegionsResponse or a String error.
     */
    override suspend fun getPointFormatAndRegions(
        token: String,
        url: String
    ): NetworkResponse<FormatsAndRegionsResponse, String> = dataRemoteSource.getFormatsAndRegions(token, url)
}
