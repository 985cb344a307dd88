/*
 * Produces a VisitsRemoteSource backed by the SyncReceiveDataApi that the Koin scope resolves.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.source.VisitsRemoteSource

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VisitsRemoteSourceDefinition : Function2<Scope, ParametersHolder, VisitsRemoteSource> {
    /**
     * Koin throws here when the scope cannot provide SyncReceiveDataApi.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): VisitsRemoteSource {
        return VisitsRemoteSource(scope.get<SyncReceiveDataApi>())
    }
}
