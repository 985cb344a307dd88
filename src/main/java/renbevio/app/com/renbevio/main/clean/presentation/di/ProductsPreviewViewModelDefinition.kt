/*
 * Builds a ProductsPreviewViewModel for Koin from the ProductsRepository found in the scope.
 * Caller parameters are ignored.
 */
package renbevio.app.com.renbevio.main.clean.presentation.di

import renbevio.app.com.renbevio.main.clean.domain.repository.ProductsRepository
import renbevio.app.com.renbevio.main.clean.presentation.activity.products.ProductsPreviewViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProductsPreviewViewModelDefinition : Function2<Scope, ParametersHolder, ProductsPreviewViewModel> {
    /**
     * Each call constructs a new view model, and Koin throws if no repository is defined.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ProductsPreviewViewModel(
        scope.get<ProductsRepository>(),
    )
}
