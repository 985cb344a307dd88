/*
 * Groups a list of RemainsResponse entries under a single stock id.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

data class RemainsByStock(
    val stockId: String,
    val remains: List<RemainsResponse>
)
