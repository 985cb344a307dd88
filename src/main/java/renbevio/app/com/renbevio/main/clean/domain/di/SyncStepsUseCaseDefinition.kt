/*
 * Builds a SyncStepsUseCase for Koin by wrapping a SaveStepsUseCase resolved from the current
 * scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.steps.SaveStepsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.steps.SyncStepsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncStepsUseCaseDefinition : Function2<Scope, ParametersHolder, SyncStepsUseCase> {
	/**
	 * Looking up SaveStepsUseCase runs its own definition in turn, which needs both step
	 * repositories to be bound.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder): SyncStepsUseCase = 
		SyncStepsUseCase(
			scope.get(SaveStepsUseCase::class, null, null)
		)
}
