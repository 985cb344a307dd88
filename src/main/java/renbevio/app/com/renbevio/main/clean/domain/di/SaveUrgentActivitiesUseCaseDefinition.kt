/*
 * Builds a SaveUrgentActivitiesUseCase for Koin from the remote and local urgent-activity
 * repositories in the scope. SyncUrgentActivitiesUseCaseDefinition resolves this use case in turn,
 * so both repositories must be registered before either definition runs.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.UrgentActivitiesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.UrgentActivitiesRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.urgentactiv.SaveUrgentActivitiesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveUrgentActivitiesUseCaseDefinition : Function2<Scope, ParametersHolder, SaveUrgentActivitiesUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): SaveUrgentActivitiesUseCase {
        // Both lookups happen on each invocation, and a missing registration throws at that point.
        return SaveUrgentActivitiesUseCase(
            scope.get<UrgentActivitiesRemoteRepository>(),
            scope.get<UrgentActivitiesRepository>()
        )
    }

}
