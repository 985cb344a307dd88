/*
 * Provides the quest items repository to Koin as its domain interface, backed by a scope-resolved
 * data source.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.repository.QuestItemsRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestItemsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/*
*** Repository ***
 */

internal object QuestItemsRepositoryFactory :
    Function2<Scope, ParametersHolder, QuestItemsRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): QuestItemsRepository {
        // Each call creates a new implementation, and the data source type it needs is inferred
        // from the constructor parameter.
        return QuestItemsRepositoryImpl(dataSource = scope.get())
    }
}
