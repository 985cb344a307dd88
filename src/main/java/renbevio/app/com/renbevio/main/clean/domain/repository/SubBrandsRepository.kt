/*
 * Inserts sub-brand rows in a plain call, or wipes the sub-brand table in a suspend call.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.SubBrandsEntity

/**
 * Product sub-brands kept on the device.
 */
interface SubBrandsRepository {
    fun insertResponseList(list: List<SubBrandsEntity>)

    suspend fun clearTable()
}
