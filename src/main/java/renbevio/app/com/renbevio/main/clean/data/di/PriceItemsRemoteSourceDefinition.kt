/*
 * Koin definition that creates PriceItemsRemoteSource, with get() supplying the api argument by
 * its parameter type.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.PriceItemsRemoteSource
import org.koin.core.definition.Definition

internal val PriceItemsRemoteSourceDefinition : Definition<PriceItemsRemoteSource> = {
    PriceItemsRemoteSource(
        api = get()
    )
}
