/*
 * Creates a ChannelSalesRemoteSource around the SyncReceiveDataApi taken from the Koin scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.source.ChannelSalesRemoteSource

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChannelSalesRemoteSourceDefinition : Function2<Scope, ParametersHolder, ChannelSalesRemoteSource> {
    /**
     * The scope lookup throws if no SyncReceiveDataApi definition exists, so that API must be
     * registered before this runs.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ChannelSalesRemoteSource {
        return ChannelSalesRemoteSource(scope.get<SyncReceiveDataApi>())
    }
}
