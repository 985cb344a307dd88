/*
 * Koin definition that builds an AssignmentsFilterSharedViewModel from the scope and ignores the
 * call-time parameters.
 */
package renbevio.app.com.renbevio.main.clean.presentation.di

import renbevio.app.com.renbevio.main.activities.personal_assignments.filters.AssignmentsFilterSharedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AssignmentsFilterSharedViewModelDefinition : Function2<Scope, ParametersHolder, AssignmentsFilterSharedViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): AssignmentsFilterSharedViewModel {
        // The type for scope.get() is inferred from the constructor's one parameter.
        return AssignmentsFilterSharedViewModel(scope.get())
    }

}
