/*
 * Supplies SalesDocumentsDao to Koin by resolving RenbevioRoomDataBase from the calling scope and
 * returning the DAO it exposes, so this lookup depends on the database definition resolving first.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.SalesDocumentsDao
import renbevio.app.com.renbevio.main.clean.data.local.db.RenbevioRoomDataBase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SalesDocumentsDaoDefinition : (Scope, ParametersHolder) -> SalesDocumentsDao {
    override fun invoke(scope: Scope, definitionParameters: ParametersHolder): SalesDocumentsDao {
        return scope.get<RenbevioRoomDataBase>().salesDocumentsDao()
    }
}
