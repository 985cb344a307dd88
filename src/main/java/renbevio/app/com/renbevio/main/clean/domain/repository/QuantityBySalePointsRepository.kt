/*
 * Inserts equipment quantity rows, clears them all, or deletes the rows of the listed points of
 * sale; both removals suspend.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.QuantityBySalePointsEntity

/**
 * Equipment quantity per point of sale.
 */
interface QuantityBySalePointsRepository {
    fun insertResponseList(list: List<QuantityBySalePointsEntity>)

    suspend fun clearTable()

    suspend fun deleteByPointsIdsList(ids: List<String>)
}
