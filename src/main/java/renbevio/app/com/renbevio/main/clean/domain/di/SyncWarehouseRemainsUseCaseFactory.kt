/*
 * Builds a SyncWarehouseRemainsUseCase from the remote and local warehouse-remains repositories,
 * each resolved from the Koin scope by its type.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.WarehouseRemainsLocalRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.WarehouseRemainsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.warehouseremains.SyncWarehouseRemainsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncWarehouseRemainsUseCaseFactory : (Scope, ParametersHolder) -> SyncWarehouseRemainsUseCase {
    /**
     * Order is remote then local; since the two types differ, a mismatch with the constructor's
     * parameter order fails to compile instead of failing at runtime.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SyncWarehouseRemainsUseCase(
        scope.get<WarehouseRemainsRemoteRepository>(),
        scope.get<WarehouseRemainsLocalRepository>()
    )
}
