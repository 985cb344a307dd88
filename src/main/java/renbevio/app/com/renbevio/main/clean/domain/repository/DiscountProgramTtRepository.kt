/*
 * Both calls suspend: one inserts point-of-sale links of discount programs, the other empties that
 * table entirely.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramTT

/**
 * Points of sale a discount program applies to, with their limits.
 */
interface DiscountProgramTtRepository {
    suspend fun insertList(list: List<DiscountProgramTT>)

    suspend fun clearTable()
}
