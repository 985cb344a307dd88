/*
 * Builds a SavePlanogramsUseCase for Koin from four repositories resolved from the calling scope:
 * the remote planograms source plus local stores for planograms, their points of sale and their
 * scenes.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.PlanogramsPointOfSalesRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PlanogramsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PlanogramsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PlanogramsScenesRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.planograms.SavePlanogramsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SavePlanogramsUseCaseDefinition : (Scope, ParametersHolder) -> SavePlanogramsUseCase {

    /**
     * Each get call resolves on its own and in order. If any of the four has no definition, Koin
     * throws before the constructor runs, so no partly built use case escapes.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SavePlanogramsUseCase(
            scope.get<PlanogramsRemoteRepository>(),
            scope.get<PlanogramsRepository>(),
            scope.get<PlanogramsPointOfSalesRepository>(),
            scope.get<PlanogramsScenesRepository>()
    )
}
