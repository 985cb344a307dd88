/*
 * Creates PromoNeedSetsDataSource for Koin. Each invoke builds a new data source over the resolved
 * PromoNeedSetsDao, and the parameters holder is not consulted.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoNeedSetsDao
import renbevio.app.com.renbevio.main.clean.data.local.sourse.PromoNeedSetsDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PromoNeedSetsDataSourceFactory:
    Function2<Scope, ParametersHolder, PromoNeedSetsDataSource> {
    override fun invoke(scope: Scope, params: ParametersHolder): PromoNeedSetsDataSource {
        // Fails inside Koin if the DAO is not registered.
        return PromoNeedSetsDataSource(scope.get<PromoNeedSetsDao>(null,null))
    }
}
