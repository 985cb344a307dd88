/*
 * Builds UserInfoHelperViewModel for Koin from two dependencies, each resolved from the scope by
 * type.
 */
package renbevio.app.com.renbevio.main.clean.presentation.di

import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.UserInfoHelperViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UserInfoHelperViewModelFactory : (Scope, ParametersHolder) -> UserInfoHelperViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserInfoHelperViewModel {
        // If both constructor parameters share a type, both arguments resolve through the same
        // definition.
        return UserInfoHelperViewModel(
            scope.get(),
            scope.get(),
        )
    }
}
