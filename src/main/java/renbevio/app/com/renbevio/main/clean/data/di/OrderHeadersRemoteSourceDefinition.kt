/*
 * Builds the order-headers remote source for Koin from the SyncReceiveDataApi found in the scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.source.OrderHeadersRemoteSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Acts as a Koin definition because invoke takes the scope and parameters and returns the ready
 * source.
 */
internal object OrderHeadersRemoteSourceDefinition : Function2<Scope, ParametersHolder, OrderHeadersRemoteSource> {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): OrderHeadersRemoteSource = OrderHeadersRemoteSource(
        scope.get<SyncReceiveDataApi>()
    )

}
