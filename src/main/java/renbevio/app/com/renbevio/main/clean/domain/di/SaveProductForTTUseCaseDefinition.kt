/*
 * Builds a SaveProductForTTUseCase for Koin by resolving two repositories from the current scope:
 * ProductForTtByChannelRemoteRepository and then ProductForTtByChannelRepository.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.ProductForTtByChannelRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductForTtByChannelRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.productsFortt.SaveProductForTTUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveProductForTTUseCaseDefinition : Function2<Scope, ParametersHolder, SaveProductForTTUseCase> {
	/**
	 * Each lookup asks for the default binding, with no qualifier and no parameters. The values
	 * passed in through parameters are never read. If either repository has no binding, Koin
	 * throws while resolving, and no use case is created.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder): SaveProductForTTUseCase = 
		SaveProductForTTUseCase(
			scope.get(ProductForTtByChannelRemoteRepository::class, null, null),
			scope.get(ProductForTtByChannelRepository::class, null, null)
		)
}
