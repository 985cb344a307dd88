/*
 * Inserts sub-category lines given as server responses instead of table entities, or empties the
 * table through a suspend call.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.SubCategoryLinesEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.SubCategoryLinesResponse

/**
 * Lines of product sub-categories kept on the device.
 */
interface SubCategoryLinesRepository {
    fun insertResponseList(list: List<SubCategoryLinesResponse>)

    suspend fun clearTable()
}
