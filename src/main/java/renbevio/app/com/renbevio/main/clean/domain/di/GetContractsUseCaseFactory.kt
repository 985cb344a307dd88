/*
 * Creates a GetContractsUseCase for Koin, backed by the ContractHeadersRepository resolved from
 * the calling scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.ContractHeadersRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.contracts.GetContractsUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetContractsUseCaseFactory : (Scope, ParametersHolder) -> GetContractsUseCase {
    /**
     * Resolution happens on every invocation, so a missing ContractHeadersRepository definition
     * makes scope.get throw at that moment, not at module load.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = GetContractsUseCase(
        scope.get<ContractHeadersRepository>()
    )
}
