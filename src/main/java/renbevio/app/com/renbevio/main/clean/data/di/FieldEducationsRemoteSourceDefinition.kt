/*
 * Koin definition that creates FieldEducationsRemoteSource, with get() resolving the api argument
 * from its parameter type.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.FieldEducationsRemoteSource
import org.koin.core.definition.Definition

internal val FieldEducationsRemoteSourceDefinition: Definition<FieldEducationsRemoteSource> = {
    FieldEducationsRemoteSource(
        api = get(),
    )
}
