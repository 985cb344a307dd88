/*
 * Gives Koin a way to build a SaveAssignmentDefaultNamesUseCase, handing it a remote and a local
 * assignment-default-names repository from the current scope; nothing in the parameters holder is
 * read.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.AssignmentDefaultNamesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.AssignmentDefaultNamesRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.assignmentdefaultnames.SaveAssignmentDefaultNamesUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveAssignmentDefaultNamesUseCaseFactory
    : Function2<Scope, ParametersHolder, SaveAssignmentDefaultNamesUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SaveAssignmentDefaultNamesUseCase {
        // The explicit type arguments keep the remote and local lookups distinct, even if the
        // constructor parameters were widened to a shared supertype.
        return SaveAssignmentDefaultNamesUseCase(
            repoRemoteAssignmentDefaultNames = scope.get<AssignmentDefaultNamesRemoteRepository>(),
            repoLocalAssignmentDefaultNames = scope.get<AssignmentDefaultNamesRepository>()
        )
    }
}
