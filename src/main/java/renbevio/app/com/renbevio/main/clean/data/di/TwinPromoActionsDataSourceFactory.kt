/*
 * Koin definition producing a TwinPromoActionsDataSource around the resolved TwinPromoActionsDao.
 * A new source is created on each invoke, and parameters are ignored.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.TwinPromoActionsDao
import renbevio.app.com.renbevio.main.clean.data.local.sourse.TwinPromoActionsDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TwinPromoActionsDataSourceFactory:
    Function2<Scope, ParametersHolder, TwinPromoActionsDataSource> {
    override fun invoke(scope: Scope, params: ParametersHolder): TwinPromoActionsDataSource {
        // Null qualifier and parameters select the default DAO binding.
        return TwinPromoActionsDataSource(scope.get<TwinPromoActionsDao>(null,null))
    }
}
