/*
 * Builds SaveTradePromoActionsUseCase from four dependencies resolved from the scope: the remote
 * trade promo actions repository, the local one, and repositories for promo need sets and promo
 * benefits. SyncTradePromoActionsUseCaseProvider in turn resolves this use case from the scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.PromoBenefitsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PromoNeedSetsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.TradePromoActionsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.TradePromoActionsRepositoryI
import renbevio.app.com.renbevio.main.clean.domain.usecase.tradePromoActions.SaveTradePromoActionsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveTradePromoActionsUseCaseProvider : (Scope, ParametersHolder) -> SaveTradePromoActionsUseCase {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SaveTradePromoActionsUseCase =
        parametersHolder
            .run {
                // The local trade promo actions dependency is requested by the
                // TradePromoActionsRepositoryI type. The Koin module must therefore make an
                // implementation resolvable under that exact type, not only under its concrete
                // class.
                SaveTradePromoActionsUseCase(
                    scope.get<TradePromoActionsRemoteRepository>(),
                    scope.get<TradePromoActionsRepositoryI>(),
                    scope.get<PromoNeedSetsRepository>(),
                    scope.get<PromoBenefitsRepository>()
                )
            }

}
