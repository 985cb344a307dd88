/*
 * Builds a SaveStepsUseCase for Koin from a StepsRemoteRepository and a StepsRepository, both
 * resolved from the current scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.StepsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.StepsRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.steps.SaveStepsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveStepsUseCaseDefinition : Function2<Scope, ParametersHolder, SaveStepsUseCase> {
	/**
	 * Both lookups use the unqualified binding of each type and pass no parameters, so a named
	 * StepsRepository binding would not be picked up here.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder): SaveStepsUseCase = 
		SaveStepsUseCase(
			scope.get(StepsRemoteRepository::class, null, null),
			scope.get(StepsRepository::class, null, null)
		)
}
