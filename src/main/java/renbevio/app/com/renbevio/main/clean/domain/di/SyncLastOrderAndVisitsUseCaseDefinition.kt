/*
 * Provides SyncLastOrderAndVisitsUseCase to Koin. Its only dependency is
 * SaveLastOrderAndVisitsUseCase, fetched from the same scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.lastorderandvisit.SaveLastOrderAndVisitsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.lastorderandvisit.SyncLastOrderAndVisitsUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncLastOrderAndVisitsUseCaseDefinition : Function2<Scope, ParametersHolder, SyncLastOrderAndVisitsUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SyncLastOrderAndVisitsUseCase {
        // Resolving the save use case here in turn needs both of its repositories to be resolvable
        // from the scope, or this definition fails as well.
        return SyncLastOrderAndVisitsUseCase(
            scope.get<SaveLastOrderAndVisitsUseCase>()
        )
    }
}
