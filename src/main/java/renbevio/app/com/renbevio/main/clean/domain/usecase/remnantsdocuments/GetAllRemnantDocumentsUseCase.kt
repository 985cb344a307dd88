package renbevio.app.com.renbevio.main.clean.domain.usecase.remnantsdocuments

import renbevio.app.com.renbevio.main.clean.domain.repository.RemnantDocumentsRepository

/**
 * Reads the remnants documents kept on the device.
 */
class GetAllRemnantDocumentsUseCase(
    private val remnantDocumentsRepository: RemnantDocumentsRepository
)
