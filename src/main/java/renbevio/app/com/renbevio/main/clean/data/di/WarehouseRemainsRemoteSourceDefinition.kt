/*
 * Koin definition that creates WarehouseRemainsRemoteSource. api and apiSend come from two
 * separate get() calls, each resolved by its own parameter type.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.WarehouseRemainsRemoteSource
import org.koin.core.definition.Definition

internal val WarehouseRemainsRemoteSourceDefinition : Definition<WarehouseRemainsRemoteSource> = {
    WarehouseRemainsRemoteSource(
        api = get(),
        apiSend = get(),
    )
}
