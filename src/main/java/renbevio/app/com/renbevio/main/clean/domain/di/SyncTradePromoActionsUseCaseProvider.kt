/*
 * Builds SyncTradePromoActionsUseCase from SaveTradePromoActionsUseCase and a
 * TwinPromoActionsRepository, both resolved from the Koin scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.TwinPromoActionsRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.tradePromoActions.SaveTradePromoActionsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.tradePromoActions.SyncTradePromoActionsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncTradePromoActionsUseCaseProvider : (Scope, ParametersHolder) -> SyncTradePromoActionsUseCase {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SyncTradePromoActionsUseCase =
            parametersHolder
                    .run {
                        // The second argument is the twin promo actions repository, the same type
                        // that SaveTwinPromoActionsUseCaseProvider resolves. Both providers draw
                        // on one Koin definition for it, so that definition must be registered
                        // before either is resolved.
                        SyncTradePromoActionsUseCase(
                                scope.get<SaveTradePromoActionsUseCase>(),
                                scope.get<TwinPromoActionsRepository>()
                        )
                    }

}
