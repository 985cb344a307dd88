package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramChannelSalesDao
import renbevio.app.com.renbevio.main.clean.data.local.db.RenbevioRoomDataBase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Takes this DAO from the shared database single; resolving it first builds RenbevioRoomDataBase
 * through its own definition.
 */
internal object DiscountProgramChannelSalesDaoDefinition : (Scope, ParametersHolder) -> DiscountProgramChannelSalesDao {
    override fun invoke(scope: Scope, definitionParameters: ParametersHolder): DiscountProgramChannelSalesDao {
        return scope.get<RenbevioRoomDataBase>().discountProgramChannelSalesDao()
    }
}
