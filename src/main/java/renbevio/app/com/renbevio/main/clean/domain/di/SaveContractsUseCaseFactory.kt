/*
 * Builds a SaveContractsUseCase for Koin from a remote contracts source plus local repositories
 * for contract headers and contract prices.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.ContractsRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.ContractHeadersRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ContractPricesRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.contracts.SaveContractsUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveContractsUseCaseFactory : (Scope, ParametersHolder) -> SaveContractsUseCase {
    /**
     * The three dependencies are resolved in constructor order. ContractHeadersRepository is the
     * same type GetContractsUseCaseFactory resolves, so both use cases share its definition.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SaveContractsUseCase(
        scope.get<ContractsRemoteSource>(),
        scope.get<ContractHeadersRepository>(),
        scope.get<ContractPricesRepository>()
    )
}
