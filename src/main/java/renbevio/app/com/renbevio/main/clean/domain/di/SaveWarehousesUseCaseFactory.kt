/*
 * Wires SaveWarehousesUseCase to a remote and a local warehouses repository, each resolved from
 * the same Koin scope by type.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.WarehousesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.WarehousesRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.warehouses.SaveWarehousesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveWarehousesUseCaseFactory : Function2<Scope, ParametersHolder, SaveWarehousesUseCase> {
  /**
   * Remote is resolved before local and passed in that positional order; a missing remote
   * definition throws before the local repository is requested.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): SaveWarehousesUseCase = SaveWarehousesUseCase(
      scope.get(WarehousesRemoteRepository::class, null, null),
      scope.get(WarehousesRepository::class, null, null),
      )
}
