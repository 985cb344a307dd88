/*
 * Produces a SyncSettingsUseCase, taking its only constructor argument from the Koin scope by type
 * and not reading the parameters holder.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.settings.SyncSettingsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncSettingsUseCaseFactory :
    Function2<Scope, ParametersHolder, SyncSettingsUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SyncSettingsUseCase {
        return SyncSettingsUseCase(scope.get())
    }
}
