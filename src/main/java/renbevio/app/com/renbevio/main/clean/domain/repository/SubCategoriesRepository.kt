/*
 * Stores sub-categories passed as server response objects rather than table entities, and clears
 * the whole table in a suspend call.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.SubCategoriesEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.SubCategoriesResponse

/**
 * Product sub-categories kept on the device.
 */
interface SubCategoriesRepository {
    fun insertResponseList(list: List<SubCategoriesResponse>)

    suspend fun clearTable()
}
