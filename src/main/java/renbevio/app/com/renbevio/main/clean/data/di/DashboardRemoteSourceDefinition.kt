/*
 * Builds a DashboardRemoteSource for Koin from the SyncReceiveDataApi found in the given scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.source.DashboardRemoteSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DashboardRemoteSourceDefinition : (Scope, ParametersHolder) -> DashboardRemoteSource {
    /**
     * The parameters are ignored. If no SyncReceiveDataApi can be resolved, scope.get throws and
     * nothing is built.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DashboardRemoteSource =
        DashboardRemoteSource(api = scope.get<SyncReceiveDataApi>())
}
