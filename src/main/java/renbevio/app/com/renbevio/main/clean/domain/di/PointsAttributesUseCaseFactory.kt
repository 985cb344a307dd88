/*
 * Builds PointsAttributesUseCase for Koin from the PointsAttributesRepository that the scope
 * resolves by type alone, with no qualifier.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.PointsAttributesRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.pointsattributes.PointsAttributesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PointsAttributesUseCaseFactory : Function2<Scope, ParametersHolder,
    PointsAttributesUseCase> {
  /**
   * If no unqualified PointsAttributesRepository is bound, resolution fails here instead of when
   * the use case is first called.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): PointsAttributesUseCase =
      PointsAttributesUseCase(
      scope.get(PointsAttributesRepository::class, null, null),
      )
}
