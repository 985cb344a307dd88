/*
 * Builds a SyncProductForTTUseCase for Koin. It takes a SaveProductForTTUseCase, which is itself
 * resolved through Koin from its own definition, and a PointsOfSaleRepository from the same scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.PointsOfSaleRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.productsFortt.SaveProductForTTUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.productsFortt.SyncProductForTTUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncProductForTTUseCaseDefinition : Function2<Scope, ParametersHolder, SyncProductForTTUseCase> {
	/**
	 * This use case is resolved from the container rather than constructed here. Because of that,
	 * a SaveProductForTTUseCase definition must be registered, along with the two repositories it
	 * needs, or this lookup fails.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder): SyncProductForTTUseCase = 
		SyncProductForTTUseCase(
			scope.get(SaveProductForTTUseCase::class, null, null),
			scope.get(PointsOfSaleRepository::class, null, null)
		)
}
