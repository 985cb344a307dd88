/*
 * Builds a TradePromoActionUseCase for Koin from the trade promo actions repository and the remote
 * remains repository. PromoDiscountUseCaseDefinition requests that same remote repository type.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.RemainsDiscountOrActionsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.TradePromoActionsRepositoryI
import renbevio.app.com.renbevio.main.clean.domain.usecase.tradePromoActions.TradePromoActionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TradePromoActionUseCaseDefinition : Function2<Scope, ParametersHolder, TradePromoActionUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): TradePromoActionUseCase {
        // The local repository comes first and the remote one second; this order must follow the
        // constructor.
        return TradePromoActionUseCase(
            scope.get<TradePromoActionsRepositoryI>(),
            scope.get<RemainsDiscountOrActionsRemoteRepository>()
        )
    }

}
