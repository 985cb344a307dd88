/*
 * Builds an IsAllowWeekendVisitsUseCase inside a Koin scope and takes its one timesheet repository
 * from that scope; the parameters holder is ignored.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.EmployeesTimesheetRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.employeestimesheet.IsAllowWeekendVisitsUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsAllowWeekendVisitsUseCaseFactory
    : Function2<Scope, ParametersHolder, IsAllowWeekendVisitsUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IsAllowWeekendVisitsUseCase {
        // Each call creates a new instance, and whether that instance is reused depends on how the
        // definition is registered.
        return IsAllowWeekendVisitsUseCase(
            repoEmployeesTimesheet = scope.get<EmployeesTimesheetRepository>()
        )
    }
}
