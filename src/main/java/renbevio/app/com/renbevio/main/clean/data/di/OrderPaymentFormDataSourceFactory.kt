/*
 * Creates the order payment form local data source as a Koin definition, with its DAO taken from
 * the resolving scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.sourse.OrderPaymentFormDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/*
Data/Local module
*** DataSource ***
 */

internal object OrderPaymentFormDataSourceFactory :
    Function2<Scope, ParametersHolder, OrderPaymentFormDataSource> {
    override fun invoke(scope: Scope, params: ParametersHolder): OrderPaymentFormDataSource {
        // The dao argument is resolved by the declared parameter type, and resolution fails when
        // no matching definition exists.
        return OrderPaymentFormDataSource(
            dao = scope.get()
        )
    }
}
