/*
 * Inserts brand rows or clears the whole table; only clearing is a suspend function.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.BrandsEntity

/**
 * Product brands kept on the device.
 */
interface BrandsRepository {
    fun insertResponseList(list: List<BrandsEntity>)

    suspend fun clearTable()
}
