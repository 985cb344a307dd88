/*
 * Builds the point formats and regions remote source around the SyncReceiveDataApi resolved from
 * the Koin scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.source.PointFormatsAndRegionsRemoteSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PointFormatsAndRegionsRemoteSourceFactory :
    Function2<Scope, ParametersHolder, PointFormatsAndRegionsRemoteSource> {
    /**
     * The return type is inferred from the constructor. The parameters are ignored, and a missing
     * SyncReceiveDataApi definition makes scope.get throw.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        PointFormatsAndRegionsRemoteSource(scope.get(SyncReceiveDataApi::class))
}
