/*
 * Supplies Koin with a GetAllProductsUseCase that is wired to the ProductsRepository resolved from
 * the calling scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.ProductsRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.products.GetAllProductsUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetAllProductsUseCaseFactory : (Scope, ParametersHolder) -> GetAllProductsUseCase {
    /**
     * The object itself has the (Scope, ParametersHolder) -> T shape of a Koin definition, so a
     * module can register it directly without a wrapping lambda.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        GetAllProductsUseCase(scope.get<ProductsRepository>())
}
