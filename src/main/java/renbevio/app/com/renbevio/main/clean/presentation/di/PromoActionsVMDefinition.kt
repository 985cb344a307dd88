/*
 * Builds a PromoActionsVM for Koin from the Android Application, TradePromoActionUseCase,
 * PromoDiscountUseCase and PromoBudgetsDao, each resolved by type from the scope handed to invoke.
 */
package renbevio.app.com.renbevio.main.clean.presentation.di

import android.app.Application
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoBudgetsDao
import renbevio.app.com.renbevio.main.clean.domain.usecase.promoDiscount.PromoDiscountUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.tradePromoActions.TradePromoActionUseCase
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.all.PromoActionsVM
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PromoActionsVMDefinition : Lambda<PromoActionsVM>(2), Function2<Scope, ParametersHolder, PromoActionsVM> {
    override fun invoke(scope: Scope, args: ParametersHolder): PromoActionsVM {
        // The Application also comes from the Koin container, so it must be registered there, as
        // androidContext does when Koin starts; otherwise this lookup throws.
        val application = scope.get<Application>(Application::class, null, null)
        val tradePromoActionUseCase = scope.get<TradePromoActionUseCase>(TradePromoActionUseCase::class, null, null)
        val promoDiscountUseCase = scope.get<PromoDiscountUseCase>(PromoDiscountUseCase::class, null, null)
        val promoBudgetsDao = scope.get<PromoBudgetsDao>(PromoBudgetsDao::class, null, null)
        return PromoActionsVM(application,tradePromoActionUseCase,promoDiscountUseCase,promoBudgetsDao)
    }
}
