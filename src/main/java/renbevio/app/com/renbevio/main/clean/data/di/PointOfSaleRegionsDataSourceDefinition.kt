/*
 * Builds a PointOfSaleRegionsDataSource, resolving its single constructor argument from the Koin
 * scope by type; no definition parameters are read.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.sourse.PointOfSaleRegionsDataSource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PointOfSaleRegionsDataSourceDefinition : Function2<Scope, ParametersHolder, PointOfSaleRegionsDataSource> {
    override fun invoke(scope: Scope, params: ParametersHolder): PointOfSaleRegionsDataSource =
        PointOfSaleRegionsDataSource(scope.get())
}
