/*
 * Creates a SaveBalancesUseCase for Koin by pairing the remote balances repository with the local
 * BalancesRepository, both resolved from the calling scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.BalancesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.BalancesRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.balances.SaveBalancesUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveBalancesUseCaseFactory : (Scope, ParametersHolder) -> SaveBalancesUseCase {
    /**
     * The remote repository is passed first and the local one second, matching the constructor's
     * positional order. Swapping them would not type-check, because the types differ.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        SaveBalancesUseCase(
            scope.get<BalancesRemoteRepository>(),
            scope.get<BalancesRepository>()
        )
}
