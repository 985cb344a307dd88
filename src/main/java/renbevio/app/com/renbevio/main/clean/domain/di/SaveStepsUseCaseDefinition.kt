package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.StepsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.StepsRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.steps.SaveStepsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Argument order follows the constructor, remote repository first and local second; both need
 * unqualified bindings in this scope.
 */
internal object SaveStepsUseCaseDefinition : Function2<Scope, ParametersHolder, SaveStepsUseCase> {
	override fun invoke(_this: Scope, parameters: ParametersHolder): SaveStepsUseCase = 
		SaveStepsUseCase(
			_this.get(StepsRemoteRepository::class, null, null),
			_this.get(StepsRepository::class, null, null)
		)
}
