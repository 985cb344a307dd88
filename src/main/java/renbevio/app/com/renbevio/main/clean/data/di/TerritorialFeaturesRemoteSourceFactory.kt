/*
 * Builds the territorial features remote source around the SyncReceiveDataApi resolved from the
 * Koin scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.source.TerritorialFeaturesRemoteSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TerritorialFeaturesRemoteSourceFactory :
    Function2<Scope, ParametersHolder, TerritorialFeaturesRemoteSource> {
    /**
     * The return type is inferred from the constructor call. The parameters are ignored, and
     * SyncReceiveDataApi must be declared in Koin or resolution throws.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        TerritorialFeaturesRemoteSource(scope.get(SyncReceiveDataApi::class))
}
