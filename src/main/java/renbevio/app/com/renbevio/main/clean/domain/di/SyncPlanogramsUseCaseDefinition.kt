/*
 * Builds a SyncPlanogramsUseCase for Koin from the SavePlanogramsUseCase and the
 * PointsOfSaleRepository found in the calling scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.PointsOfSaleRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.planograms.SavePlanogramsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.planograms.SyncPlanogramsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncPlanogramsUseCaseDefinition : (Scope, ParametersHolder) -> SyncPlanogramsUseCase {

    /**
     * Building the Save use case may first pull in its four planograms repositories, as
     * SavePlanogramsUseCaseDefinition shows, before PointsOfSaleRepository is resolved.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SyncPlanogramsUseCase(
            scope.get<SavePlanogramsUseCase>(),
            scope.get<PointsOfSaleRepository>()
    )
}
