/*
 * Creates the discount custom type repository by pulling its remote source out of the Koin scope
 * and wrapping it in the implementation class.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.DiscountCustomTypeRemoteSource
import renbevio.app.com.renbevio.main.clean.data.repository.DiscountCustomTypeRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.DiscountCustomTypeRemoteRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DiscountCustomTypeRemoteRepositoryFactory :
    Function2<Scope, ParametersHolder, DiscountCustomTypeRemoteRepository> {
    /**
     * The parameters are unused. Resolution fails with a Koin exception unless a
     * DiscountCustomTypeRemoteSource definition is registered, for example through
     * DiscountCustomTypeRemoteSourceFactory.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DiscountCustomTypeRemoteRepository =
        DiscountCustomTypeRemoteRepositoryImpl(scope.get(DiscountCustomTypeRemoteSource::class))
}
