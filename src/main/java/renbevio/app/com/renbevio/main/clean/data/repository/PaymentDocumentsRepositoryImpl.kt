/*
 * Delegates storage of PaymentsEntity rows to a local data source, covering insert, clear,
 * per-invoice lookup and deletion by sale points.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.PaymentsEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.PaymentDocumentsDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.PaymentDocumentsRepository

class PaymentDocumentsRepositoryImpl(private val dataSource: PaymentDocumentsDataSource) :
    PaymentDocumentsRepository {

    /**
     * This call is not suspend, unlike deleteBySalePointsIds, so it runs on the caller's thread.
     */
    override fun clearTable() = dataSource.clearTable()

    override fun insertResponseList(
        list: List<PaymentsEntity>
    ) = dataSource.insert(list)

    /**
     * Returns a plain list rather than a Flow, so the result is a one-time snapshot.
     */
    override fun getTodayPaymentsByInvoice(invoiceId: String): List<PaymentsEntity> =
        dataSource.getTodayPaymentsByInvoice(invoiceId)

    /**
     * sqlDayEnd is passed as a string exactly as given, with no date parsing here.
     */
    override suspend fun deleteBySalePointsIds(
        salePointsIds: List<String>,
        sqlDayEnd: String
    ) =
        dataSource.deleteBySalePointsIds(salePointsIds, sqlDayEnd)
}
