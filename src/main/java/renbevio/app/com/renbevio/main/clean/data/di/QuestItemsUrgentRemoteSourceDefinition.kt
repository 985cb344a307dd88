/*
 * Builds the urgent quest-items remote source for Koin around the SyncReceiveDataApi taken from
 * the scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.source.QuestItemsUrgentRemoteSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object QuestItemsUrgentRemoteSourceDefinition : Function2<Scope, ParametersHolder, QuestItemsUrgentRemoteSource> {

    /**
     * Each invocation calls the constructor anew; whether callers share one instance depends on
     * how this definition is registered.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): QuestItemsUrgentRemoteSource = QuestItemsUrgentRemoteSource(
        scope.get<SyncReceiveDataApi>()
    )

}
