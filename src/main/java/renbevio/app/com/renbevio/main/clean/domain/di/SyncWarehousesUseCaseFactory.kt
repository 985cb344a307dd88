/*
 * Builds SyncWarehousesUseCase for Koin from the SaveWarehousesUseCase resolved in the calling
 * scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.warehouses.SaveWarehousesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.warehouses.SyncWarehousesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncWarehousesUseCaseFactory : Function2<Scope, ParametersHolder, SyncWarehousesUseCase> {
  /**
   * Injection parameters are dropped, and a missing SaveWarehousesUseCase definition makes this
   * lookup throw.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): SyncWarehousesUseCase = SyncWarehousesUseCase(
      scope.get(SaveWarehousesUseCase::class, null, null),
      )
}
