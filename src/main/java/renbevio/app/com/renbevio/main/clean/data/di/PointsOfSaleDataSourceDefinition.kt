/*
 * Supplies Koin with a PointsOfSaleDataSource wrapped around the PointsOfSaleDao resolved from the
 * requesting scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSaleDao
import renbevio.app.com.renbevio.main.clean.data.local.sourse.PointsOfSaleDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PointsOfSaleDataSourceDefinition : (Scope, ParametersHolder) ->
PointsOfSaleDataSource {
    /**
     * Each invocation builds a new data source, and scope.get fails with a Koin resolution error
     * if no PointsOfSaleDao is reachable.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        PointsOfSaleDataSource(scope.get<PointsOfSaleDao>())
}
