/*
 * Creates a QuestCategoriesDataSource around a QuestCategoriesDao resolved from the Koin scope
 * passed to invoke, matching Koin's definition shape.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestCategoriesDao
import renbevio.app.com.renbevio.main.clean.data.local.sourse.QuestCategoriesDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object QuestCategoriesDataSourceDefinition :
    (Scope, ParametersHolder) -> QuestCategoriesDataSource {
    /**
     * Each call builds a new instance, and whether Koin reuses it depends on how the definition is
     * registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        QuestCategoriesDataSource(scope.get(QuestCategoriesDao::class))
}
