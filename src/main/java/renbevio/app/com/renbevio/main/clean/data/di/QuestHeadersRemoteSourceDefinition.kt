/*
 * Produces the quest-headers remote source for Koin by handing it the SyncReceiveDataApi resolved
 * from the current scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.source.QuestHeadersRemoteSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object QuestHeadersRemoteSourceDefinition :
    Function2<Scope, ParametersHolder, QuestHeadersRemoteSource> {
    /**
     * Fails with Koin's resolution error if the API has no registered definition.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = QuestHeadersRemoteSource(
        scope.get<SyncReceiveDataApi>()
    )
}
