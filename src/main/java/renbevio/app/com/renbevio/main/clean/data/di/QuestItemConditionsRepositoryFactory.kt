/*
 * Supplies the quest item conditions repository to Koin as its domain interface, and builds the
 * implementation from whatever data source the scope resolves.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.repository.QuestItemConditionsRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestItemConditionsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/*
*** Repository ***
 */

internal object QuestItemConditionsRepositoryFactory :
    Function2<Scope, ParametersHolder, QuestItemConditionsRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): QuestItemConditionsRepository {
        // The data source type is inferred from the implementation's constructor, and resolution
        // fails if no definition matches it.
        return QuestItemConditionsRepositoryImpl(dataSource = scope.get())
    }
}
