/*
 * Builds a LogOutUseCase for Koin around the UserHelperRemoteSource resolved from the calling
 * scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.UserHelperRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.usecase.user.LogOutUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LogOutUseCaseFactory : (Scope, ParametersHolder) -> LogOutUseCase {
    /**
     * This is the same source type the password and Firebase registration factories resolve, so
     * all three depend on one shared definition.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = LogOutUseCase(
        scope.get<UserHelperRemoteSource>()
    )
}
