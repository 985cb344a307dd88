/*
 * Koin definition that creates SalerRoutesRemoteSource, whose api argument get() resolves from the
 * container by type.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.SalerRoutesRemoteSource
import org.koin.core.definition.Definition

internal val SalerRoutesRemoteSourceDefinition : Definition<SalerRoutesRemoteSource> = {
    SalerRoutesRemoteSource(
        api = get(),
    )
}
