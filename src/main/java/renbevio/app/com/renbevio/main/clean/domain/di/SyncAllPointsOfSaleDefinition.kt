/*
 * Koin definition that builds SyncAllPointsOfSaleUseCase around a PointsOfSaleRemoteUseCase
 * resolved from the scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.pointsofsale.PointsOfSaleRemoteUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.pointsofsale.SyncAllPointsOfSaleUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncAllPointsOfSaleDefinition : Function2<Scope, ParametersHolder, SyncAllPointsOfSaleUseCase> {
  /**
   * The dependency is another use case rather than a repository, so that use case needs its own
   * registered definition.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): SyncAllPointsOfSaleUseCase = SyncAllPointsOfSaleUseCase(
		scope.get<PointsOfSaleRemoteUseCase>()
	)
}
