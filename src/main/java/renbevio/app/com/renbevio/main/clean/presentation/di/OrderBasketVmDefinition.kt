/*
 * Koin definition that assembles an OrderBasketVM from the Application, five DAOs and two promo
 * use cases. All come from the scope passed in, so each must be registered there or in a linked
 * scope. Resolution happens on every invoke, and the returned instance is not cached here.
 */
package renbevio.app.com.renbevio.main.clean.presentation.di

import android.app.Application
import renbevio.app.com.renbevio.main.clean.data.local.dao.PriceItemsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalerRoutesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.TempOrderItemsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.TempOrderPromoDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.VisitsDao
import renbevio.app.com.renbevio.main.clean.domain.usecase.promoDiscount.PromoDiscountUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.tradePromoActions.TradePromoActionUseCase
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.OrderBasketVM
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrderBasketVmDefinition : Function2<Scope, ParametersHolder, OrderBasketVM> {
    override fun invoke(scope: Scope, params: ParametersHolder): OrderBasketVM {
		// Passed positionally: reordering these calls silently breaks construction if adjacent
		// constructor parameters share a type.
		return OrderBasketVM(
			scope.get<Application>(),
			scope.get<TempOrderItemsDao>(),
			scope.get<TempOrderPromoDao>(),
			scope.get<PriceItemsDao>(),
			scope.get<PromoDiscountUseCase>(),
			scope.get<TradePromoActionUseCase>(),
			scope.get<VisitsDao>(),
			scope.get<SalerRoutesDao>(),
		)
    }
}
