/*
 * Blocking reads of all price headers sit beside a Flow lookup by id, and inserts take network
 * responses directly without mapping to entities.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import kotlinx.coroutines.flow.Flow
import renbevio.app.com.renbevio.main.clean.data.remote.dto.PriceHeadersResponse
import renbevio.app.com.renbevio.main.clean.domain.entity.PriceHeadersDomain

/**
 * Price list headers kept on the device.
 */
interface PriceHeadersRepository {
    fun getAll(): List<PriceHeadersDomain>

    /**
     * The Flow element type is non-null, unlike getById in the points and product group stores, so
     * a missing id cannot be emitted as null.
     */
    fun getById(id: String): Flow<PriceHeadersDomain>

    suspend fun clearTable()

    fun insertResponseList(list: List<PriceHeadersResponse>)
}
