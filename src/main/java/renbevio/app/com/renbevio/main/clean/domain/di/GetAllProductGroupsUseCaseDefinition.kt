/*
 * Builds a GetAllProductGroupsUseCase for Koin by looking up the ProductGroupsRepository in the
 * scope being resolved and passing it to the constructor.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.ProductGroupsRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.productgroups.GetAllProductGroupsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Because it implements Function2<Scope, ParametersHolder, T>, this object has the shape of a Koin
 * definition lambda, so it can be registered wherever a definition block is expected.
 */
internal object GetAllProductGroupsUseCaseDefinition : Function2<Scope, ParametersHolder, GetAllProductGroupsUseCase> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): GetAllProductGroupsUseCase = 
		GetAllProductGroupsUseCase(
			scope.get(ProductGroupsRepository::class, null, null)
		)
}
