/*
 * Supplies the domain TradePromoActionsRepositoryI. Here the data-layer class is
 * TradePromoActionsRepository itself, built over the TradePromoActionsDataSource that
 * TradePromoActionsDataSourceFactory defines.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.sourse.TradePromoActionsDataSource
import renbevio.app.com.renbevio.main.clean.data.repository.TradePromoActionsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.TradePromoActionsRepositoryI
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TradePromoActionsRepositoryFactory:
    Function2<Scope, ParametersHolder, TradePromoActionsRepositoryI> {
    override fun invoke(scope: Scope, params: ParametersHolder): TradePromoActionsRepositoryI {
        // Default binding is resolved, and anything passed in params is ignored.
        return TradePromoActionsRepository(scope.get<TradePromoActionsDataSource>(null,null))
    }
}
