/*
 * Builds a SendWarehouseRemainsUseCase from WarehouseRemainsRemoteRepository,
 * DocWarehouseRemainsDao and DocWarehouseRemainsItemDao, all resolved from the Koin scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.DocWarehouseRemainsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocWarehouseRemainsItemDao
import renbevio.app.com.renbevio.main.clean.domain.repository.WarehouseRemainsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.warehouses.SendWarehouseRemainsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SendWarehouseRemainsUseCaseFactory : (Scope, ParametersHolder) -> SendWarehouseRemainsUseCase {
    /**
     * Each argument is looked up by type alone with no qualifier, so whichever unqualified
     * definition the scope holds for each of the three types is the one used.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SendWarehouseRemainsUseCase(
        scope.get<WarehouseRemainsRemoteRepository>(),
        scope.get<DocWarehouseRemainsDao>(),
        scope.get<DocWarehouseRemainsItemDao>()
    )
}
