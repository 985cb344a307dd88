/*
 * Koin definition that builds a SalesPointsByOrderViewModel from the salerRoutesDao and the
 * salerRoutesManufacturersDao, both resolved from the scope.
 */
package renbevio.app.com.renbevio.main.clean.presentation.di

import renbevio.app.com.renbevio.main.clean.presentation.activity.salespointsbyorder.SalesPointsByOrderViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SalesPointsByOrderViewModelDefinition : Function2<Scope, ParametersHolder, SalesPointsByOrderViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SalesPointsByOrderViewModel {
        // The call-time parameters are unused, and each DAO's type is taken from its named
        // constructor parameter.
        return SalesPointsByOrderViewModel(
            salerRoutesDao = scope.get(),
            salerRoutesManufacturersDao = scope.get(),
        )
    }

}
