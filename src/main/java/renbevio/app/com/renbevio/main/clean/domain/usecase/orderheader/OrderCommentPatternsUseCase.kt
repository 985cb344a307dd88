package renbevio.app.com.renbevio.main.clean.domain.usecase.orderheader

import renbevio.app.com.renbevio.main.clean.domain.repository.OrderCommentPatternsRepository

/**
 * Reads the order comment patterns kept on the device.
 */
class OrderCommentPatternsUseCase(
    private val orderCommentPatternsRepository: OrderCommentPatternsRepository
)
