/*
 * Declares local payment storage: bulk insert, full clear, a per-invoice read, and a suspending
 * delete by sale point ids bounded by a day-end string.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.PaymentsEntity

interface PaymentDocumentsRepository {
    fun insertResponseList(list: List<PaymentsEntity>)
    fun getTodayPaymentsByInvoice(invoiceId: String): List<PaymentsEntity>
    fun clearTable()
    suspend fun deleteBySalePointsIds(salePointsIds: List<String>, sqlDayEnd: String)
}
