/*
 * Supplies Koin with a ContractPricesDataSource wrapped around the ContractPricesDao resolved from
 * the requesting scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.ContractPricesDao
import renbevio.app.com.renbevio.main.clean.data.local.sourse.ContractPricesDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ContractPricesDataSourceDefinition : (Scope, ParametersHolder) ->
ContractPricesDataSource {
    /**
     * Each invocation builds a new data source, and scope.get fails with a Koin resolution error
     * if no ContractPricesDao is reachable from that scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        ContractPricesDataSource(scope.get<ContractPricesDao>())
}
