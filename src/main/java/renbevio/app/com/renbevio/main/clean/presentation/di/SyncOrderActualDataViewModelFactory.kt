package renbevio.app.com.renbevio.main.clean.presentation.di

import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.SyncOrderActualDataViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Six dependencies, each resolved by its constructor parameter type. Caller parameters in p2 are
 * ignored.
 */
object SyncOrderActualDataViewModelFactory : (Scope, ParametersHolder) -> SyncOrderActualDataViewModel {
    override fun invoke(p1: Scope, p2: ParametersHolder): SyncOrderActualDataViewModel {
        return SyncOrderActualDataViewModel(
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
        )
    }
}
