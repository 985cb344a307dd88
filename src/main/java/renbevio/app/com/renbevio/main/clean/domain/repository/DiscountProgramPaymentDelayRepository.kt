/*
 * Local payment-delay rows for discount programs. Both the bulk insert and the clear are suspend
 * calls.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramPaymentDelayTable

interface DiscountProgramPaymentDelayRepository {
    suspend fun insertList(list: List<DiscountProgramPaymentDelayTable>)
    suspend fun clearTable()
}
