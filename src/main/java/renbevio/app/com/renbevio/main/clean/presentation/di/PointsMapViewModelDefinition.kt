/*
 * Koin definition that builds a PointsMapViewModel from the salerRoutesDao and the
 * salerRoutesManufacturersDao, both resolved from the scope.
 */
package renbevio.app.com.renbevio.main.clean.presentation.di

import renbevio.app.com.renbevio.main.clean.presentation.activity.pointmap.PointsMapViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PointsMapViewModelDefinition : Function2<Scope, ParametersHolder, PointsMapViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): PointsMapViewModel {
        // The call-time parameters are not used, and both DAOs must be registered in Koin.
        return PointsMapViewModel(
            salerRoutesDao = scope.get(),
            salerRoutesManufacturersDao = scope.get(),
        )
    }
}
