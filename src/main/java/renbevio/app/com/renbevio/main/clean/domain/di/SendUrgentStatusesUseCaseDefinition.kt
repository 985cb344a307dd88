/*
 * Supplies Koin with a SendUrgentStatusesUseCase whose only dependency is the urgent-activities
 * remote repository, resolved from the scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.UrgentActivitiesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.urgentactiv.SendUrgentStatusesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SendUrgentStatusesUseCaseDefinition : Function2<Scope, ParametersHolder, SendUrgentStatusesUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): SendUrgentStatusesUseCase {
        // Resolution happens each time Koin invokes this definition, and it fails with an
        // exception if the repository is not registered.
        return SendUrgentStatusesUseCase(
            scope.get<UrgentActivitiesRemoteRepository>()
        )
    }

}
