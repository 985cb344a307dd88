package renbevio.app.com.renbevio.main.clean.presentation.di

import renbevio.app.com.renbevio.main.clean.presentation.activity.order.OrderDocActivityViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OrderDocActivityViewModelFactory : (Scope, ParametersHolder) -> OrderDocActivityViewModel {
    override fun invoke(p1: Scope, p2: ParametersHolder): OrderDocActivityViewModel {
        // Its dependencies are resolved by type on creation. Each must be registered, or
        // creating this ViewModel fails.
        return OrderDocActivityViewModel(
            p1.get(),
            p1.get(),
            p1.get(),
        )
    }
}
