/*
 * Factory object that can be passed as a function value; each call creates a new
 * TradePromoActionHelperProvider instance.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order

import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.helpers.TradePromoActionHelperProvider

internal object TradePromoHelperProviderFactory : () -> TradePromoActionHelperProvider {
    override fun invoke(): TradePromoActionHelperProvider {
        return TradePromoActionHelperProvider()
    }
}
