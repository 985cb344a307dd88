/*
 * Creates a GetStatsAndUpdateDocsUseCase for Koin from three repositories resolved out of the
 * calling scope: order headers, return documents and remote order statuses.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.OrderHeaderRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.OrdersStatusesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ReturnDocumentsRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.orderheaderStatus.GetStatsAndUpdateDocsUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetStatsAndUpdateDocsUseCaseFactory : (Scope, ParametersHolder) -> GetStatsAndUpdateDocsUseCase {
    /**
     * Arguments are positional, so their order must match the use case's constructor. Any
     * scope.get that finds no definition throws and aborts the whole construction.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = GetStatsAndUpdateDocsUseCase(
        scope.get<OrderHeaderRepository>(),
        scope.get<ReturnDocumentsRepository>(),
        scope.get<OrdersStatusesRemoteRepository>()
    )
}
