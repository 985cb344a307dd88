/*
 * Builds the employees timesheet remote source around the SyncReceiveDataApi resolved from the
 * Koin scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.source.EmployeesTimesheetRemoteSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EmployeesTimesheetRemoteSourceFactory :
    Function2<Scope, ParametersHolder, EmployeesTimesheetRemoteSource> {
    /**
     * The return type is inferred. The parameters are ignored, and the SyncReceiveDataApi
     * definition must exist or resolution throws.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        EmployeesTimesheetRemoteSource(scope.get(SyncReceiveDataApi::class))
}
