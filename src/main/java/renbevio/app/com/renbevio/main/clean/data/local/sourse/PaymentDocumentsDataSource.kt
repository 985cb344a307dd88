/*
 * Gives the rest of the app access to payment rows by implementing the payments DAO interface and
 * forwarding every call to the DAO passed into the constructor. Nothing is added on the way.
 * Arguments go down unchanged, and results come back exactly as the DAO returns them, including
 * the observable list from loadData. Because the class is itself a PaymentDocumentsDao, it can be
 * used wherever that type is expected.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import androidx.lifecycle.LiveData
import renbevio.app.com.renbevio.main.clean.data.local.dao.PaymentDocumentsDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.PaymentsEntity

class PaymentDocumentsDataSource(private val dao: PaymentDocumentsDao) : PaymentDocumentsDao {
    override fun clearTable() {
        dao.clearTable()
    }

    override fun delete(entity: PaymentsEntity) {
        dao.delete(entity)
    }

    override fun delete(entity: List<PaymentsEntity>) {
        dao.delete(entity)
    }

    /**
     * Both the id list and the sqlDayEnd text go to the DAO as given. The DAO's query decides what
     * format sqlDayEnd needs and what an empty id list deletes.
     */
    override fun deleteBySalePointsIds(salePointsIds: List<String>, sqlDayEnd: String) {
        dao.deleteBySalePointsIds(salePointsIds, sqlDayEnd)
    }

    override fun getPaymentFormNameById(paymentFormId: String): String {
        return dao.getPaymentFormNameById(paymentFormId)
    }

    override fun getTodayPaymentsByInvoice(invoiceId: String): List<PaymentsEntity> {
        return dao.getTodayPaymentsByInvoice(invoiceId)
    }

    override fun insert(entity: PaymentsEntity) {
        dao.insert(entity)
    }

    override fun insert(entity: List<PaymentsEntity>) {
        dao.insert(entity)
    }

    override fun insertListIgnore(entity: List<PaymentsEntity>) {
        dao.insertListIgnore(entity)
    }

    override fun loadData(): LiveData<List<PaymentsEntity>> {
        return dao.loadData()
    }

    override fun update(entity: PaymentsEntity) {
        dao.update(entity)
    }

    override fun update(entity: List<PaymentsEntity>) {
        dao.update(entity)
    }
}
