/*
 * Builds a SyncUrgentActivitiesUseCase for Koin on top of SaveUrgentActivitiesUseCase, which
 * brings in both urgent-activity repositories when it is resolved.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.urgentactiv.SaveUrgentActivitiesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.urgentactiv.SyncUrgentActivitiesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncUrgentActivitiesUseCaseDefinition : Function2<Scope, ParametersHolder, SyncUrgentActivitiesUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): SyncUrgentActivitiesUseCase {
        // This lookup throws if SaveUrgentActivitiesUseCase or any of its own dependencies is
        // missing from the scope.
        return SyncUrgentActivitiesUseCase(
            scope.get<SaveUrgentActivitiesUseCase>()
        )
    }

}
