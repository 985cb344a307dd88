/*
 * Builds a SalePlansDataSource from five DAOs, each resolved separately from the same Koin scope
 * and passed positionally in a fixed order.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.SalePlanItemTTDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalePlanItemsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalePlanSoldItemsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalePlanSoldItemsTTDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalePlansDao
import renbevio.app.com.renbevio.main.clean.data.local.sourse.SalePlansDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * This is the only shown definition that depends on several bindings, so all five DAOs must be
 * registered for it to resolve.
 */
internal object SalePlansDataSourceDefinition : Function2<Scope, ParametersHolder, SalePlansDataSource> {
    /**
     * The DAOs are looked up in argument order, and the first missing one throws before any data
     * source is created.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SalePlansDataSource =
        SalePlansDataSource(
            scope.get<SalePlansDao>(),
            scope.get<SalePlanItemsDao>(),
            scope.get<SalePlanItemTTDao>(),
            scope.get<SalePlanSoldItemsDao>(),
            scope.get<SalePlanSoldItemsTTDao>(),
        )
}
