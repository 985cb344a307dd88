package renbevio.app.com.renbevio.main.clean.presentation.di

import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.OrderHeaderViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OrderHeaderViewModelFactory : (Scope, ParametersHolder) -> OrderHeaderViewModel {
    override fun invoke(p1: Scope, p2: ParametersHolder): OrderHeaderViewModel {
        // Two dependencies are resolved from the scope by type, and p2 is unused.
        return OrderHeaderViewModel(
            p1.get(),
            p1.get(),
        )
    }
}
