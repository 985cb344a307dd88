/*
 * Koin definition that puts TradePromoActionsDataSource over the registered TradePromoActionDao.
 * The object's Function2 signature matches what Koin expects for a definition lambda.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.TradePromoActionDao
import renbevio.app.com.renbevio.main.clean.data.local.sourse.TradePromoActionsDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TradePromoActionsDataSourceFactory:
    Function2<Scope, ParametersHolder, TradePromoActionsDataSource> {
    override fun invoke(scope: Scope, params: ParametersHolder): TradePromoActionsDataSource {
        // The nulls request the unqualified DAO without parameters.
        return TradePromoActionsDataSource(scope.get<TradePromoActionDao>(null,null))
    }
}
