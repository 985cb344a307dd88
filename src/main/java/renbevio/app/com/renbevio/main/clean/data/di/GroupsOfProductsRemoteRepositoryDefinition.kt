/*
 * Provides Koin with the groups-of-products repository, hiding the implementation behind the
 * domain interface and feeding it the remote source from the scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.GroupsOfProductsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.repository.GroupsOfProductsRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.GroupsOfProductsRemoteRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GroupsOfProductsRemoteRepositoryDefinition : Function2<Scope, ParametersHolder, GroupsOfProductsRemoteRepository> {

    /**
     * The repository receives only the source, not an API, so any API access stays inside the
     * source layer.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): GroupsOfProductsRemoteRepository = GroupsOfProductsRemoteRepositoryImpl(
        scope.get<GroupsOfProductsRemoteSource>()
    )

}
