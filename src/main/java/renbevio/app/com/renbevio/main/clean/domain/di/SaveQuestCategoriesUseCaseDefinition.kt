/*
 * Builds a SaveQuestCategoriesUseCase for Koin by resolving a QuestCategoriesRemoteRepository and
 * a QuestCategoriesRepository from the current scope, in constructor order.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.QuestCategoriesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestCategoriesRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.questCategories.SaveQuestCategoriesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveQuestCategoriesUseCaseDefinition : Function2<Scope, ParametersHolder, SaveQuestCategoriesUseCase> {
	/**
	 * Both dependencies are looked up by class alone, with a null qualifier and null parameters. A
	 * missing binding for either of them makes Koin throw at injection time, and that exception is
	 * not caught here.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder): SaveQuestCategoriesUseCase = 
		SaveQuestCategoriesUseCase(
			scope.get(QuestCategoriesRemoteRepository::class, null, null),
			scope.get(QuestCategoriesRepository::class, null, null)
		)
}
