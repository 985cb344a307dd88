package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.PriceHeadersResponse
import renbevio.app.com.renbevio.main.clean.domain.entity.PriceHeadersDomain
import kotlinx.coroutines.flow.Flow

/**
 * getAll returns a plain list in one blocking call, while getById returns a Flow whose elements
 * may be null.
 */
interface PriceHeadersRepository {
    suspend fun clearTable()
    /**
     * Takes network response DTOs directly rather than local entities.
     */
    fun insertResponseList(list: List<PriceHeadersResponse>)
    fun getAll(): List<PriceHeadersDomain>
    fun getById(id: String): Flow<PriceHeadersDomain?>
}
