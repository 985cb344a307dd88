package renbevio.app.com.renbevio.main.clean.presentation.di

import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.OrderHeaderViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OrderHeaderViewModelFactory : (Scope, ParametersHolder) -> OrderHeaderViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OrderHeaderViewModel {
        // Two dependencies are resolved from the scope by type, and parameters is unused.
        return OrderHeaderViewModel(
            scope.get(),
            scope.get(),
        )
    }
}
