package renbevio.app.com.renbevio.main.clean.domain.usecase.productgroups

import renbevio.app.com.renbevio.main.clean.domain.repository.ProductGroupsRepository

/**
 * Reads the product groups kept on the device.
 */
class GetAllProductGroupsUseCase(
    private val productGroupsRepository: ProductGroupsRepository
)
