/*
 * Supplies Koin with the doc-types repository, typed as the domain interface and backed by the
 * remote source that Koin resolves first.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.DocTypesRemoteSource
import renbevio.app.com.renbevio.main.clean.data.repository.DocTypesRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.DocTypesRemoteRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DocTypesRemoteRepositoryDefinition : Function2<Scope, ParametersHolder, DocTypesRemoteRepository> {

    /**
     * A DocTypesRemoteSource definition must be registered in the scope by the time this runs, or
     * the lookup fails.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): DocTypesRemoteRepository = DocTypesRemoteRepositoryImpl(
        scope.get<DocTypesRemoteSource>()
    )

}
