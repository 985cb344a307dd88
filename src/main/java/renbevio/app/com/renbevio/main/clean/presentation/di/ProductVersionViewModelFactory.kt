package renbevio.app.com.renbevio.main.clean.presentation.di

import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.ProductVersionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProductVersionViewModelFactory : (Scope, ParametersHolder) -> ProductVersionViewModel {
    /**
     * parameters is never read, so values supplied with parametersOf have no effect here.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProductVersionViewModel {
        return ProductVersionViewModel(
            scope.get(),
        )
    }

}
