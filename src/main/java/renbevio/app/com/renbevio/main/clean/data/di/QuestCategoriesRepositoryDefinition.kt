/*
 * Binds the domain QuestCategoriesRepository to QuestCategoriesRepositoryImpl, backed by a
 * QuestCategoriesDataSource that must already be registered with Koin.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.sourse.QuestCategoriesDataSource
import renbevio.app.com.renbevio.main.clean.data.repository.QuestCategoriesRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestCategoriesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object QuestCategoriesRepositoryDefinition : (Scope, ParametersHolder) ->
QuestCategoriesRepository {
    /**
     * The declared return type is the domain interface, so callers see only
     * QuestCategoriesRepository. Resolution fails if no QuestCategoriesDataSource definition is
     * reachable from this scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): QuestCategoriesRepository =
        QuestCategoriesRepositoryImpl(scope.get<QuestCategoriesDataSource>())
}
