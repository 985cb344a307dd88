/*
 * Gives Koin the order-headers repository as its domain interface, built around an
 * OrderHeadersRemoteSource pulled from the scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.OrderHeadersRemoteSource
import renbevio.app.com.renbevio.main.clean.data.repository.OrderHeadersRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.OrderHeadersRemoteRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrderHeadersRemoteRepositoryDefinition : Function2<Scope, ParametersHolder, OrderHeadersRemoteRepository> {

    /**
     * Resolution chains: asking for this repository makes Koin supply the source, which in turn
     * needs a SyncReceiveDataApi.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): OrderHeadersRemoteRepository = OrderHeadersRemoteRepositoryImpl(
        scope.get<OrderHeadersRemoteSource>()
    )

}
