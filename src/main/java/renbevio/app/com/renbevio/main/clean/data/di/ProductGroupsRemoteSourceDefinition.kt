/*
 * Creates a ProductGroupsRemoteSource from the SyncReceiveDataApi that the Koin scope supplies,
 * matching the Koin definition signature.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.source.ProductGroupsRemoteSource

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProductGroupsRemoteSourceDefinition : Function2<Scope, ParametersHolder, ProductGroupsRemoteSource> {
    /**
     * Only the scope matters here, since the returned source is built solely from the resolved
     * API.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ProductGroupsRemoteSource {
        return ProductGroupsRemoteSource(scope.get<SyncReceiveDataApi>())
    }
}
