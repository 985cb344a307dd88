/*
 * Supplies a DocTypesDao for Koin by resolving the Room database from the requesting scope and
 * returning its DAO, matching Koin's (Scope, ParametersHolder) definition signature.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.DocTypesDao
import renbevio.app.com.renbevio.main.clean.data.local.db.RenbevioRoomDataBase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DocTypesDaoProvider : (Scope, ParametersHolder) -> DocTypesDao {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DocTypesDao {
        // The null qualifier and null parameter lookup select the plain database definition.
        return scope.get<RenbevioRoomDataBase>(RenbevioRoomDataBase::class, null, null).docTypesDao()
    }
}
