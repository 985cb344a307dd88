/*
 * Declares local payment form storage: bulk insert of OrderPaymentForm entities, single insert of
 * a domain object, and Flow reads of all forms or one form by Int id.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.OrderPaymentForm
import renbevio.app.com.renbevio.main.clean.domain.entity.OrderPaymentFormDomain
import kotlinx.coroutines.flow.Flow

interface OrderPaymentFormRepository {
    fun insertList(list: List<OrderPaymentForm>)
    suspend fun clearTable()
    fun getAll(): Flow<List<OrderPaymentFormDomain>>
    /**
     * The Flow element is nullable, so an id without a matching form can surface as null.
     */
    fun getById(id: Int): Flow<OrderPaymentFormDomain?>
    fun insert(domain: OrderPaymentFormDomain)
}
