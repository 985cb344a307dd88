/*
 * Builds a RegisterFirebaseUseCase for Koin, handing it the UserHelperRemoteSource that the
 * calling scope resolves.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.UserHelperRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.usecase.user.RegisterFirebaseUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RegisterFirebaseUseCaseFactory : (Scope, ParametersHolder) -> RegisterFirebaseUseCase {
    /**
     * A new use case is constructed on every call. scope.get throws if no UserHelperRemoteSource
     * definition is reachable from the scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = RegisterFirebaseUseCase(
        scope.get<UserHelperRemoteSource>()
    )
}
