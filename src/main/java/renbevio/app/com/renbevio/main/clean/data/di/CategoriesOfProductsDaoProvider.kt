package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.CategoriesOfProductsDao
import renbevio.app.com.renbevio.main.clean.data.local.db.RenbevioRoomDataBase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CategoriesOfProductsDaoProvider : (Scope, ParametersHolder) -> CategoriesOfProductsDao {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CategoriesOfProductsDao {
        // Resolution fails with a Koin error when no unqualified RenbevioRoomDataBase definition is
        // loaded; nothing here falls back or retries.
        return scope.get<RenbevioRoomDataBase>(RenbevioRoomDataBase::class, null, null).categoriesOfProductsDao()
    }
}
