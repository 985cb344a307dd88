/*
 * Creates a QuantityBySalePointsDataSource around a QuantityBySalePointsDao resolved from the
 * given Koin scope, using the (Scope, ParametersHolder) shape that Koin definitions take.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.QuantityBySalePointsDao
import renbevio.app.com.renbevio.main.clean.data.local.sourse.QuantityBySalePointsDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object QuantityBySalePointsDataSourceDefinition :
    (Scope, ParametersHolder) -> QuantityBySalePointsDataSource {
    /**
     * Koin throws here if no DAO definition is reachable from this scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        QuantityBySalePointsDataSource(scope.get(QuantityBySalePointsDao::class))
}
