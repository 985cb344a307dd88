/*
 * Builds SyncDashboardsUseCase around a SaveDashboardsUseCase obtained from the Koin scope. The
 * sync use case therefore depends on the save use case definition rather than on repositories
 * directly.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.dashboards.SaveDashboardsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.dashboards.SyncDashboardsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncDashboardsUseCaseProvider : (Scope, ParametersHolder) -> SyncDashboardsUseCase {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SyncDashboardsUseCase =
            parametersHolder
                    .run {
                        // A missing or failing SaveDashboardsUseCase definition surfaces here as a
                        // resolution error.
                        SyncDashboardsUseCase(
                                scope.get<SaveDashboardsUseCase>()
                        )
                    }

}
