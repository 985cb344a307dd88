/*
 * Turns the registered OrderItemsDataSource into an OrderItemsRepository for Koin. Callers receive
 * only the domain interface, while OrderItemsRepositoryImpl stays in the data layer.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.sourse.OrderItemsDataSource
import renbevio.app.com.renbevio.main.clean.data.repository.OrderItemsRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.OrderItemsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrderItemsRepositoryFactory:
    Function2<Scope, ParametersHolder, OrderItemsRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): OrderItemsRepository {
        // Requests the default, unqualified source; any passed parameters are ignored.
        return OrderItemsRepositoryImpl(scope.get<OrderItemsDataSource>(null,null))
    }
}
