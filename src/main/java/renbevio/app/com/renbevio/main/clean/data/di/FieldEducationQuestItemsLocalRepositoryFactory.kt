/*
 * Repository layer above the quest-item data source. The scope must be able to resolve
 * FieldEducationQuestItemsDataSource, which in turn needs its DAO, so both definitions have to be
 * registered before this one is requested.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.sourse.FieldEducationQuestItemsDataSource
import renbevio.app.com.renbevio.main.clean.data.repository.FieldEducationQuestItemsLocalRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.FieldEducationQuestItemsLocalRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FieldEducationQuestItemsLocalRepositoryFactory:
    Function2<Scope, ParametersHolder, FieldEducationQuestItemsLocalRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): FieldEducationQuestItemsLocalRepository {
        // Unqualified lookup with no parameters; the params argument is unused.
        return FieldEducationQuestItemsLocalRepositoryImpl(scope.get<FieldEducationQuestItemsDataSource>(null,null))
    }
}
