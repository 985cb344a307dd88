/*
 * Local assignment-types table: a suspend clear and a non-suspend bulk insert of entities.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.AssignmentTypesEntity

interface AssignmentTypesRepository {

    suspend fun clearTable()

    fun insertResponseList(list: List<AssignmentTypesEntity>)
}
