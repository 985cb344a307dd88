/*
 * Creates a SyncTraditionalProductsUseCase for Koin, handing it the
 * ProductsForTraditionalInsertUseCase resolved from the calling scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.products.ProductsForTraditionalInsertUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.products.SyncTraditionalProductsUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncTraditionalProductsUseCaseFactory : (Scope, ParametersHolder) -> SyncTraditionalProductsUseCase {
    /**
     * The dependency is a use case rather than a repository, so its own definition and whatever it
     * resolves must be registered before this factory can run.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SyncTraditionalProductsUseCase(
        scope.get<ProductsForTraditionalInsertUseCase>()
    )
}
