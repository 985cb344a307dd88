/*
 * Koin definition that creates ProductsRemoteSource, with get() resolving syncReceiveDataApi from
 * its parameter type.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.ProductsRemoteSource
import org.koin.core.definition.Definition

internal val ProductsRemoteSourceDefinition : Definition<ProductsRemoteSource> = {
    ProductsRemoteSource(
        syncReceiveDataApi = get(),
    )
}
