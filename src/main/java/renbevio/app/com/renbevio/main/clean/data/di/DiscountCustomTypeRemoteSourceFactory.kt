/*
 * Builds the discount custom type remote source around the SyncReceiveDataApi resolved from the
 * Koin scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.source.DiscountCustomTypeRemoteSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DiscountCustomTypeRemoteSourceFactory :
    Function2<Scope, ParametersHolder, DiscountCustomTypeRemoteSource> {
    /**
     * The return type is inferred from the constructor call. The parameters are ignored, and the
     * API must already be declared in Koin.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        DiscountCustomTypeRemoteSource(scope.get(SyncReceiveDataApi::class))
}
