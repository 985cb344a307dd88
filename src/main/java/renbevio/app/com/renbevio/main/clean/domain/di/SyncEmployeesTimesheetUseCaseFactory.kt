/*
 * Builds a SyncEmployeesTimesheetUseCase for Koin, giving it only a save-timesheet use case pulled
 * from the scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.employeestimesheet.SyncEmployeesTimesheetUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncEmployeesTimesheetUseCaseFactory : Function2<Scope, ParametersHolder, SyncEmployeesTimesheetUseCase> {
    /**
     * That nested use case is resolved through the container rather than constructed here, so how
     * it is wired depends on its own definition.
     */
    override fun invoke(
	scope: Scope,
	parameters: ParametersHolder
    ) = SyncEmployeesTimesheetUseCase(
	saveEmployeesTimesheetUseCase = scope.get(),
    )
}
