/*
 * Creates SaveLastOrderAndVisitsUseCase for Koin from two repositories, one remote and one local.
 * Both are fetched from the scope doing the resolution.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.LastOrderAndVisitsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.LastOrderAndVisitsRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.lastorderandvisit.SaveLastOrderAndVisitsUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveLastOrderAndVisitsUseCaseDefinition : Function2<Scope, ParametersHolder, SaveLastOrderAndVisitsUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SaveLastOrderAndVisitsUseCase {
        // Arguments are positional. The remote repository goes first and the local one second, in
        // the constructor's order, and each must have a Koin definition or resolution fails here.
        return SaveLastOrderAndVisitsUseCase(
            scope.get<LastOrderAndVisitsRemoteRepository>(),
            scope.get<LastOrderAndVisitsRepository>()
        )
    }
}
