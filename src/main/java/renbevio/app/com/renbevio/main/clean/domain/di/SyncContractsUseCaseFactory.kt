/*
 * Creates a SyncContractsUseCase for Koin from the SaveContractsUseCase and a
 * PointsOfSaleRepository, both resolved from the calling scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.PointsOfSaleRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.contracts.SaveContractsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.contracts.SyncContractsUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncContractsUseCaseFactory : (Scope, ParametersHolder) -> SyncContractsUseCase {
    /**
     * Resolving SaveContractsUseCase also pulls in its own remote source and contract repositories
     * through its definition, so all of those must be registered too.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SyncContractsUseCase(
        scope.get<SaveContractsUseCase>(),
        scope.get<PointsOfSaleRepository>()
    )
}
