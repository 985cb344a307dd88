/*
 * Assembles SaveDashboardsUseCase from a remote dashboards repository and a local dashboards
 * repository. Both are resolved by type from the Koin scope when the definition is invoked.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.DashboardsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.DashboardsRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.dashboards.SaveDashboardsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveDashboardsUseCaseProvider : (Scope, ParametersHolder) -> SaveDashboardsUseCase {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SaveDashboardsUseCase =
            parametersHolder
                    .run {
                        // Arguments are passed by position, remote repository first and local
                        // repository second, to match the constructor order. A change to the
                        // SaveDashboardsUseCase constructor must be mirrored here.
                        SaveDashboardsUseCase(
                                scope.get<DashboardsRemoteRepository>(),
                                scope.get<DashboardsRepository>()
                        )
                    }

}
