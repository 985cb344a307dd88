/*
 * Supplies Koin with a SaveQuestItemsUrgentUseCase built from a remote repository and a local
 * repository resolved from the scope. SyncQuestItemsUrgentUseCaseDefinition asks the scope for
 * this use case, so that definition depends on this one.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.QuestItemsUrgentRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestItemsUrgentRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.urgentquestions.SaveQuestItemsUrgentUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveQuestItemsUrgentUseCaseDefinition : Function2<Scope, ParametersHolder, SaveQuestItemsUrgentUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): SaveQuestItemsUrgentUseCase {
        // The remote repository goes first, so keep that order in step with the constructor.
        return SaveQuestItemsUrgentUseCase(
            scope.get<QuestItemsUrgentRemoteRepository>(),
            scope.get<QuestItemsUrgentRepository>()
        )
    }

}
