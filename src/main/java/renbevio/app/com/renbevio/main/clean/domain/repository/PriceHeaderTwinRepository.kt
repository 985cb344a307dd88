/*
 * Inserts price list links per twin from server responses, whose list may hold nulls, clears them
 * all, or deletes those of the listed twins.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.PriceForTwinsEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.PriceHeaderTwinResponse

/**
 * The price lists assigned to each twin (client and point of sale).
 */
interface PriceHeaderTwinRepository {
    fun insertResponseList(list: List<PriceHeaderTwinResponse?>)

    suspend fun clearTable()

    suspend fun deleteByTwinsList(ids: List<String>)
}
