/*
 * Builds a LastAnswersRemoteSource for Koin around the SyncReceiveDataApi resolved from the given
 * scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.source.LastAnswersRemoteSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LastAnswersRemoteSourceDefinition : (Scope, ParametersHolder) -> LastAnswersRemoteSource {
    /**
     * The parameters are unused. Resolution fails with an exception from scope.get if no
     * SyncReceiveDataApi is available.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): LastAnswersRemoteSource =
        LastAnswersRemoteSource(api = scope.get<SyncReceiveDataApi>())
}
