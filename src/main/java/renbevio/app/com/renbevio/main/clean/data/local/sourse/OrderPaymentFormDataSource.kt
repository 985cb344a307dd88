/*
 * Passes every OrderPaymentFormDao call to the wrapped dao unchanged, exposing payment forms as
 * Flow streams for reading and plain calls for writing.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderPaymentFormDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.OrderPaymentForm
import kotlinx.coroutines.flow.Flow

class OrderPaymentFormDataSource(private val dao: OrderPaymentFormDao): OrderPaymentFormDao {
    override fun clearTable() {
        return dao.clearTable()
    }

    override fun delete(entity: OrderPaymentForm) {
        return dao.delete(entity)
    }

    override fun delete(entity: List<OrderPaymentForm>) {
        return dao.delete(entity)
    }

    /**
     * Nothing is read until the returned Flow is collected.
     */
    override fun getAll(): Flow<List<OrderPaymentForm>> {
        return dao.getAll()
    }

    /**
     * Takes an Int id, unlike the String ids of the other data sources here, and its Flow may emit
     * null, so collectors must handle a missing form.
     */
    override fun getById(id: Int): Flow<OrderPaymentForm?> {
        return dao.getById(id)
    }

    override fun insert(entity: OrderPaymentForm) {
        return dao.insert(entity)
    }

    override fun insert(entity: List<OrderPaymentForm>) {
        return dao.insert(entity)
    }

    override fun insertListIgnore(entity: List<OrderPaymentForm>) {
        return dao.insertListIgnore(entity)
    }

    override fun update(entity: OrderPaymentForm) {
        return dao.update(entity)
    }

    override fun update(entity: List<OrderPaymentForm>) {
        return dao.update(entity)
    }
}
