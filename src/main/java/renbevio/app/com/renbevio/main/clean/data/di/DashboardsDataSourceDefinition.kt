/*
 * Builds a DashboardsDataSource by fetching its DashboardsDao from whichever Koin scope invokes
 * this definition.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.DashboardsDao
import renbevio.app.com.renbevio.main.clean.data.local.sourse.DashboardsDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Takes a Scope and a ParametersHolder and returns an instance, which is the shape Koin expects of
 * a definition, so this object can be passed wherever a factory lambda would be.
 */
internal object DashboardsDataSourceDefinition : Function2<Scope, ParametersHolder, DashboardsDataSource> {
    /**
     * The call to scope.get fails if no DashboardsDao binding is loaded, so the DAO must be
     * registered before this runs.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DashboardsDataSource =
        DashboardsDataSource(
            scope.get<DashboardsDao>(),
        )
}
