package renbevio.app.com.renbevio.main.clean.presentation.di

import renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.PromoDiscountVM
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PromoDiscountVMDefinition : Function2<Scope, ParametersHolder, PromoDiscountVM> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): PromoDiscountVM {
        // Six lookups by type: Application, two use cases and three DAOs must all be bound, or
        // creation throws.
        return PromoDiscountVM(
            application = scope.get(),
            promoDiscountUseCase = scope.get(),
            tradePromoActionUseCase = scope.get(),
            tempOrderItemsDao = scope.get(),
            promoBudgetsDao = scope.get(),
            discountCustomTypesDao = scope.get(),
            )
    }

}
