/*
 * Builds a SyncLoggerRemoteSource for Koin. Unlike the sources built on SyncReceiveDataApi, it is
 * wired to the SendDataApi from the scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.api.SendDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.source.SyncLoggerRemoteSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncLoggerRemoteSourceDefinition : (Scope, ParametersHolder) -> SyncLoggerRemoteSource {
    /**
     * The parameters are ignored, and scope.get throws if no SendDataApi can be resolved.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SyncLoggerRemoteSource =
        SyncLoggerRemoteSource(api = scope.get<SendDataApi>())
}
