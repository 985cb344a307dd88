/*
 * Creates a PointOfSaleFormatsDataSource for Koin with its one constructor dependency taken from
 * the scope; params is accepted only to match the definition signature.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.sourse.PointOfSaleFormatsDataSource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PointOfSaleFormatsDataSourceDefinition : Function2<Scope, ParametersHolder, PointOfSaleFormatsDataSource> {
    override fun invoke(scope: Scope, params: ParametersHolder): PointOfSaleFormatsDataSource =
        PointOfSaleFormatsDataSource(scope.get())
}
