/*
 * Local store of client prices per trade point, with a blocking bulk insert, suspending clears of
 * all rows or of rows for given ids, and a suspending Long count for one ext id.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.PriceForClientTTsEntity

interface PriceForClientTTsRepository {
    fun insertResponseList(list: List<PriceForClientTTsEntity>)
    suspend fun clearTable()
    suspend fun deleteByTwinIds(pointIds: List<String>)
    suspend fun getDataCount(ttExtID: String): Long
}
