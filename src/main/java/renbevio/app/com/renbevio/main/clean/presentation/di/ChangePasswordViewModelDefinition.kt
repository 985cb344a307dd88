package renbevio.app.com.renbevio.main.clean.presentation.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.user.ChangePasswordUseCase
import renbevio.app.com.renbevio.main.clean.presentation.activity.changepass.ChangePasswordViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for ChangePasswordViewModel. The parameters holder is ignored, so any
 * parameters passed in are dropped.
 */
internal object ChangePasswordViewModelDefinition : Function2<Scope, ParametersHolder, ChangePasswordViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ChangePasswordViewModel(
        scope.get<ChangePasswordUseCase>(),
    )
}
