/*
 * Creates a QuestHeadersDataSource that wraps a QuestHeadersDao pulled from the Koin scope given
 * to invoke.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestHeadersDao
import renbevio.app.com.renbevio.main.clean.data.local.sourse.QuestHeadersDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object QuestHeadersDataSourceDefinition :
    (Scope, ParametersHolder) -> QuestHeadersDataSource {
    /**
     * Fails with a Koin resolution error when no QuestHeadersDao is reachable from this scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        QuestHeadersDataSource(scope.get(QuestHeadersDao::class))
}
