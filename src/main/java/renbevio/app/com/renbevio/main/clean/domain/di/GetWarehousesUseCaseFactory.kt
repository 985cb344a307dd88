/*
 * Supplies GetWarehousesUseCase to Koin over the unqualified WarehousesRepository that the calling
 * scope resolves.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.WarehousesRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.warehouses.GetWarehousesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetWarehousesUseCaseFactory : Function2<Scope, ParametersHolder, GetWarehousesUseCase> {
  /**
   * Each invoke constructs a new GetWarehousesUseCase, and any injection parameters are ignored.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): GetWarehousesUseCase = GetWarehousesUseCase(
      scope.get(WarehousesRepository::class, null, null),
      )
}
