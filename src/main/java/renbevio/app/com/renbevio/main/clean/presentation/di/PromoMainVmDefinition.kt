/*
 * Factory function for Koin that creates PromoMainViewModel from four DAOs fetched from the given
 * scope. It keeps no state, so each call returns a freshly built view model.
 */
package renbevio.app.com.renbevio.main.clean.presentation.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoActionDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoBudgetsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.TempOrderItemsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.TempOrderPromoDao
import renbevio.app.com.renbevio.main.clean.presentation.activity.promo.PromoMainViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PromoMainVmDefinition : Function2<Scope, ParametersHolder, PromoMainViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): PromoMainViewModel {
		// Order of these calls must follow the constructor's parameter order.
		return PromoMainViewModel(
			scope.get<PromoActionDao>(),
			scope.get<TempOrderPromoDao>(),
			scope.get<TempOrderItemsDao>(),
			scope.get<PromoBudgetsDao>(),
		)
    }
}
