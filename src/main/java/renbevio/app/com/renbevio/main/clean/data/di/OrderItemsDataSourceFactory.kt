/*
 * Builds the order items local data source for Koin, passing it a DAO resolved from the scope that
 * runs this function.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.sourse.OrderItemsDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/*
Data/Local module
*** DataSource **
 */

internal object OrderItemsDataSourceFactory :
    Function2<Scope, ParametersHolder, OrderItemsDataSource> {
    override fun invoke(scope: Scope, params: ParametersHolder): OrderItemsDataSource {
        // The DAO is looked up by the type the constructor declares, and lookup fails if it is not
        // registered.
        return OrderItemsDataSource(dao = scope.get())
    }
}
