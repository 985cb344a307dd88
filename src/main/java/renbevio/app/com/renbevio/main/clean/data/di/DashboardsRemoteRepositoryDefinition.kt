/*
 * Gives Koin the DashboardsRemoteRepository interface, backed by a DashboardsRemoteRepositoryImpl
 * that wraps the DashboardRemoteSource resolved from the scope, so callers depend only on the
 * domain type.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.DashboardRemoteSource
import renbevio.app.com.renbevio.main.clean.data.repository.DashboardsRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.DashboardsRemoteRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DashboardsRemoteRepositoryDefinition : (Scope, ParametersHolder) -> DashboardsRemoteRepository {
    /**
     * Each call constructs a new DashboardsRemoteRepositoryImpl, and the parameters passed in are
     * never read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DashboardsRemoteRepository =
        DashboardsRemoteRepositoryImpl(dataRemoteSource = scope.get<DashboardRemoteSource>())
}
