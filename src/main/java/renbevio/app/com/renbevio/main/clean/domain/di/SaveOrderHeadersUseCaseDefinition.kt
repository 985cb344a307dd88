/*
 * Assembles a SaveOrderHeadersUseCase for Koin from four repositories taken from the scope: one
 * remote order-header source plus the header, item and promo stores. It is resolved again by
 * SyncOrderHeadersUseCaseDefinition, so a failure here also breaks that definition.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.DocOrderPromoRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.OrderHeaderRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.OrderHeadersRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.OrderItemsRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.orderheader.SaveOrderHeadersUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveOrderHeadersUseCaseDefinition : Function2<Scope, ParametersHolder, SaveOrderHeadersUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): SaveOrderHeadersUseCase {
        // Arguments are positional, so this order has to match the constructor's parameter order.
        return SaveOrderHeadersUseCase(
            scope.get<OrderHeadersRemoteRepository>(),
            scope.get<OrderHeaderRepository>(),
            scope.get<OrderItemsRepository>(),
            scope.get<DocOrderPromoRepository>()
        )
    }
}
