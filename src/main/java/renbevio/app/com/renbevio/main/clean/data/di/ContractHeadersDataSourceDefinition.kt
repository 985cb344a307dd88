/*
 * Supplies Koin with a ContractHeadersDataSource wrapped around the ContractHeadersDao resolved
 * from the requesting scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.ContractHeadersDao
import renbevio.app.com.renbevio.main.clean.data.local.sourse.ContractHeadersDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ContractHeadersDataSourceDefinition : (Scope, ParametersHolder) ->
ContractHeadersDataSource {
    /**
     * Each invocation builds a new data source, and scope.get fails with a Koin resolution error
     * if no ContractHeadersDao is reachable from that scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        ContractHeadersDataSource(scope.get<ContractHeadersDao>())
}
