package renbevio.app.com.renbevio.main.clean.presentation.di

import renbevio.app.com.renbevio.main.clean.presentation.activity.order.OrderDocActivityViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OrderDocActivityViewModelFactory : (Scope, ParametersHolder) -> OrderDocActivityViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OrderDocActivityViewModel {
        // Its dependencies are resolved by type on creation. Each must be registered, or
        // creating this ViewModel fails.
        return OrderDocActivityViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
}
