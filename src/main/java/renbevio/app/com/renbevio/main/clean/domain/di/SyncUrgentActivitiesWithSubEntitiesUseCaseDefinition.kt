/*
 * Assembles the widest use case in this package, SyncUrgentActivitiesWithSubEntitiesUseCase, from
 * four sync use cases and two local repositories, all taken from the scope. The use cases it
 * requests are built by the scope as well, so one invocation can resolve a deep chain. Through
 * SyncUrgentActivitiesUseCase it reaches SaveUrgentActivitiesUseCase and its repositories, and
 * through SyncQuestItemsUrgentUseCase it reaches SaveQuestItemsUrgentUseCase and its repositories.
 * Any missing link throws while this definition runs.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.QuestItemsUrgentRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.UrgentActivitiesRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.questCategories.SyncQuestCategoriesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.storagefiles.SyncStorageFilesByQuestHeadersUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.urgentactiv.SyncUrgentActivitiesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.urgentactiv.SyncUrgentActivitiesWithSubEntitiesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.urgentquestions.SyncQuestItemsUrgentUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncUrgentActivitiesWithSubEntitiesUseCaseDefinition : Function2<Scope, ParametersHolder, SyncUrgentActivitiesWithSubEntitiesUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): SyncUrgentActivitiesWithSubEntitiesUseCase {
        // The six arguments are positional, and sync use cases and repositories alternate here.
        // Reordering them can compile only where types happen to coincide, so keep the list
        // aligned with the constructor.
        return SyncUrgentActivitiesWithSubEntitiesUseCase(
            scope.get<SyncUrgentActivitiesUseCase>(),
            scope.get<UrgentActivitiesRepository>(),
            scope.get<SyncQuestItemsUrgentUseCase>(),
            scope.get<SyncStorageFilesByQuestHeadersUseCase>(),
            scope.get<QuestItemsUrgentRepository>(),
            scope.get<SyncQuestCategoriesUseCase>()
        )
    }

}
