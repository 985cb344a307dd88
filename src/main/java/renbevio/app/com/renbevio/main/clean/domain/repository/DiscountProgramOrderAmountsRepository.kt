/*
 * Local order-amount rows for discount programs. Both the bulk insert and the clear are suspend
 * calls.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramOrderAmountTable

interface DiscountProgramOrderAmountsRepository {
    suspend fun insertList(list: List<DiscountProgramOrderAmountTable>)
    suspend fun clearTable()
}
