/*
 * Local sales documents store with a bulk insert and suspending clears, either whole-table or per
 * point id list.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.SalesDocumentsEntity

interface SalesDocumentsRepository {

    fun insertList(list: List<SalesDocumentsEntity>)

    suspend fun clearTable()

    suspend fun clearTableByPointIds(pointIds: List<String>)
}
