/*
 * Provides the QuantityBySalePointsRepository interface by building
 * QuantityBySalePointsRepositoryImpl over a QuantityBySalePointsDataSource resolved from the Koin
 * scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.sourse.QuantityBySalePointsDataSource
import renbevio.app.com.renbevio.main.clean.data.repository.QuantityBySalePointsRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.QuantityBySalePointsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object QuantityBySalePointsRepositoryDefinition :
    (Scope, ParametersHolder) -> QuantityBySalePointsRepository {
    /**
     * The declared interface return type keeps the Impl type out of callers' view. When
     * QuantityBySalePointsDataSourceDefinition supplies the data source, resolving it in turn
     * needs the DAO.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): QuantityBySalePointsRepository =
        QuantityBySalePointsRepositoryImpl(scope.get(QuantityBySalePointsDataSource::class))
}
