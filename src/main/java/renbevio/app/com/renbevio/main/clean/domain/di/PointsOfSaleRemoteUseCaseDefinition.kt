/*
 * Koin definition that assembles PointsOfSaleRemoteUseCase from five collaborators resolved out of
 * the calling scope: three repositories and two DAOs. The object is a Function2 of Scope and
 * ParametersHolder, which is the same shape as Koin's Scope.(ParametersHolder) -> T definition, so
 * it can be registered directly.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.PointAttributesForUserDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSaleFacetDao
import renbevio.app.com.renbevio.main.clean.domain.repository.PointsOfSalePhotoRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PointsOfSaleRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PointsOfSaleRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.pointsofsale.PointsOfSaleRemoteUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PointsOfSaleRemoteUseCaseDefinition :
    Function2<Scope, ParametersHolder, PointsOfSaleRemoteUseCase> {
  /**
   * Each scope.get resolves by type. If any of the five types has no definition reachable from
   * this scope, resolution fails and no use case is built. The parameters holder is not used.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder):
      PointsOfSaleRemoteUseCase = PointsOfSaleRemoteUseCase(pointsOfSaleRemoteRepository = scope.get<PointsOfSaleRemoteRepository>(),
      pointsOfSaleRepository = scope.get<PointsOfSaleRepository>(), pointsOfSaleFacetDao = scope.get<PointsOfSaleFacetDao>(),
      pointsOfSalePhotoRepository = scope.get<PointsOfSalePhotoRepository>(),
      pointAttributesForUserDao = scope.get<PointAttributesForUserDao>())
}
