/*
 * Local store for sales document items, cleared either fully or only for the given point ids.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.SalesDocumentItemsEntity

interface SalesDocumentItemsRepository {

    fun insertList(list: List<SalesDocumentItemsEntity>)

    suspend fun clearTable()

    suspend fun clearTableByPointIds(pointIds: List<String>)
}
