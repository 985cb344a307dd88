/*
 * Koin definition that builds an OrderRewardsByPromoVM whose only dependency, the app, comes from
 * the scope.
 */
package renbevio.app.com.renbevio.main.clean.presentation.di

import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo_rewards.OrderRewardsByPromoVM
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrderRewardsByPromoVMDefinition : Function2<Scope, ParametersHolder, OrderRewardsByPromoVM> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): OrderRewardsByPromoVM {
        // The call-time parameters are not passed through to the view model.
        return OrderRewardsByPromoVM(app = scope.get())
    }

}
