/*
 * Inserts rows linking products to points of sale by channel, or empties that table in a suspend
 * call.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.ProductForTtByChannelEntity

/**
 * The products each point of sale may order.
 */
interface ProductForTtByChannelRepository {
    fun insertResponseList(list: List<ProductForTtByChannelEntity>)

    suspend fun clearTable()
}
