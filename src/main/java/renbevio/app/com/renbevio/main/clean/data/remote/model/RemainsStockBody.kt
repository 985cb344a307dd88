package renbevio.app.com.renbevio.main.clean.data.remote.model

/**
 * Request body: the user and the warehouse (stock) whose remains are asked for.
 */
data class RemainsStockBody(
    val guid: String,
    val stockId: String
)
