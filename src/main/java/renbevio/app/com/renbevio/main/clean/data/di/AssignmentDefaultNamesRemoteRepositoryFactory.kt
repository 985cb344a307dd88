/*
 * Builds the assignment default names repository by resolving its remote source from the Koin
 * scope and passing it to the implementation class.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.AssignmentDefaultNamesRemoteSource
import renbevio.app.com.renbevio.main.clean.data.repository.AssignmentDefaultNamesRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.AssignmentDefaultNamesRemoteRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AssignmentDefaultNamesRemoteRepositoryFactory :
    Function2<Scope, ParametersHolder, AssignmentDefaultNamesRemoteRepository> {
    /**
     * The parameters are ignored. scope.get throws if no AssignmentDefaultNamesRemoteSource
     * definition exists, so that source must be declared in the same Koin graph.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AssignmentDefaultNamesRemoteRepository =
        AssignmentDefaultNamesRemoteRepositoryImpl(scope.get(AssignmentDefaultNamesRemoteSource::class))
}
