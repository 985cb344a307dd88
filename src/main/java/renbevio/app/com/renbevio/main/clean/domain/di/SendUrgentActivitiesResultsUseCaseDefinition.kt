/*
 * Builds a SendUrgentActivitiesResultsUseCase for Koin from the same
 * UrgentActivitiesRemoteRepository type that the save and status-sending use cases request.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.UrgentActivitiesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.urgentactiv.SendUrgentActivitiesResultsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SendUrgentActivitiesResultsUseCaseDefinition : Function2<Scope, ParametersHolder, SendUrgentActivitiesResultsUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): SendUrgentActivitiesResultsUseCase {
        // Whether callers share one repository instance depends on how that repository is
        // registered, not on this call.
        return SendUrgentActivitiesResultsUseCase(
            scope.get<UrgentActivitiesRemoteRepository>()
        )
    }

}
