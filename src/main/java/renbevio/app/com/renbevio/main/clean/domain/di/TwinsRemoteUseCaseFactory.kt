/*
 * Builds a TwinsRemoteUseCase from TwinsRemoteRepository and TwinsRepository, both resolved from
 * the Koin scope; SyncAllTwinsUseCaseFactory asks the scope for this use case type.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.TwinsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.TwinsRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.twins.TwinsRemoteUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TwinsRemoteUseCaseFactory : (Scope, ParametersHolder) -> TwinsRemoteUseCase {
    /**
     * Each invoke calls get afresh, so whether the repositories are shared depends on their own
     * definitions.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = TwinsRemoteUseCase(
        scope.get<TwinsRemoteRepository>(),
        scope.get<TwinsRepository>()
    )
}
