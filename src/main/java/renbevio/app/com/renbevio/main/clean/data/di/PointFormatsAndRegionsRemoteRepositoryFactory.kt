/*
 * Creates the point formats and regions repository by resolving its remote source from the Koin
 * scope and wrapping it in the implementation class.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.PointFormatsAndRegionsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.repository.PointFormatsAndRegionsRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.PointFormatsAndRegionsRemoteRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PointFormatsAndRegionsRemoteRepositoryFactory :
    Function2<Scope, ParametersHolder, PointFormatsAndRegionsRemoteRepository> {
    /**
     * The parameters are unused. The call needs a registered PointFormatsAndRegionsRemoteSource
     * definition, such as the one PointFormatsAndRegionsRemoteSourceFactory provides, or Koin
     * throws.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PointFormatsAndRegionsRemoteRepository =
        PointFormatsAndRegionsRemoteRepositoryImpl(scope.get(PointFormatsAndRegionsRemoteSource::class))
}
