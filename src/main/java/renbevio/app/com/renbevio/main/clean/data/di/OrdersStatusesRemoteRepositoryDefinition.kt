/*
 * Provides OrdersStatusesRemoteRepositoryImpl under the domain interface. get() resolves the
 * orderStatusesRemoteSource argument from its declared type, which must be registered in Koin.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.repository.OrdersStatusesRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.OrdersStatusesRemoteRepository
import org.koin.core.definition.Definition

internal val OrdersStatusesRemoteRepositoryDefinition : Definition<OrdersStatusesRemoteRepository> = {
    OrdersStatusesRemoteRepositoryImpl(
        orderStatusesRemoteSource = get(),
    )
}
