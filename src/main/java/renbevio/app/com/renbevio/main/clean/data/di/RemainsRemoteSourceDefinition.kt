/*
 * Constructs a RemainsRemoteSource on top of the SyncReceiveDataApi resolved from the Koin scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.source.RemainsRemoteSource

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RemainsRemoteSourceDefinition : Function2<Scope, ParametersHolder, RemainsRemoteSource> {
    /**
     * Throws through Koin when SyncReceiveDataApi is unavailable in the given scope, and the
     * params argument is not used.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): RemainsRemoteSource {
        return RemainsRemoteSource(scope.get<SyncReceiveDataApi>())
    }
}
