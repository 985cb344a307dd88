/*
 * Koin definition that creates UserHelperRemoteSource, with get() supplying the api argument by
 * its parameter type.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.UserHelperRemoteSource
import org.koin.core.definition.Definition

internal val UserHelperRemoteSourceDefinition : Definition<UserHelperRemoteSource> = {
    UserHelperRemoteSource(
        api = get(),
    )
}
