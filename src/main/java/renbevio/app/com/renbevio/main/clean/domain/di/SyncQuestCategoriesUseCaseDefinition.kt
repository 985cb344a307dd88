/*
 * Builds a SyncQuestCategoriesUseCase for Koin around a SaveQuestCategoriesUseCase that is
 * resolved from the same scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.questCategories.SaveQuestCategoriesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.questCategories.SyncQuestCategoriesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncQuestCategoriesUseCaseDefinition : Function2<Scope, ParametersHolder, SyncQuestCategoriesUseCase> {
	/**
	 * Resolving the save use case triggers its own definition, so both quest-category repositories
	 * must also be bound for this lookup to succeed.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder): SyncQuestCategoriesUseCase = 
		SyncQuestCategoriesUseCase(
			scope.get(SaveQuestCategoriesUseCase::class, null, null)
		)
}
