/*
 * Supplies Koin with a SubBrandsDataSource wrapped around the SubBrandsDao resolved from the
 * requesting scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.SubBrandsDao
import renbevio.app.com.renbevio.main.clean.data.local.sourse.SubBrandsDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SubBrandsDataSourceDefinition : (Scope, ParametersHolder) ->
SubBrandsDataSource {
    /**
     * Each invocation builds a new data source, and scope.get fails with a Koin resolution error
     * if no SubBrandsDao is reachable.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        SubBrandsDataSource(scope.get<SubBrandsDao>())
}
