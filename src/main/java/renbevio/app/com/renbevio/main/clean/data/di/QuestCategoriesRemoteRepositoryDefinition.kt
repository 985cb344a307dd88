/*
 * Acts as a Koin definition for the quest-categories repository: it takes the categories remote
 * source from the scope and wraps it in the implementation typed as the domain interface.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.QuestCategoriesRemoteSource
import renbevio.app.com.renbevio.main.clean.data.repository.QuestCategoriesRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestCategoriesRemoteRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object QuestCategoriesRemoteRepositoryDefinition :
    Function2<Scope, ParametersHolder, QuestCategoriesRemoteRepository> {
    /**
     * The declared return type keeps consumers on the domain interface, so the implementation
     * class can change without touching them.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): QuestCategoriesRemoteRepository =
        QuestCategoriesRemoteRepositoryImpl(
            scope.get<QuestCategoriesRemoteSource>()
        )
}
