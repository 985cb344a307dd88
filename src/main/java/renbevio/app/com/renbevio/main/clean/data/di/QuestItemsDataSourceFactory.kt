/*
 * Builds the quest items local data source for Koin, giving it a DAO looked up in the resolving
 * scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.sourse.QuestItemsDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/*
Data/Local module
*** DataSource ***
 */

internal object QuestItemsDataSourceFactory :
    Function2<Scope, ParametersHolder, QuestItemsDataSource> {
    override fun invoke(scope: Scope, params: ParametersHolder): QuestItemsDataSource {
        // The questItemsDao argument is resolved by type, so that DAO must be registered where
        // this runs.
        return QuestItemsDataSource(questItemsDao = scope.get())
    }
}
