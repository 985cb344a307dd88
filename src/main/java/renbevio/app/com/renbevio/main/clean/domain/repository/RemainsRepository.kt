/*
 * Inserts remains from server responses, clears all of them, or clears only the remains of one
 * stock id; both clears suspend.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.RemainsEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.RemainsResponse

/**
 * Product remains in the warehouses, kept on the device.
 */
interface RemainsRepository {
    fun insertResponseList(list: List<RemainsResponse>)

    suspend fun clearTable()

    suspend fun clearInfoByStock(stockId: String)
}
