/*
 * Builds a SettingsRemoteSource for Koin around the SyncReceiveDataApi resolved from the given
 * scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.source.SettingsRemoteSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SettingsRemoteSourceDefinition : (Scope, ParametersHolder) -> SettingsRemoteSource {
    /**
     * The parameters are unused. If no SyncReceiveDataApi can be resolved, scope.get throws.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SettingsRemoteSource =
        SettingsRemoteSource(api = scope.get<SyncReceiveDataApi>())
}
