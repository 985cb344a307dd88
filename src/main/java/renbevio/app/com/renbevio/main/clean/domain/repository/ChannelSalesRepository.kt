/*
 * Local sales-channel table: a suspend clear and a non-suspend bulk insert.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.ChannelSalesEntity

interface ChannelSalesRepository {

    suspend fun clearTable()

    fun insertResponseList(list: List<ChannelSalesEntity>)
}
