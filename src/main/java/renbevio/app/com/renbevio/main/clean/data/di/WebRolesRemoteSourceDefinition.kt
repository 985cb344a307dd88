/*
 * Creates a WebRolesRemoteSource from the SyncReceiveDataApi found in the Koin scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.source.WebRolesRemoteSource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The function-type supertype is the same Function2 shape that the other definitions declare
 * explicitly, so it plugs in the same way.
 */
internal object WebRolesRemoteSourceDefinition: (Scope, ParametersHolder) -> WebRolesRemoteSource {
    override fun invoke(scope: Scope, params: ParametersHolder): WebRolesRemoteSource {
        return WebRolesRemoteSource(scope.get<SyncReceiveDataApi>())
    }
}
