/*
 * Creates the remote source for sale-point quantities on top of the shared SyncReceiveDataApi that
 * is pulled from the Koin scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.source.QuantityBySalePointsRemoteSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object QuantityBySalePointsRemoteSourceDefinition :
    Function2<Scope, ParametersHolder, QuantityBySalePointsRemoteSource> {
    /**
     * The return type comes from the Function2 supertype, so callers get the concrete source class
     * rather than an interface.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = QuantityBySalePointsRemoteSource(
        scope.get<SyncReceiveDataApi>()
    )
}
