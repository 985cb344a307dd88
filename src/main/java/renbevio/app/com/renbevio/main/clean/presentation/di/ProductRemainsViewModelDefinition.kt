/*
 * Koin definition that builds a ProductRemainsViewModel from the products and warehouses
 * repositories plus two warehouse-remains DAOs, all resolved from the scope.
 */
package renbevio.app.com.renbevio.main.clean.presentation.di

import renbevio.app.com.renbevio.main.clean.presentation.activity.remains.ProductRemainsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProductRemainsViewModelDefinition : Function2<Scope, ParametersHolder, ProductRemainsViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ProductRemainsViewModel {
        // The call-time parameters are ignored, and each scope.get() resolves the type of the
        // named argument it fills.
        return ProductRemainsViewModel(
            productsRepository = scope.get(),
            warehousesRepository = scope.get(),
            docWarehouseRemainsDao = scope.get(),
            docWarehouseRemainsItemDao = scope.get()
        )
    }

}
