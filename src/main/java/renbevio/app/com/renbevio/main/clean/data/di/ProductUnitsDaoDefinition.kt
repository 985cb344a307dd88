/*
 * Supplies ProductUnitsDao to Koin by resolving RenbevioRoomDataBase from the calling scope and
 * returning its DAO, so the database definition must be resolvable before this lookup can succeed.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductUnitsDao
import renbevio.app.com.renbevio.main.clean.data.local.db.RenbevioRoomDataBase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProductUnitsDaoDefinition : (Scope, ParametersHolder) -> ProductUnitsDao {
    override fun invoke(scope: Scope, definitionParameters: ParametersHolder): ProductUnitsDao {
        return scope.get<RenbevioRoomDataBase>().productUnitsDao()
    }
}
