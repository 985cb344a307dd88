/*
 * Assembles SyncTwinPromoActionsUseCase from SaveTwinPromoActionsUseCase, a twins repository and a
 * points of sale repository, each fetched by type from the Koin scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.PointsOfSaleRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.TwinsRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.twinpromoactions.SaveTwinPromoActionsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.twinpromoactions.SyncTwinPromoActionsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncTwinPromoActionsUseCaseProvider : (Scope, ParametersHolder) -> SyncTwinPromoActionsUseCase {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SyncTwinPromoActionsUseCase =
            parametersHolder
                    .run {
                        // PointsOfSaleRepository is also requested by
                        // SyncProductGroupsUseCaseProvider, so both sync use cases get whatever
                        // that one definition returns. The three lookups run in argument order.
                        SyncTwinPromoActionsUseCase(
                                scope.get<SaveTwinPromoActionsUseCase>(),
                                scope.get<TwinsRepository>(),
                                scope.get<PointsOfSaleRepository>()
                        )
                    }

}
