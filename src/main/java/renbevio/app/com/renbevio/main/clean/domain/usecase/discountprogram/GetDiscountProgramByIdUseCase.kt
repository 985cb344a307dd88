package renbevio.app.com.renbevio.main.clean.domain.usecase.discountprogram

import renbevio.app.com.renbevio.main.clean.domain.repository.DiscountProgramRepository

/**
 * Reads one discount program kept on the device.
 */
class GetDiscountProgramByIdUseCase(
    private val discountProgramRepository: DiscountProgramRepository
)
