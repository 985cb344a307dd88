/*
 * Builds a SavePersonalAssignmentsUseCase for Koin from two dependencies looked up in the scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.pa.SavePersonalAssignmentsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SavePersonalAssignmentsUseCaseFactory :
    Function2<Scope, ParametersHolder, SavePersonalAssignmentsUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SavePersonalAssignmentsUseCase {
        // The two calls may resolve different types, since each one takes the type of the
        // constructor parameter in its position.
        return SavePersonalAssignmentsUseCase(
            scope.get(),
            scope.get()
        )
    }
}
