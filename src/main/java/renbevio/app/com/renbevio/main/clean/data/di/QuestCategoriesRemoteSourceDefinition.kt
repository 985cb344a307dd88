/*
 * Builds the quest-categories remote source for Koin, backed by the same SyncReceiveDataApi
 * instance the scope provides to the other remote sources.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.source.QuestCategoriesRemoteSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object QuestCategoriesRemoteSourceDefinition :
    Function2<Scope, ParametersHolder, QuestCategoriesRemoteSource> {
    /**
     * The API must be resolvable in the scope first, or Koin's get throws.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = QuestCategoriesRemoteSource(
        scope.get<SyncReceiveDataApi>()
    )
}
