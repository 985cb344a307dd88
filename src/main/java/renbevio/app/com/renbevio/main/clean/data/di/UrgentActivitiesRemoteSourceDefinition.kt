/*
 * Builds the urgent-activities remote source for Koin, the one source here that needs both the
 * receive API and the send API.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.api.SendDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.source.UrgentActivitiesRemoteSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UrgentActivitiesRemoteSourceDefinition : Function2<Scope, ParametersHolder, UrgentActivitiesRemoteSource> {

    /**
     * Both APIs are fetched separately from the same scope and passed by position,
     * SyncReceiveDataApi first, matching the constructor's order.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): UrgentActivitiesRemoteSource = UrgentActivitiesRemoteSource(
        scope.get<SyncReceiveDataApi>(),
        scope.get<SendDataApi>()
    )

}
