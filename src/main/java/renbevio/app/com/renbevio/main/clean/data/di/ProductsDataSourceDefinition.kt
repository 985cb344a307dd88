/*
 * Constructs a ProductsDataSource from the ProductsDao that the invoking Koin scope resolves.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductsDao
import renbevio.app.com.renbevio.main.clean.data.local.sourse.ProductsDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Its signature fits a Koin definition, taking a Scope and parameters and yielding the instance.
 */
internal object ProductsDataSourceDefinition : Function2<Scope, ParametersHolder, ProductsDataSource> {
    /**
     * The scope lookup throws when ProductsDao has no registered definition.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProductsDataSource =
        ProductsDataSource(
            scope.get<ProductsDao>(),
        )
}
