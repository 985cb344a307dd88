/*
 * Supplies a SaveAssignmentTypesUseCase to Koin, built from the two assignment-types repositories
 * resolved out of the scope it is handed.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.AssignmentTypesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.AssignmentTypesRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.assignmenttypes.SaveAssignmentTypesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveAssignmentTypesDefinition :
    Function2<Scope, ParametersHolder, SaveAssignmentTypesUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SaveAssignmentTypesUseCase =
        SaveAssignmentTypesUseCase(
            scope.get<AssignmentTypesRemoteRepository>(qualifier = null),
            scope.get<AssignmentTypesRepository>(qualifier = null)
        )
}
