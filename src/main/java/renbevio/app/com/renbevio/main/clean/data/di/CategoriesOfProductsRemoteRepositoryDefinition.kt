/*
 * Builds the categories-of-products repository for Koin, exposing it as the domain interface while
 * wrapping the remote source resolved from the same scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.CategoriesOfProductsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.repository.CategoriesOfProductsRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.CategoriesOfProductsRemoteRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CategoriesOfProductsRemoteRepositoryDefinition : Function2<Scope, ParametersHolder, CategoriesOfProductsRemoteRepository> {

    /**
     * Each call constructs a new implementation, and resolution throws if no
     * CategoriesOfProductsRemoteSource definition can be reached from the scope.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): CategoriesOfProductsRemoteRepository = CategoriesOfProductsRemoteRepositoryImpl(
        scope.get<CategoriesOfProductsRemoteSource>()
    )

}
