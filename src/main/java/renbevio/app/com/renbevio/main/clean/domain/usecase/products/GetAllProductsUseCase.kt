package renbevio.app.com.renbevio.main.clean.domain.usecase.products

import renbevio.app.com.renbevio.main.clean.domain.repository.ProductsRepository

/**
 * Reads the products kept on the device.
 */
class GetAllProductsUseCase(
    private val productsRepository: ProductsRepository
)
