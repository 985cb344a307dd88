package renbevio.app.com.renbevio.main.clean.domain.usecase.twins

import renbevio.app.com.renbevio.main.clean.domain.repository.TwinsRepository

/**
 * Reads the twins (client and point of sale) kept on the device.
 */
class GetAllTwinsUseCase(
    private val twinsRepository: TwinsRepository
)
