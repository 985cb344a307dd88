/*
 * Koin definition that builds a SaveEmployeesTimesheetUseCase from a remote and a local timesheet
 * repository resolved from the scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.EmployeesTimesheetRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.EmployeesTimesheetRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.employeestimesheet.SaveEmployeesTimesheetUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveEmployeesTimesheetDefinition : Function2<Scope, ParametersHolder, SaveEmployeesTimesheetUseCase> {
  /**
   * The remote repository goes first and the local one second, matching the constructor; the
   * ParametersHolder is unused.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): SaveEmployeesTimesheetUseCase = SaveEmployeesTimesheetUseCase(
		scope.get<EmployeesTimesheetRemoteRepository>(),
		scope.get<EmployeesTimesheetRepository>()
	)
}
