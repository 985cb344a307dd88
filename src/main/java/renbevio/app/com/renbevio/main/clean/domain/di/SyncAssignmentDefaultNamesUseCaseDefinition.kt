/*
 * Builds a SyncAssignmentDefaultNamesUseCase for Koin, handing it the
 * SaveAssignmentDefaultNamesUseCase resolved from the calling scope rather than any repository
 * directly.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.assignmentdefaultnames.SaveAssignmentDefaultNamesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.assignmentdefaultnames.SyncAssignmentDefaultNamesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncAssignmentDefaultNamesUseCaseDefinition: (Scope, ParametersHolder) -> SyncAssignmentDefaultNamesUseCase {
    /**
     * Each call asks the scope for the Save use case again, so whether one instance is shared
     * depends on how that type is declared.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SyncAssignmentDefaultNamesUseCase(
            scope.get<SaveAssignmentDefaultNamesUseCase>()
    )
}
