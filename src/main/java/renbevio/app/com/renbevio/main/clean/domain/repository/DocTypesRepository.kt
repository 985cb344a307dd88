/*
 * Local document-types table: a suspend clear and a bulk insert.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.DocTypesEntity

interface DocTypesRepository {

    suspend fun clearTable()

    fun insertList(list: List<DocTypesEntity>)
}
