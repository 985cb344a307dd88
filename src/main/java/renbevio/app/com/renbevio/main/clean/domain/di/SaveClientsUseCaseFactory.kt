/*
 * Creates a SaveClientsUseCase for Koin by pairing the remote clients repository with the local
 * ClientsRepository, both resolved from the calling scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.ClientsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ClientsRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.clients.SaveClientsUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveClientsUseCaseFactory : (Scope, ParametersHolder) -> SaveClientsUseCase {
    /**
     * The argument order is remote first, then local. Each scope.get throws if its repository has
     * no definition, so both must be registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        SaveClientsUseCase(
            scope.get<ClientsRemoteRepository>(),
            scope.get<ClientsRepository>()
        )
}
