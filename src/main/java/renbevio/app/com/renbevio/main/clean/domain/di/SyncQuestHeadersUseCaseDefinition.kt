/*
 * Builds a SyncQuestHeadersUseCase for Koin, injecting a SaveQuestHeadersUseCase that is resolved
 * from the current scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.questHeaders.SaveQuestHeadersUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.questHeaders.SyncQuestHeadersUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncQuestHeadersUseCaseDefinition : Function2<Scope, ParametersHolder, SyncQuestHeadersUseCase> {
	/**
	 * The save use case is fetched by class without a qualifier or parameters. Both of its
	 * repositories must therefore be resolvable as well.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder): SyncQuestHeadersUseCase = 
		SyncQuestHeadersUseCase(
			scope.get(SaveQuestHeadersUseCase::class, null, null)
		)
}
