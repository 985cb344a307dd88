package renbevio.app.com.renbevio.main.clean.presentation.di

import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.LoadDataPointsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LoadDataPointsViewModelFactory : (Scope, ParametersHolder) -> LoadDataPointsViewModel {
    override fun invoke(p1: Scope, p2: ParametersHolder): LoadDataPointsViewModel {
        // Needs nothing from the scope; p1 and p2 are both unused.
        return LoadDataPointsViewModel()
    }
}
