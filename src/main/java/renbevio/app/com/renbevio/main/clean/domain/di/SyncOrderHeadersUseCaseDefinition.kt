/*
 * Builds a SyncOrderHeadersUseCase for Koin from another use case, SaveOrderHeadersUseCase, and a
 * TwinsRepository. Resolving the save use case pulls in its four repositories too, so all five
 * must be registered.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.TwinsRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.orderheader.SaveOrderHeadersUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.orderheader.SyncOrderHeadersUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncOrderHeadersUseCaseDefinition : Function2<Scope, ParametersHolder, SyncOrderHeadersUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): SyncOrderHeadersUseCase {
        // The save use case comes first here; a wrong order would not compile.
        return SyncOrderHeadersUseCase(
            scope.get<SaveOrderHeadersUseCase>(),
            scope.get<TwinsRepository>()
        )
    }
}
