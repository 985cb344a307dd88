/*
 * Exposes the locally stored order payment forms as a Flow of whole lists, passed straight through
 * from the repository.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.orderpaymentform

import renbevio.app.com.renbevio.main.clean.domain.entity.OrderPaymentFormDomain
import renbevio.app.com.renbevio.main.clean.domain.repository.OrderPaymentFormRepository

import kotlinx.coroutines.flow.Flow

class OrderPaymentUseCase(private val repo: OrderPaymentFormRepository) {

    fun getAll(): Flow<List<OrderPaymentFormDomain>> {
        return repo.getAll()
    }
}
