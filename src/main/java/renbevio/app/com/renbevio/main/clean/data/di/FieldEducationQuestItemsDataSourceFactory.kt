/*
 * Builds the quest-item data source for Koin. Every invoke creates a new
 * FieldEducationQuestItemsDataSource around whatever FieldEducationQuestItemDao the scope
 * resolves, ignoring supplied parameters.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.FieldEducationQuestItemDao
import renbevio.app.com.renbevio.main.clean.data.local.sourse.FieldEducationQuestItemsDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FieldEducationQuestItemsDataSourceFactory:
    Function2<Scope, ParametersHolder, FieldEducationQuestItemsDataSource> {
    override fun invoke(scope: Scope, params: ParametersHolder): FieldEducationQuestItemsDataSource {
        // Throws from Koin when no FieldEducationQuestItemDao definition exists.
        return FieldEducationQuestItemsDataSource(scope.get<FieldEducationQuestItemDao>(null,null))
    }
}
