/*
 * Builds the promo actions remote source around the SyncReceiveDataApi resolved from the Koin
 * scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.source.PromoActionsRemoteSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PromoActionsRemoteSourceFactory :
    Function2<Scope, ParametersHolder, PromoActionsRemoteSource> {
    /**
     * The return type is inferred from the constructor. The parameters are unused, and the API
     * definition must already be registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        PromoActionsRemoteSource(scope.get(SyncReceiveDataApi::class))
}
