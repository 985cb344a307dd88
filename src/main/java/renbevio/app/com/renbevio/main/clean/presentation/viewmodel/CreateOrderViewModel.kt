/*
 * Exposes the repository's flow of all order headers to the order list screen.
 */
package renbevio.app.com.renbevio.main.clean.presentation.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import renbevio.app.com.renbevio.main.clean.domain.entity.OrderHeaderDomain
import renbevio.app.com.renbevio.main.clean.domain.repository.OrderHeaderRepository

/**
 * View model of CreateOrderActivity: the order headers stored on the device.
 */
class CreateOrderViewModel(
    private val orderHeaderRepository: OrderHeaderRepository
) : ViewModel() {

    var tasks: Flow<List<OrderHeaderDomain>> = orderHeaderRepository.getAllOrderHeaders()
        private set

    /**
     * Replaces tasks with a new flow; anyone already collecting the old flow keeps it and must
     * read tasks again.
     */
    fun getItems() {
        tasks = orderHeaderRepository.getAllOrderHeaders()
    }
}
