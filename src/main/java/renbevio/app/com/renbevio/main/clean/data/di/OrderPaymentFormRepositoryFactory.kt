/*
 * Exposes the order payment form repository to Koin as its domain interface, backed by an
 * implementation built from a scope-resolved data source.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.repository.OrderPaymentFormRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.OrderPaymentFormRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/*
*** Repository ***
 */

internal object OrderPaymentFormRepositoryFactory :
    Function2<Scope, ParametersHolder, OrderPaymentFormRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): OrderPaymentFormRepository {
        // Each invoke wraps the data source that Koin hands back for the parameter type, so that
        // source must be defined in the graph.
        return OrderPaymentFormRepositoryImpl(
            dataSource = scope.get()
        )
    }
}
