/*
 * Builds a DashboardsVM for Koin by resolving a DashboardsDao from the scope and passing it to the
 * constructor, so each invoke call yields a new instance.
 */
package renbevio.app.com.renbevio.main.clean.presentation.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.DashboardsDao
import renbevio.app.com.renbevio.main.clean.presentation.activity.dashboards.DashboardsVM
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DashboardsVMDefinition : Lambda<DashboardsVM>(2), Function2<Scope, ParametersHolder, DashboardsVM> {
    override fun invoke(scope: Scope, args: ParametersHolder): DashboardsVM {
        // Koin throws here if no unqualified DashboardsDao is registered.
        val dashboardsDao = scope.get<DashboardsDao>(DashboardsDao::class, null, null)
        return DashboardsVM(dashboardsDao)
    }
}
