package renbevio.app.com.renbevio.main.clean.domain.usecase.orderheader

import renbevio.app.com.renbevio.main.clean.domain.repository.OrderHeaderRepository

/**
 * Reads the order headers kept on the device.
 */
class GetAllOrderHeadersUseCase(
    private val orderHeaderRepository: OrderHeaderRepository
)
