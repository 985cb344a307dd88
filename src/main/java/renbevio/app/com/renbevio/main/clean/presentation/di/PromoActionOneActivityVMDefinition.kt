/*
 * Builds a PromoActionOneActivityVM for Koin from the scope's Application and
 * TradePromoActionUseCase.
 */
package renbevio.app.com.renbevio.main.clean.presentation.di

import android.app.Application
import renbevio.app.com.renbevio.main.clean.domain.usecase.tradePromoActions.TradePromoActionUseCase
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.one.PromoActionOneActivityVM
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PromoActionOneActivityVMDefinition : Function2<Scope, ParametersHolder, PromoActionOneActivityVM> {
    /**
     * The Application is resolved like any other dependency, so it must be registered in the Koin
     * graph. The parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = PromoActionOneActivityVM(
        scope.get<Application>(),
        scope.get<TradePromoActionUseCase>(),
    )
}
