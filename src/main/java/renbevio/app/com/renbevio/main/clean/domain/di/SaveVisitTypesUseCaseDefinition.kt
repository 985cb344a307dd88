/*
 * Builds a SaveVisitTypesUseCase for Koin by resolving a VisitTypesRemoteRepository and a
 * VisitTypesRepository from the current scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.VisitTypesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.VisitTypesRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.visitTypes.SaveVisitTypesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveVisitTypesUseCaseDefinition : Function2<Scope, ParametersHolder, SaveVisitTypesUseCase> {
	/**
	 * The two repositories are requested by class only, with no qualifier and no parameters. A
	 * missing binding for either one surfaces as a Koin resolution exception when this use case is
	 * injected.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder): SaveVisitTypesUseCase = 
		SaveVisitTypesUseCase(
			scope.get(VisitTypesRemoteRepository::class, null, null),
			scope.get(VisitTypesRepository::class, null, null)
		)
}
