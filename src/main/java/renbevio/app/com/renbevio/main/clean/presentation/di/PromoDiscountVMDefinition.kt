/*
 * Koin definition that builds a PromoDiscountVM from the app, two use cases and three DAOs, all
 * looked up in the scope, and leaves the call-time parameters unused.
 */
package renbevio.app.com.renbevio.main.clean.presentation.di

import renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.PromoDiscountVM
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PromoDiscountVMDefinition : Function2<Scope, ParametersHolder, PromoDiscountVM> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): PromoDiscountVM {
        // Any of the six dependencies without a Koin registration makes this creation fail.
        return PromoDiscountVM(
            app = scope.get(),
            useCase = scope.get(),
            actionUseCase = scope.get(),
            tempOrderItemsDAO = scope.get(),
            promoBudgetsDao = scope.get(),
            promoCustomTypesDao = scope.get(),
            )
    }

}
