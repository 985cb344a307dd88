/*
 * Creates SyncProductGroupsUseCase from SaveProductGroupsUseCase and a points of sale repository,
 * both taken from the Koin scope. Resolving the save use case may in turn require the seven
 * repositories that SaveProductGroupsUseCaseProvider looks up.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.PointsOfSaleRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.productgroups.SaveProductGroupsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.productgroups.SyncProductGroupsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncProductGroupsUseCaseProvider : (Scope, ParametersHolder) -> SyncProductGroupsUseCase {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SyncProductGroupsUseCase =
            parametersHolder
                    .run {
                        // The save use case is resolved before the points of sale repository,
                        // following argument order.
                        SyncProductGroupsUseCase(
                                scope.get<SaveProductGroupsUseCase>(),
                                scope.get<PointsOfSaleRepository>()
                        )
                    }

}
