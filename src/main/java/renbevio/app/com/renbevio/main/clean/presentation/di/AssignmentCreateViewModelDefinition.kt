/*
 * Builds an AssignmentCreateViewModel for Koin from three repositories taken from the scope, and
 * each call returns a new instance.
 */
package renbevio.app.com.renbevio.main.clean.presentation.di

import renbevio.app.com.renbevio.main.clean.domain.repository.AssignmentDefaultNamesRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.AssignmentPostponeCommentsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PersonalAssignmentsRepository
import renbevio.app.com.renbevio.main.clean.presentation.activity.assignments.AssignmentCreateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AssignmentCreateViewModelDefinition : Function2<Scope, ParametersHolder, AssignmentCreateViewModel> {
    /**
     * The repositories are resolved eagerly in constructor argument order, so the first missing
     * definition makes Koin throw before the view model exists. The parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = AssignmentCreateViewModel(
        scope.get<AssignmentDefaultNamesRepository>(),
        scope.get<AssignmentPostponeCommentsRepository>(),
        scope.get<PersonalAssignmentsRepository>(),
    )
}
