/*
 * Contract for downloading sales channels for a user. It takes a token, the user GUID and a URL,
 * and returns a NetworkResponse that wraps a list of channel DTOs.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.ChannelSalesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface ChannelSalesRemoteRepository {
    suspend fun getChannelSales(
        token: String,
        userGuid: String,
        url: String
    ): NetworkResponse<List<ChannelSalesResponse>, String>
}
