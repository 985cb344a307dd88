/*
 * Creates the price headers repository by resolving its remote source from the Koin scope and
 * passing it to the implementation class.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.PriceHeadersRemoteSource
import renbevio.app.com.renbevio.main.clean.data.repository.PriceHeadersRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.PriceHeadersRemoteRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PriceHeadersRemoteRepositoryFactory :
    Function2<Scope, ParametersHolder, PriceHeadersRemoteRepository> {
    /**
     * The parameters are unused. A PriceHeadersRemoteSource definition must be registered, for
     * example through PriceHeadersRemoteSourceFactory, or resolution throws.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PriceHeadersRemoteRepository =
        PriceHeadersRemoteRepositoryImpl(scope.get(PriceHeadersRemoteSource::class))
}
