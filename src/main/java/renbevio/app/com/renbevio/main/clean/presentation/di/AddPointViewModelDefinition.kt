/*
 * Builds an AddPointViewModel for Koin from one use case and three DAOs resolved from the scope it
 * is given. Koin calls invoke with the current Scope and a ParametersHolder, and each call
 * resolves the dependencies and constructs a new view model.
 */
package renbevio.app.com.renbevio.main.clean.presentation.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSaleManufacturersDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalerRoutesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalerRoutesManufacturersDao
import renbevio.app.com.renbevio.main.clean.domain.usecase.employeetts.GetEmployeeTTsUseCase
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.AddPointViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AddPointViewModelDefinition : Lambda<AddPointViewModel>(2), Function2<Scope, ParametersHolder, AddPointViewModel> {
    override fun invoke(scope: Scope, args: ParametersHolder): AddPointViewModel {
        // A null qualifier and null parameters select the type's default, unqualified definition;
        // if none is registered, Koin throws before the view model is built.
        val getEmployeeTTsUseCase = scope.get<GetEmployeeTTsUseCase>(GetEmployeeTTsUseCase::class, null, null)
        val salerRoutesDao = scope.get<SalerRoutesDao>(SalerRoutesDao::class, null, null)
        val salerRoutesManufacturersDao = scope.get<SalerRoutesManufacturersDao>(SalerRoutesManufacturersDao::class, null, null)
        val pointsOfSaleManufacturersDao = scope.get<PointsOfSaleManufacturersDao>(PointsOfSaleManufacturersDao::class, null, null)
        return AddPointViewModel(getEmployeeTTsUseCase,salerRoutesDao,salerRoutesManufacturersDao,pointsOfSaleManufacturersDao)
    }
}
