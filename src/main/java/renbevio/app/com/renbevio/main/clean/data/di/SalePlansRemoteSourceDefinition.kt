/*
 * Builds a SalePlansRemoteSource for Koin from the SyncReceiveDataApi in the given scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.source.SalePlansRemoteSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SalePlansRemoteSourceDefinition : (Scope, ParametersHolder) -> SalePlansRemoteSource {
    /**
     * The API is passed by position, so it must stay the first constructor parameter of
     * SalePlansRemoteSource.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SalePlansRemoteSource =
        SalePlansRemoteSource(scope.get<SyncReceiveDataApi>())
}
