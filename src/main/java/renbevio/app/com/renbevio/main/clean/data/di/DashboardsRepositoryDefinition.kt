/*
 * Turns the DashboardsDataSource from DashboardsDataSourceDefinition into the domain-level
 * DashboardsRepository, completing the path from DAO to data source to repository.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.sourse.DashboardsDataSource
import renbevio.app.com.renbevio.main.clean.data.repository.DashboardsRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.DashboardsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The declared result type is the DashboardsRepository interface, so consumers resolve that type
 * and never see DashboardsRepositoryImpl.
 */
internal object DashboardsRepositoryDefinition : Function2<Scope, ParametersHolder, DashboardsRepository> {
    /**
     * Resolving the data source here triggers its own definition, which in turn resolves the DAO.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DashboardsRepository =
        DashboardsRepositoryImpl(
            scope.get<DashboardsDataSource>(),
        )
}
