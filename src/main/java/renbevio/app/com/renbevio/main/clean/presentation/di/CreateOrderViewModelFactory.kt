/*
 * Builds CreateOrderViewModel for Koin, taking its single constructor dependency from the scope by
 * type.
 */
package renbevio.app.com.renbevio.main.clean.presentation.di

import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.CreateOrderViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CreateOrderViewModelFactory : (Scope, ParametersHolder) -> CreateOrderViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CreateOrderViewModel {
        // Values passed through parameters are ignored, so the result depends only on the scope.
        return CreateOrderViewModel(
            scope.get(),
        )
    }
}
