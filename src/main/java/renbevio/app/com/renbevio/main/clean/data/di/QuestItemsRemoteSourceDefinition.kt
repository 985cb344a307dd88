/*
 * Gives Koin a way to create the quest-items remote source, injecting the SyncReceiveDataApi taken
 * from whichever scope performs the resolution.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.source.QuestItemsRemoteSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object QuestItemsRemoteSourceDefinition :
    Function2<Scope, ParametersHolder, QuestItemsRemoteSource> {
    /**
     * Depends only on the API, which must already be resolvable in the scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = QuestItemsRemoteSource(
        scope.get<SyncReceiveDataApi>()
    )
}
