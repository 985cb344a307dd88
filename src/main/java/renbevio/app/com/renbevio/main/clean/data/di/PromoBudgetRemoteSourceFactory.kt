/*
 * Builds the promo budget remote source around the SyncReceiveDataApi resolved from the Koin
 * scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.source.PromoBudgetRemoteSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PromoBudgetRemoteSourceFactory :
    Function2<Scope, ParametersHolder, PromoBudgetRemoteSource> {
    /**
     * The return type is inferred. The parameters are ignored, and a missing SyncReceiveDataApi
     * definition makes this call throw.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        PromoBudgetRemoteSource(scope.get(SyncReceiveDataApi::class))
}
