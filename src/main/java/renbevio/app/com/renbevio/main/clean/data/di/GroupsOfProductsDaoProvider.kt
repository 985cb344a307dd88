package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.GroupsOfProductsDao
import renbevio.app.com.renbevio.main.clean.data.local.db.RenbevioRoomDataBase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GroupsOfProductsDaoProvider : (Scope, ParametersHolder) -> GroupsOfProductsDao {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GroupsOfProductsDao {
        // Each resolution asks the scope for the database again; whether the same instance is
        // reused depends on how RenbevioRoomDataBase is registered.
        return scope.get<RenbevioRoomDataBase>(RenbevioRoomDataBase::class, null, null).groupsOfProductsDao()
    }
}
