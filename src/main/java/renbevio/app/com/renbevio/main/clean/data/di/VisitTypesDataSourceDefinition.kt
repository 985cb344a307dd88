/*
 * Supplies Koin with a VisitTypesDataSource wrapped around the VisitTypesDao resolved from the
 * requesting scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.VisitTypesDao
import renbevio.app.com.renbevio.main.clean.data.local.sourse.VisitTypesDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VisitTypesDataSourceDefinition : (Scope, ParametersHolder) ->
VisitTypesDataSource {
    /**
     * Each invocation builds a new data source, and scope.get fails with a Koin resolution error
     * if no VisitTypesDao is reachable.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        VisitTypesDataSource(scope.get<VisitTypesDao>())
}
