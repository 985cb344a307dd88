package renbevio.app.com.renbevio.main.clean.data.remote.model

/**
 * Request body: the user and the twins whose promo actions are asked for.
 */
data class TradeTwinPromoActionsBody(
    val userGuid: String,
    val twinIds: List<String>
)
