/*
 * Supplies Koin with the factory that constructs SyncOrderActualDataViewModel from the current
 * scope.
 */
package renbevio.app.com.renbevio.main.clean.presentation.di

import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.SyncOrderActualDataViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Six dependencies, each resolved by its constructor parameter type. Caller parameters are
 * ignored.
 */
object SyncOrderActualDataViewModelFactory : (Scope, ParametersHolder) -> SyncOrderActualDataViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SyncOrderActualDataViewModel {
        // Each scope.get() takes its type from the constructor parameter in the same position.
        // Reordering those parameters needs no change here, but adding or removing one does.
        return SyncOrderActualDataViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
}
