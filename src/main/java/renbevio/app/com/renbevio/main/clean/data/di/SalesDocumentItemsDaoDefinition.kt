/*
 * Supplies SalesDocumentItemsDao to Koin by resolving RenbevioRoomDataBase from the calling scope
 * and returning its DAO, so the database definition must be resolvable before this lookup can
 * succeed.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.SalesDocumentItemsDao
import renbevio.app.com.renbevio.main.clean.data.local.db.RenbevioRoomDataBase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SalesDocumentItemsDaoDefinition : (Scope, ParametersHolder) -> SalesDocumentItemsDao {
    override fun invoke(scope: Scope, definitionParameters: ParametersHolder): SalesDocumentItemsDao {
        return scope.get<RenbevioRoomDataBase>().salesDocumentItemsDao()
    }
}
