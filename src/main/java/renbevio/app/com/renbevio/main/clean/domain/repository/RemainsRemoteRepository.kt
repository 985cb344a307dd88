/*
 * Three suspend fetches of remains share the token, userGuid and url arguments and one result
 * type, a NetworkResponse over a RemainsResponse list and String. One loads everything, one
 * narrows by a single stockId, one by a list of product ids.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.RemainsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface RemainsRemoteRepository {

    suspend fun getRemainsAll(
        token: String,
        userGuid: String,
        url: String
    ): NetworkResponse<List<RemainsResponse>, String>

    suspend fun getRemainsByStockId(
        token: String,
        userGuid: String,
        stockId: String,
        url: String
    ): NetworkResponse<List<RemainsResponse>, String>

    /**
     * The only fetch that takes a list of ids instead of one id or none.
     */
    suspend fun getRemainsByProductIds(
        token: String,
        userGuid: String,
        productIds: List<String>,
        url: String
    ): NetworkResponse<List<RemainsResponse>, String>

}
