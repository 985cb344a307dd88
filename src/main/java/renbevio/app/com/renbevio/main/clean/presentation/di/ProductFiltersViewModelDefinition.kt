/*
 * Koin definition that builds a ProductFiltersViewModel from one dependency resolved from the
 * scope and leaves the call-time parameters unused.
 */
package renbevio.app.com.renbevio.main.clean.presentation.di

import renbevio.app.com.renbevio.main.activities.productfilters.ProductFiltersViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProductFiltersViewModelDefinition : Function2<Scope, ParametersHolder, ProductFiltersViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ProductFiltersViewModel {
        // The resolved type follows the type of the constructor's single parameter.
        return ProductFiltersViewModel(scope.get())
    }

}
