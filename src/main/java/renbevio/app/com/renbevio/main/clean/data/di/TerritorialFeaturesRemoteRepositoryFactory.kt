/*
 * Creates the territorial features repository by resolving its remote source from the Koin scope
 * and handing it to the implementation class.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.TerritorialFeaturesRemoteSource
import renbevio.app.com.renbevio.main.clean.data.repository.TerritorialFeaturesRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.TerritorialFeaturesRemoteRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TerritorialFeaturesRemoteRepositoryFactory :
    Function2<Scope, ParametersHolder, TerritorialFeaturesRemoteRepository> {
    /**
     * The parameters are unused. scope.get throws unless a TerritorialFeaturesRemoteSource
     * definition is registered, such as the one TerritorialFeaturesRemoteSourceFactory provides.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TerritorialFeaturesRemoteRepository =
        TerritorialFeaturesRemoteRepositoryImpl(scope.get(TerritorialFeaturesRemoteSource::class))
}
