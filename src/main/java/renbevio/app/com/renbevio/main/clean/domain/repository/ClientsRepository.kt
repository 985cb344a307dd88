/*
 * Inserts client rows, clears the table, or deletes the clients whose ids are in a given list.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.ClientsEntity

/**
 * Clients kept on the device.
 */
interface ClientsRepository {
    fun insertResponseList(clientsList: List<ClientsEntity>)

    suspend fun clearTable()

    suspend fun deleteByClientIdList(ids: List<String>)
}
