/*
 * Builds a SaveSettingsUseCase for Koin, resolving both constructor arguments from the scope by
 * their declared types and ignoring the parameters holder.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.settings.SaveSettingsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveSettingsUseCaseFactory :
    Function2<Scope, ParametersHolder, SaveSettingsUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SaveSettingsUseCase {
        return SaveSettingsUseCase(scope.get(), scope.get())
    }
}
