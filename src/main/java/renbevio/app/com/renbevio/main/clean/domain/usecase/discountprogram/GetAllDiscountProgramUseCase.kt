package renbevio.app.com.renbevio.main.clean.domain.usecase.discountprogram

import renbevio.app.com.renbevio.main.clean.domain.repository.DiscountProgramRepository

/**
 * Reads all discount programs kept on the device.
 */
class GetAllDiscountProgramUseCase(
    private val discountProgramRepository: DiscountProgramRepository
)
