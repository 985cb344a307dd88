/*
 * Supplies a SyncAssignmentTypesUseCase to Koin, wiring in the SaveAssignmentTypesUseCase resolved
 * from the same scope, a type SaveAssignmentTypesDefinition produces.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.assignmenttypes.SaveAssignmentTypesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.assignmenttypes.SyncAssignmentTypesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncAssignmentTypesDefinition :
    Function2<Scope, ParametersHolder, SyncAssignmentTypesUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SyncAssignmentTypesUseCase =
        SyncAssignmentTypesUseCase(
            scope.get<SaveAssignmentTypesUseCase>(qualifier = null)
        )
}
