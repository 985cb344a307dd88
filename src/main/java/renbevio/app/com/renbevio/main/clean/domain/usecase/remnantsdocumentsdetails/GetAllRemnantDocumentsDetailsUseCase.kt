package renbevio.app.com.renbevio.main.clean.domain.usecase.remnantsdocumentsdetails

import renbevio.app.com.renbevio.main.clean.domain.repository.RemnantDocumentsDetailsRepository

/**
 * Reads the lines of the remnants documents kept on the device.
 */
class GetAllRemnantDocumentsDetailsUseCase(
    private val remnantDocumentsDetailsRepository: RemnantDocumentsDetailsRepository
)
