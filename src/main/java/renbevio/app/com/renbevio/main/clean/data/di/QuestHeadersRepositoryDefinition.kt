/*
 * Provides the QuestHeadersRepository domain interface by building QuestHeadersRepositoryImpl over
 * a QuestHeadersDataSource taken from the Koin scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.sourse.QuestHeadersDataSource
import renbevio.app.com.renbevio.main.clean.data.repository.QuestHeadersRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestHeadersRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object QuestHeadersRepositoryDefinition :
    (Scope, ParametersHolder) -> QuestHeadersRepository {
    /**
     * The return type is the interface, so the Impl stays hidden. QuestHeadersDataSourceDefinition
     * can satisfy the lookup.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): QuestHeadersRepository =
        QuestHeadersRepositoryImpl(scope.get(QuestHeadersDataSource::class))
}
