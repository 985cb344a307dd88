/*
 * Links between discount programs and sales channels, stored locally. Both the bulk insert and the
 * clear are suspend calls.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramChannelSalesEntity

interface DiscountProgramChannelSalesRepository {
    suspend fun insertList(list: List<DiscountProgramChannelSalesEntity>)
    suspend fun clearTable()
}
