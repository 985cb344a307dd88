/*
 * Builds a SaveQuestHeadersUseCase for Koin, passing in a QuestHeadersRemoteRepository and a
 * QuestHeadersRepository that are both resolved from the same scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.QuestHeadersRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestHeadersRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.questHeaders.SaveQuestHeadersUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveQuestHeadersUseCaseDefinition : Function2<Scope, ParametersHolder, SaveQuestHeadersUseCase> {
	/**
	 * The repositories are fetched each time this definition runs. Whether the caller gets a
	 * shared instance or a fresh one depends on how the definition is registered, not on this
	 * code. Injection-time parameters play no part in the result.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder): SaveQuestHeadersUseCase = 
		SaveQuestHeadersUseCase(
			scope.get(QuestHeadersRemoteRepository::class, null, null),
			scope.get(QuestHeadersRepository::class, null, null)
		)
}
