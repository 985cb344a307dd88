/*
 * Builds a ChangePasswordUseCase for Koin by resolving its one dependency, a
 * UserHelperRemoteSource, from the scope the factory is invoked in.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.UserHelperRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.usecase.user.ChangePasswordUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChangePasswordUseCaseFactory : (Scope, ParametersHolder) -> ChangePasswordUseCase {
    /**
     * Each call constructs a new use case, and scope.get throws if the scope has no
     * UserHelperRemoteSource definition.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ChangePasswordUseCase(
        scope.get<UserHelperRemoteSource>()
    )
}
