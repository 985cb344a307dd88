/*
 * Inserts balance rows, clears the whole table, or deletes only the balances of the listed
 * clients.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.BalancesEntity

/**
 * Clients' balances kept on the device.
 */
interface BalancesRepository {
    fun insertResponseList(list: List<BalancesEntity>)

    suspend fun clearTable()

    suspend fun deleteByClientList(ids: List<String>)
}
