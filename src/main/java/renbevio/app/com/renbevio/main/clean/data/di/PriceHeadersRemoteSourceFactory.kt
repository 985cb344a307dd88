/*
 * Builds the price headers remote source around the SyncReceiveDataApi resolved from the Koin
 * scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.source.PriceHeadersRemoteSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PriceHeadersRemoteSourceFactory :
    Function2<Scope, ParametersHolder, PriceHeadersRemoteSource> {
    /**
     * The return type is inferred. The parameters are ignored, and scope.get throws if
     * SyncReceiveDataApi is not declared.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        PriceHeadersRemoteSource(scope.get(SyncReceiveDataApi::class))
}
