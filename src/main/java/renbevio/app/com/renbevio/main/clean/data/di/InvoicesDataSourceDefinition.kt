/*
 * Supplies Koin with an InvoicesDataSource wrapped around the InvoicesDao resolved from the
 * requesting scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.InvoicesDao
import renbevio.app.com.renbevio.main.clean.data.local.sourse.InvoicesDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InvoicesDataSourceDefinition : (Scope, ParametersHolder) ->
InvoicesDataSource {
    /**
     * Each invocation builds a new data source, and scope.get fails with a Koin resolution error
     * if no InvoicesDao is reachable.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        InvoicesDataSource(scope.get<InvoicesDao>())
}
