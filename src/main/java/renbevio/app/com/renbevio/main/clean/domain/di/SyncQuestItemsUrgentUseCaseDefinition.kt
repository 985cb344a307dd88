/*
 * Supplies Koin with a SyncQuestItemsUrgentUseCase that wraps SaveQuestItemsUrgentUseCase, so
 * resolving it also resolves that use case's two repositories.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.urgentquestions.SaveQuestItemsUrgentUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.urgentquestions.SyncQuestItemsUrgentUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncQuestItemsUrgentUseCaseDefinition : Function2<Scope, ParametersHolder, SyncQuestItemsUrgentUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): SyncQuestItemsUrgentUseCase {
        // The only dependency is a use case, so this sync use case reaches the repositories only
        // through it.
        return SyncQuestItemsUrgentUseCase(
            scope.get<SaveQuestItemsUrgentUseCase>()
        )
    }

}
