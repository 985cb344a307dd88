/*
 * Gives Koin the PersonalAssignmentsRemoteRepository interface, backed by a
 * PersonalAssignmentsRemoteRepositoryImpl that takes the PersonalAssignmentsRemoteSource resolved
 * from the scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.PersonalAssignmentsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.repository.PersonalAssignmentsRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.PersonalAssignmentsRemoteRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PersonalAssignmentsRemoteRepositoryDefinition :
    (Scope, ParametersHolder) -> PersonalAssignmentsRemoteRepository {
    /**
     * The declared return type is the interface, so callers cannot see the implementation class
     * behind it. The parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PersonalAssignmentsRemoteRepository =
        PersonalAssignmentsRemoteRepositoryImpl(dataRemoteSource = scope.get<PersonalAssignmentsRemoteSource>())
}
