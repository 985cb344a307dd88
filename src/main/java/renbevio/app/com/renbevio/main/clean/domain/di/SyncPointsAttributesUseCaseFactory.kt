/*
 * Supplies SyncPointsAttributesUseCase to Koin, backed by the SavePointsAttributesUseCase resolved
 * from the same scope without a qualifier.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.pointsattributes.SavePointsAttributesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.pointsattributes.SyncPointsAttributesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncPointsAttributesUseCaseFactory : Function2<Scope, ParametersHolder,
    SyncPointsAttributesUseCase> {
  /**
   * A failure anywhere in building SavePointsAttributesUseCase, including its DAO, surfaces here
   * as a failure to create this use case.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): SyncPointsAttributesUseCase =
      SyncPointsAttributesUseCase(
      scope.get(SavePointsAttributesUseCase::class, null, null),
      )
}
