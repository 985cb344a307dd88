/*
 * Provides WarehouseRemainsRemoteRepositoryImpl under its domain interface. get() resolves
 * warehouseRemainsRemoteSource, so a WarehouseRemainsRemoteSource must be registered in the same
 * container.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.repository.WarehouseRemainsRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.WarehouseRemainsRemoteRepository
import org.koin.core.definition.Definition

internal val WarehouseRemainsRemoteRepositoryDefinition : Definition<WarehouseRemainsRemoteRepository> = {
    WarehouseRemainsRemoteRepositoryImpl(
        warehouseRemainsRemoteSource = get(),
    )
}
