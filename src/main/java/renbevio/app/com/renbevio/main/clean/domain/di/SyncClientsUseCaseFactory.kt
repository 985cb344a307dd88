/*
 * Builds a SyncClientsUseCase for Koin on top of the SaveClientsUseCase that the calling scope
 * resolves.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.clients.SaveClientsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.clients.SyncClientsUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncClientsUseCaseFactory : (Scope, ParametersHolder) -> SyncClientsUseCase {
    /**
     * A SaveClientsUseCase definition must be reachable from the scope. Otherwise scope.get throws
     * when this factory runs.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        SyncClientsUseCase(
            scope.get<SaveClientsUseCase>()
        )
}
