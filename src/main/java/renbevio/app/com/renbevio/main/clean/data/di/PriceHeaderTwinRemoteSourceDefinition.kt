/*
 * Creates the price-header twin remote source for Koin, wiring in the SyncReceiveDataApi resolved
 * from the scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.source.PriceHeaderTwinRemoteSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PriceHeaderTwinRemoteSourceDefinition :
    Function2<Scope, ParametersHolder, PriceHeaderTwinRemoteSource> {

    /**
     * The declared result is the concrete source class rather than an interface, so consumers
     * inject PriceHeaderTwinRemoteSource directly.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): PriceHeaderTwinRemoteSource = PriceHeaderTwinRemoteSource(
        scope.get<SyncReceiveDataApi>()
    )

}
