/*
 * Acts as a Koin definition for the sub-categories repository, wrapping the matching remote source
 * from the scope in the implementation while exposing only the domain interface.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.SubCategoriesRemoteSource
import renbevio.app.com.renbevio.main.clean.data.repository.SubCategoriesRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.SubCategoriesRemoteRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SubCategoriesRemoteRepositoryDefinition :
    Function2<Scope, ParametersHolder, SubCategoriesRemoteRepository> {
    /**
     * The remote source must be resolvable in the same scope, which its own definition provides.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SubCategoriesRemoteRepository =
        SubCategoriesRemoteRepositoryImpl(
            scope.get<SubCategoriesRemoteSource>()
        )
}
