/*
 * Creates the visit-types remote source for Koin around the SyncReceiveDataApi resolved from the
 * scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.source.VisitTypesRemoteSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VisitTypesRemoteSourceDefinition :
    Function2<Scope, ParametersHolder, VisitTypesRemoteSource> {
    /**
     * Koin's get throws here if no definition for the API is registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = VisitTypesRemoteSource(
        scope.get<SyncReceiveDataApi>()
    )
}
