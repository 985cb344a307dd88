package renbevio.app.com.renbevio.main.clean.presentation.di

import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.ProductVersionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProductVersionViewModelFactory : (Scope, ParametersHolder) -> ProductVersionViewModel {
    /**
     * p2 is never read, so values supplied with parametersOf have no effect here.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): ProductVersionViewModel {
        return ProductVersionViewModel(
            p1.get(),
        )
    }

}
