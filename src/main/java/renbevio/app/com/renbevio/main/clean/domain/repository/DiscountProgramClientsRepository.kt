/*
 * Both calls suspend: one inserts client links of discount programs, the other clears their whole
 * table.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramClients

/**
 * Clients a discount program applies to.
 */
interface DiscountProgramClientsRepository {
    suspend fun insertList(list: List<DiscountProgramClients>)

    suspend fun clearTable()
}
