/*
 * Supplies Koin with a StepsDataSource wrapped around the StepsDao resolved from the requesting
 * scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.StepsDao
import renbevio.app.com.renbevio.main.clean.data.local.sourse.StepsDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StepsDataSourceDefinition : (Scope, ParametersHolder) ->
StepsDataSource {
    /**
     * Each invocation builds a new data source, and scope.get fails with a Koin resolution error
     * if no StepsDao is reachable.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        StepsDataSource(scope.get<StepsDao>())
}
