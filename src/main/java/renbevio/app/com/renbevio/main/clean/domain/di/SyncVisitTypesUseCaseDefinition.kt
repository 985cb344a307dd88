/*
 * Builds a SyncVisitTypesUseCase for Koin, injecting a SaveVisitTypesUseCase resolved from the
 * current scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.visitTypes.SaveVisitTypesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.visitTypes.SyncVisitTypesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncVisitTypesUseCaseDefinition : Function2<Scope, ParametersHolder, SyncVisitTypesUseCase> {
	/**
	 * The save use case is resolved through its own definition, so both visit-type repositories
	 * must be registered for this lookup to succeed.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder): SyncVisitTypesUseCase = 
		SyncVisitTypesUseCase(
			scope.get(SaveVisitTypesUseCase::class, null, null)
		)
}
