package renbevio.app.com.renbevio.main.clean.presentation.di

import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.LoadDataPointsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LoadDataPointsViewModelFactory : (Scope, ParametersHolder) -> LoadDataPointsViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoadDataPointsViewModel {
        // Needs nothing from the scope; scope and parameters are both unused.
        return LoadDataPointsViewModel()
    }
}
