/*
 * Builds a SyncAllTwinsUseCase that wraps a TwinsRemoteUseCase resolved from the Koin scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.twins.SyncAllTwinsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.twins.TwinsRemoteUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncAllTwinsUseCaseFactory : (Scope, ParametersHolder) -> SyncAllTwinsUseCase {
    /**
     * The ParametersHolder argument is not read, so values passed at injection time have no
     * effect.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SyncAllTwinsUseCase(
        scope.get<TwinsRemoteUseCase>()
    )
}
