/*
 * Creates the employees timesheet repository by resolving its remote source from the Koin scope
 * and handing it to the implementation class.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.EmployeesTimesheetRemoteSource
import renbevio.app.com.renbevio.main.clean.data.repository.EmployeesTimesheetRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.EmployeesTimesheetRemoteRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EmployeesTimesheetRemoteRepositoryFactory :
    Function2<Scope, ParametersHolder, EmployeesTimesheetRemoteRepository> {
    /**
     * The parameters are unused. scope.get throws if no EmployeesTimesheetRemoteSource definition
     * is registered, such as the one EmployeesTimesheetRemoteSourceFactory supplies.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): EmployeesTimesheetRemoteRepository =
        EmployeesTimesheetRemoteRepositoryImpl(scope.get(EmployeesTimesheetRemoteSource::class))
}
