package renbevio.app.com.renbevio.main.clean.data.remote.model

/**
 * Request body: the user and the promo actions asked for.
 */
data class TradePromoActionsBody(
    val userGuid: String,
    val promoActionIds: List<String>
)
