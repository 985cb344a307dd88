/*
 * Inserts visit type rows as given, or clears the table through a suspend call.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.VisitTypesEntity

/**
 * Visit types kept on the device.
 */
interface VisitTypesRepository {
    fun insertResponseList(list: List<VisitTypesEntity>)

    suspend fun clearTable()
}
