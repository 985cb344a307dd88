/*
 * Local contract-header store. It offers a clear and a bulk insert, and two lookups that return a
 * Long for a twin id at a datetime. It also offers a suspend count keyed by ttExtID, and deletes
 * by twin ids or client ids.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.ContractHeadersEntity

interface ContractHeadersRepository {
    suspend fun clearTable()

    fun insertResponseList(list: List<ContractHeadersEntity>)

    fun getDefaultForm(twinId: String, datetime: String): Long

    fun getAllowedForms(twinId: String, datetime: String): Long

    suspend fun getDataCount(ttExtID: String): Long

    suspend fun deleteByTwinIds(twinIds: List<String>)

    suspend fun deleteByClientList(ids: List<String>)
}
