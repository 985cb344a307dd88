/*
 * Supplies Koin with the urgent quest-items repository, typed as the domain interface and backed
 * by the remote source resolved from the scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.QuestItemsUrgentRemoteSource
import renbevio.app.com.renbevio.main.clean.data.repository.QuestItemsUrgentRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestItemsUrgentRemoteRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object QuestItemsUrgentRemoteRepositoryDefinition : Function2<Scope, ParametersHolder, QuestItemsUrgentRemoteRepository> {

    /**
     * Resolution throws a Koin exception if no QuestItemsUrgentRemoteSource definition can be
     * reached from this scope.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): QuestItemsUrgentRemoteRepository = QuestItemsUrgentRemoteRepositoryImpl(
        scope.get<QuestItemsUrgentRemoteSource>()
    )

}
