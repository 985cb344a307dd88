package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.UrgentActivityDao
import renbevio.app.com.renbevio.main.clean.data.local.db.RenbevioRoomDataBase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UrgentActivityDaoProvider : (Scope, ParametersHolder) -> UrgentActivityDao {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): UrgentActivityDao {
        // Parameters passed at injection are ignored; the DAO comes from the unqualified
        // RenbevioRoomDataBase definition in this scope.
        return scope.get<RenbevioRoomDataBase>(RenbevioRoomDataBase::class, null, null).urgentActivityDao()
    }
}
