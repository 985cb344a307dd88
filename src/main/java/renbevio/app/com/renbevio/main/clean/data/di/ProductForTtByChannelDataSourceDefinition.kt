/*
 * Supplies Koin with a ProductForTtByChannelDataSource wrapped around the ProductForTtByChannelDao
 * resolved from the requesting scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductForTtByChannelDao
import renbevio.app.com.renbevio.main.clean.data.local.sourse.ProductForTtByChannelDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProductForTtByChannelDataSourceDefinition : (Scope, ParametersHolder) ->
ProductForTtByChannelDataSource {
    /**
     * Each invocation builds a new data source, and scope.get fails with a Koin resolution error
     * if no ProductForTtByChannelDao is reachable from that scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        ProductForTtByChannelDataSource(scope.get<ProductForTtByChannelDao>())
}
