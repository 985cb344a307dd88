/*
 * Inserts manufacturer rows in a plain call, or clears the whole table in a suspend call.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.ManufacturersEntity

/**
 * Product manufacturers kept on the device.
 */
interface ManufacturersRepository {
    fun insertResponseList(list: List<ManufacturersEntity>)

    suspend fun clearTable()
}
