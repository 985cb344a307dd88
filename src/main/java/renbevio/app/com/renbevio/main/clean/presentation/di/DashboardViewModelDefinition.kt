package renbevio.app.com.renbevio.main.clean.presentation.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.SalerRoutesDao
import renbevio.app.com.renbevio.main.clean.presentation.fragment.dashboard.DashboardViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that builds a DashboardViewModel from the scoped SalerRoutesDao. parameters is unused.
 */
internal object DashboardViewModelDefinition : Function2<Scope, ParametersHolder, DashboardViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = DashboardViewModel(
        scope.get<SalerRoutesDao>(),
    )
}
