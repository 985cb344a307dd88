/*
 * Builds SavePointsAttributesUseCase from a remote repository, a local repository and
 * AttributesForMKDao, all resolved by type from one Koin scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.AttributesForMKDao
import renbevio.app.com.renbevio.main.clean.domain.repository.PointsAttributesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PointsAttributesRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.pointsattributes.SavePointsAttributesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SavePointsAttributesUseCaseFactory : Function2<Scope, ParametersHolder,
    SavePointsAttributesUseCase> {
  /**
   * The DAO comes straight from the data layer instead of through a repository, so it needs its
   * own unqualified Koin definition; the three lookups run left to right, and the first missing
   * one throws.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): SavePointsAttributesUseCase =
      SavePointsAttributesUseCase(
      scope.get(PointsAttributesRemoteRepository::class, null, null),
      scope.get(PointsAttributesRepository::class, null, null),
      scope.get(AttributesForMKDao::class, null, null),
      )
}
