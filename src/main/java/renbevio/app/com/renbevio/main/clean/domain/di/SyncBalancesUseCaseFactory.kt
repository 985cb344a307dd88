/*
 * Builds a SyncBalancesUseCase for Koin by resolving an existing SaveBalancesUseCase instead of
 * constructing one.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.balances.SaveBalancesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.balances.SyncBalancesUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncBalancesUseCaseFactory : (Scope, ParametersHolder) -> SyncBalancesUseCase {
    /**
     * Because the dependency is fetched through scope.get, a SaveBalancesUseCase definition must
     * be registered in the same graph, or this call throws.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        SyncBalancesUseCase(
            scope.get<SaveBalancesUseCase>()
        )
}
