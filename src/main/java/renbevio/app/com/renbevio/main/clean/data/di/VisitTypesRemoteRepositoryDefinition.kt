/*
 * Acts as a Koin definition for the visit-types repository: the implementation wraps the
 * visit-types remote source from the scope and is typed as the domain interface.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.VisitTypesRemoteSource
import renbevio.app.com.renbevio.main.clean.data.repository.VisitTypesRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.VisitTypesRemoteRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VisitTypesRemoteRepositoryDefinition :
    Function2<Scope, ParametersHolder, VisitTypesRemoteRepository> {
    /**
     * Each invocation resolves the remote source from the given scope, so its own definition must
     * be present.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): VisitTypesRemoteRepository =
        VisitTypesRemoteRepositoryImpl(
            scope.get<VisitTypesRemoteSource>()
        )
}
