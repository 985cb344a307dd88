/*
 * Produces the categories-of-products remote source for Koin, handing it the SyncReceiveDataApi
 * from the resolving scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.source.CategoriesOfProductsRemoteSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The Scope-then-ParametersHolder signature matches a Koin definition lambda, so this object can
 * be passed wherever one is expected.
 */
internal object CategoriesOfProductsRemoteSourceDefinition : Function2<Scope, ParametersHolder, CategoriesOfProductsRemoteSource> {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): CategoriesOfProductsRemoteSource = CategoriesOfProductsRemoteSource(
        scope.get<SyncReceiveDataApi>()
    )

}
