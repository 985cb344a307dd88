package renbevio.app.com.renbevio.main.clean.data.remote.model

/**
 * Request body: the price lists asked for.
 */
data class PriceHeadersBody(
    val pricesIds: List<String>
)
